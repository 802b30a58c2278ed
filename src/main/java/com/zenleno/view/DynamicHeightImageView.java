/*
 * Image view whose measured height is its width times a ratio. The ratio comes from the layout
 * attribute or from setHeightRatio, and a ratio of zero or less keeps normal image-view measuring.
 */
package com.zenleno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zenleno.R;

public class DynamicHeightImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float mHeightRatio;

    /**
     * Constructor
     * @param context
     */
    public DynamicHeightImageView(Context context) {
        super(context);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this attribute-aware constructor reads the ratio. The one-argument constructor
        // leaves it at 0, so normal measuring applies until setHeightRatio is called.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.DynamicHeightImageView, 0, 0);
        try {
            mHeightRatio = a.getFloat(0, 0f);
        } finally {
            a.recycle();
        }
    }

    /***
     * Set the propotion of height according to the width
     * @param ratio
     */
    public void setHeightRatio(float ratio) {
        // Only a changed value triggers requestLayout, so repeated calls with the same ratio cause
        // no extra layout pass.
        if (ratio != mHeightRatio) {
            mHeightRatio = ratio;
            requestLayout();
        }
    }

    public double getHeightRatio(){
        return mHeightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeightRatio > 0.0){
            // set the image views size
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored here; for example, a width of 400px and a ratio of 0.75
            // give 400 × 0.75 = 300px, truncated toward zero.
            int height = (int) (width * mHeightRatio);
            setMeasuredDimension(width, height);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
