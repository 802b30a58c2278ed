/*
 * Callback for a click on an item, given the clicked view and its position.
 */
package com.zenleno.view;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
