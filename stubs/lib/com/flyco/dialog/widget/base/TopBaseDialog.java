// Stand-in for FlycoDialog TopBaseDialog (not served): a full-width dialog at the top of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class TopBaseDialog<T extends BaseDialog<T>> extends BottomTopBaseDialog<T> {
    public TopBaseDialog(Context context) {
        super(context, Gravity.TOP);
    }
}
