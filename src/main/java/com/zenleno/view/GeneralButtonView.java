/*
 * Frame layout that inflates the button layout into itself; each constructor chains down to the
 * three-argument one, so init runs once per instance.
 */
package com.zenleno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenleno.R;

public class GeneralButtonView extends FrameLayout {
    public GeneralButtonView(@NonNull Context context) {
        this(context, null);
    }

    public GeneralButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children of this frame.
        inflate(getContext(), R.layout.layout_button, this);
    }

}
