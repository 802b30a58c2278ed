/*
 * Clickable text button built from an inflated card layout. The constructor reads a text resource
 * id and a filled or outlined style from XML, inflates the children, then sets the text. Clicks
 * land on the inner card view and are forwarded to an optional OnGenericClickListener.
 * setClickEnabled and isEnabled work through the inner text view and card rather than through this
 * frame's own enabled flag.
 */
package com.zenleno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zenleno.R;

public class GenericClickableTextView extends FrameLayout {

    private final int textId;
    public TextView textView;
    public View viewBackground;
    private final int buttonStyle;

    final int BUTTON_STYLE_FILLED = 0;
    final int BUTTON_STYLE_OUTLINED = 1;

    private OnGenericClickListener onGenericClickListener;

    public void setOnGenericClickListener(OnGenericClickListener onGenericClickListener) {
        this.onGenericClickListener = onGenericClickListener;
    }

    public GenericClickableTextView(Context context) {
        this(context, null);
    }

    public GenericClickableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GenericClickableTextView);
        try {
            textId = typedArray.getResourceId(1, 0);
            // The style defaults to filled when the attribute is absent, and the text resource id
            // defaults to 0.
            buttonStyle = typedArray.getInt(0, BUTTON_STYLE_FILLED);
        } finally {
            typedArray.recycle();
        }

        // buttonStyle must already be assigned here because initView reads it to choose the
        // outlined look. The text can only be set after inflation has created textView.
        initView();
        textView.setTextById(textId);
    }

    private void initView() {
        inflate(getContext(), R.layout.ly_generic_clickable_view, this);
        textView = findViewById(R.id.text_view);
        viewBackground = findViewById(R.id.bg_view);
        View cardView = findViewById(R.id.card_view);


        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onclick", "onclick");
                // The listener is optional and may be set after construction, so a click before
                // then does nothing.
                if(onGenericClickListener != null) {
                    onGenericClickListener.onClick();
                }
            }
        });

        if(buttonStyle == BUTTON_STYLE_OUTLINED){
            viewBackground.setBackgroundResource(R.drawable.ripple_button_stroke);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.shape_green));
        }

    }

    /**
     * Disabling changes the text's enabled state and stops the card from taking clicks, so the
     * listener is not reached.
     */
    public void setClickEnabled(boolean enabled){
        textView.setEnabled(enabled);
        View cardView = findViewById(R.id.card_view);
        cardView.setClickable(enabled);
    }

    @Override
    public boolean isEnabled() {
        return textView.isEnabled();
    }

    public interface OnGenericClickListener{
        void onClick();
    }
}
