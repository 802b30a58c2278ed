// Stand-in for FlycoDialog ActionSheetDialog (not served): a bottom sheet listing items above a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Builds the sheet in onCreateView from plain views: an optional title row, a ListView of the
 * items and a cancel row that dismisses. Item taps go only to the listener. setUiBeforShow is
 * empty because all styling is applied while the views are built. No show or dismiss animation is
 * played, unlike the library's sliding sheet.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] items;
    private LayoutAnimationController layoutAnimation;
    private String title;
    private String cancelText;
    private float titleTextSizeSp;
    private int lvBgColor = Color.WHITE;
    private int titleBgColor = Color.WHITE;
    private OnOperItemClickL onOperItemClickL;

    /** animateView is not used: the sheet is not animated. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
        cancelText = context.getString(android.R.string.cancel);
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        layoutAnimation = animation;
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        titleTextSizeSp = sp;
        return this;
    }

    public ActionSheetDialog lvBgColor(int color) {
        lvBgColor = color;
        return this;
    }

    public ActionSheetDialog titleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        onOperItemClickL = listener;
    }

    @Override
    public View onCreateView() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = newRow(pad, titleBgColor, title);
            if (titleTextSizeSp > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
            root.addView(titleView);
        }
        ListView list = new ListView(mContext);
        list.setBackgroundColor(lvBgColor);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        list.setLayoutAnimation(layoutAnimation);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) onOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        root.addView(list);
        TextView cancel = newRow(pad, lvBgColor, cancelText);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        root.addView(cancel, lp);
        return root;
    }

    private TextView newRow(int pad, int bgColor, String text) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(bgColor);
        view.setText(text);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }
}
