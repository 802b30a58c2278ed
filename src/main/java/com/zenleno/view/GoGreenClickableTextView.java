/*
 * The same clickable text button as the generic one, but inflated from its own layout and with no
 * style option. The constructor reads only the text resource id, inflates the children and sets
 * the text. Card clicks go to an optional listener.
 */
package com.zenleno.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zenleno.R;

public class GoGreenClickableTextView  extends FrameLayout {

    private final int textId;
    public TextView textView;
    public View viewBackground;

    private OnGenericClickListener onGenericClickListener;

    public void setOnGenericClickListener(OnGenericClickListener onGenericClickListener) {
        this.onGenericClickListener = onGenericClickListener;
    }

    public GoGreenClickableTextView(Context context) {
        this(context, null);
    }

    public GoGreenClickableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoGreenClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reuses the generic view's styleable and reads only index 1, the text resource id, which
        // defaults to 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GenericClickableTextView);
        try {
            textId = typedArray.getResourceId(1, 0);
        } finally {
            typedArray.recycle();
        }

        // initView must run first so that textView exists when the text is applied.
        initView();
        textView.setTextById(textId);
    }

    private void initView() {
        inflate(getContext(), R.layout.ly_generic_clickable_view_go_green, this);
        textView = findViewById(R.id.text_view);
        viewBackground = findViewById(R.id.bg_view);
        View cardView = findViewById(R.id.card_view);


        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onclick", "onclick");
                if(onGenericClickListener != null) {
                    onGenericClickListener.onClick();
                }
            }
        });

    }

    /**
     * The enabled state lives on the inner text view and card; isEnabled reports the text view's
     * flag.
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

    /**
     * This is a separate type from the generic view's listener, so each view needs its own
     * implementation.
     */
    public interface OnGenericClickListener{
        void onClick();
    }
}
