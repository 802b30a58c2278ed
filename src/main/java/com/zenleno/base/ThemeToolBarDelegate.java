/*
 * Groups two single-method callback interfaces, each receiving the clicked View.
 */
package com.zenleno.base;

import android.view.View;

public class ThemeToolBarDelegate {
    public interface OnBackClickListener {
        void onBackClick(View view);
    }

    public interface OnRightImageClickListener {
        void onImageClick(View view);
    }
}
