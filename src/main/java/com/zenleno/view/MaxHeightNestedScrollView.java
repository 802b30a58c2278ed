/*
 * Nested scroll view that caps its height at maxHeight, which is read from XML or set in code. It
 * rewrites the height spec before the normal measure, and 0 means no cap.
 */
package com.zenleno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.zenleno.R;

/***
 * Custom class to support functions defined in xml
 */
public final class MaxHeightNestedScrollView extends NestedScrollView {
    private int maxHeight; // default 0

    /**
     * The one-argument constructor reads no attributes, so the cap starts at 0.
     */
    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        if (attributes.hasValue(0)) {
            // getDimension returns pixels, and the cast truncates them.
            this.maxHeight = (int) attributes.getDimension(0, 0.0f);
        }
        attributes.recycle();
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    /**
     * There is no requestLayout here, so the new cap applies on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // For example, with a 600px cap, UNSPECIFIED becomes AT_MOST 600 so the content can be
            // smaller, AT_MOST 1000 becomes AT_MOST 600, and EXACTLY 400 stays EXACTLY 400.
            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, this.maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
