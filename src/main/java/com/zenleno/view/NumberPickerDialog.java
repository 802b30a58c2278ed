/*
 * Dialog builder holding a NumberPicker over the given labels, indexed from 0 to items.length − 1.
 * Picker changes update selectedValue, and the OK button reports it to an optional listener.
 */
package com.zenleno.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.zenleno.R;

public class NumberPickerDialog extends AlertDialog.Builder implements NumberPicker.OnValueChangeListener {
    private final int initValue = 0;       //The Default Value
    final NumberPicker picker;
    Dialog dialog;

    private onPickerListener onPickerListener;

    public void setOnPickerListener(NumberPickerDialog.onPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    private int selectedValue;

    public NumberPickerDialog(Context context, String[] items, int selectedValue) {

        super(context);

        this.selectedValue = selectedValue;

        setTitle(null);

        picker = new NumberPicker(getContext());
        picker.setDisplayedValues(items);

        picker.setMaxValue(items.length-1);
        picker.setMinValue(initValue);
        picker.setValue(selectedValue);
        // Wrapping is off, so the wheel stops at the first and last label.
        picker.setWrapSelectorWheel(false);

        // Blocking descendant focus keeps the picker's text field from taking focus, so values are
        // chosen by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setView(picker);
        picker.setOnValueChangedListener(this);
        // If the wheel never moves, OK reports the index that was passed to the constructor.
        setPositiveButton(R.string.common_ok, (dialog, which) -> {
            if (onPickerListener != null){
                onPickerListener.onSelected(this.selectedValue);
            }
        });

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        selectedValue = newVal;
    }
    public interface onPickerListener{
        void onSelected(int position);
        void onCancel();

    }



}
