/*
 * Tagged event carrying its own Bundle, which starts empty and can be replaced.
 */
package com.zenleno

import android.os.Bundle

class FragmentCrossEvent(val tag: String) {
    var bundle = Bundle()
}
