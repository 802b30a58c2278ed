/*
 * Implements a list row with a label, a switch and an underline, configured from XML attributes in
 * the constructor. The switch state is exposed through isSwitchChecked, which reads and writes the
 * switch itself rather than a stored field. Changes are reported to onSwitchChangedListener.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zenleno.R
import com.zenleno.databinding.ListItemSwitchBinding

class SwitchListItemView : FrameLayout {

    private val binding: ListItemSwitchBinding

    private var switchText: Int = 0
    private var switchOnOff: Boolean = false
    private var isHiddenBottomLine: Boolean = false

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding = ListItemSwitchBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.SwitchListItemView)

        // indices into R.styleable.SwitchListItemView
        typedArray.apply {
            try {
                // These indices must match the attribute order of R.styleable.SwitchListItemView.
                switchText = typedArray.getResourceId(2, 0)
                switchOnOff = typedArray.getBoolean(1, false)
                isHiddenBottomLine =
                    typedArray.getBoolean(0, isHiddenBottomLine)

            } finally {
                typedArray.recycle()
            }
        }

        binding.underLineView.apply {
            // INVISIBLE keeps the line's space, so hiding it does not change the row height.
            this.visibility = if (isHiddenBottomLine) View.INVISIBLE else View.VISIBLE
        }

        // set title str
        if (switchText != 0) binding.listText.setTextById(switchText)


        // set switch onOff
        isSwitchChecked = switchOnOff

        // The listener is installed after the initial isSwitchChecked assignment, so the XML
        // default never reaches it. Later changes do, including programmatic ones made through
        // isSwitchChecked.
        binding.listSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChangedListener?.onSwitchChanged(isChecked, this@SwitchListItemView)
        }
    }

    var isSwitchChecked: Boolean
        get() = binding.listSwitch.isChecked
        set(isSwitchChecked) {
            binding.listSwitch.isChecked = isSwitchChecked
        }

    /**
     * The listener is read at each change, so it can be set at any time after construction; while
     * it is null, change events are dropped.
     */
    var onSwitchChangedListener: OnSwitchChangedListener? = null

    interface OnSwitchChangedListener {
        fun onSwitchChanged(isChecked: Boolean, v: SwitchListItemView)
    }
}
