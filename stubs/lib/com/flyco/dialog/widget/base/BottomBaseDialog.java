// Stand-in for FlycoDialog BottomBaseDialog (not served): a full-width dialog at the bottom of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BaseDialog<T>> extends BottomTopBaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
