// Stand-in for FlycoDialog BottomTopBaseDialog (not served): a full-width dialog at the bottom or top edge.
package com.flyco.dialog.widget.base;

import android.content.Context;

public abstract class BottomTopBaseDialog<T extends BaseDialog<T>> extends BaseDialog<T> {
    BottomTopBaseDialog(Context context, int gravity) {
        super(context, gravity, 1f);
    }

    /** Animations are not supported, so this dismisses at once. */
    protected void dismissWithAnim() {
        dismiss();
    }
}
