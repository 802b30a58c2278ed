// Stand-in for FlycoDialog BaseDialog (not served): a dialog whose content comes from onCreateView, sized by widthScale.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private final int gravity;
    // 0: the window keeps its own width (centred dialogs); otherwise this share of the screen width
    private float widthScale;
    // 0: the window wraps its content; otherwise this share of the screen height
    private float heightScale;

    public BaseDialog(Context context) {
        this(context, Gravity.CENTER, 0f);
    }

    BaseDialog(Context context, int gravity, float widthScale) {
        super(context);
        mContext = context;
        this.gravity = gravity;
        this.widthScale = widthScale;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /** Show and dismiss animations are not supported: these keep the dialog unanimated. */
    public T showAnim(BaseAnimatorSet showAnim) {
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return self();
    }

    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        window.setLayout(widthScale > 0 ? (int) (metrics.widthPixels * widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightScale > 0 ? (int) (metrics.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
        setUiBeforShow();
    }
}
