/*
 * A generic drop-down built on a spinner that shows items of type T through a DropDownAdapter and
 * rotates an arrow icon as the list opens and closes. Callers may call setOptions and
 * setupDropDownInterface in either order. The adapter is rebuilt around the interface and filled
 * with the stored options. Selections reach the interface only while the list is open. A global
 * layout listener keeps the popup as wide as the spinner; it is removed on detach and added again
 * on reattach.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.zenleno.R
import com.zenleno.databinding.LayoutDropDownBinding

class DropDownView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutDropDownBinding
    private var options: List<T> = emptyList()
    /**
     * Set by the spinner's open and close events; it gates onItemSelected, so selections the
     * spinner reports while closed reach no callback.
     */
    private var dropDownOpened: Boolean = false
    private var dropDownAdapter: DropDownAdapter<T>? = null
    private var dropDownInterface: DropDownInterface<T>? = null
    /**
     * Runs on every layout pass, so the popup width follows the spinner after any resize.
     */
    private val widthLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.spinner.dropDownWidth = binding.spinner.width
    }
    /**
     * True only after onDetachedFromWindow removed the listener, so onAttachedToWindow re-adds it
     * on reattach but not on the first attach, where adjustDropDownWidth already added it.
     */
    private var widthListenerDetached: Boolean = false

    init {
        binding = LayoutDropDownBinding.inflate(LayoutInflater.from(context), this, true)
        initAdapter()
        initItemSelectedListener()
        adjustDropDownWidth()
        initSpinnerEventsListener()
    }

    private fun initAdapter() {
        // Takes the current dropDownInterface, which is still null when init calls this;
        // setupDropDownInterface calls it again so the new adapter holds the interface.
        dropDownAdapter = DropDownAdapter(
            context, R.layout.layout_drop_down_selected_item,
            mutableListOf<T>(), dropDownInterface
        ).apply {
            setDropDownViewResource(R.layout.layout_drop_down_item)
        }
        binding.spinner.adapter = dropDownAdapter
    }

    private fun adjustDropDownWidth() {
        binding.spinner.viewTreeObserver.addOnGlobalLayoutListener(widthLayoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (widthListenerDetached) {
            viewTreeObserver.addOnGlobalLayoutListener(widthLayoutListener)
            widthListenerDetached = false
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(widthLayoutListener)
        widthListenerDetached = true
        super.onDetachedFromWindow()
    }

    private fun initSpinnerEventsListener() {
        binding.spinner.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: AppCompatSpinner) {
                dropDownOpened = true
                rotateArrow(true)
            }

            override fun onSpinnerClosed(spinner: AppCompatSpinner) {
                dropDownOpened = false
                rotateArrow(false)
            }
        })
    }

    private fun initItemSelectedListener(){
        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (dropDownOpened) dropDownInterface?.onItemSelected(
                        dropDownAdapter?.getItem(
                            position
                        )
                    )
                }
            }
    }

    private fun rotateArrow(open: Boolean) {
        // Half a turn when open and back to zero when closed, animated over 400 ms.
        val rotation = if (open) 180f else 0f
        findViewById<ImageView>(R.id.iv_arrow)?.let {
            it.animate().rotation(rotation).setDuration(400).start()
        }
    }

    fun setOptions(options: List<T>) {
        this.options = options
        // Before an interface is set, options are only stored; setupDropDownInterface pushes them
        // into the adapter later.
        if (dropDownInterface != null)
            dropDownAdapter?.updateData(options)
    }

    fun setupDropDownInterface(dropDownInterface: DropDownInterface<T>) {
        this.dropDownInterface = dropDownInterface
        initAdapter()
        dropDownAdapter?.updateData(options)
    }

    interface DropDownInterface<T> {
        fun convertItemToString(item: T?): String
        fun onItemSelected(selectedItem: T?)
    }
}
