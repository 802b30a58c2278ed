package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    interface OnSpinnerEventsListener {
        /**
         * Callback triggered when the spinner was closed.
         *
         * @param spinner The spinner which was just closed.
         */
        fun onSpinnerClosed(spinner: AppCompatSpinner)

        /**
         * Callback triggered when the spinner was opened.
         *
         * @param spinner The spinner which was just opened.
         */
        fun onSpinnerOpened(spinner: AppCompatSpinner)
    }

    private var openInitiated = false

    private var listener: OnSpinnerEventsListener? = null

    override fun performClick(): Boolean {
        openInitiated = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasBeenOpened() && hasFocus) {
            performClosedEvent()
        }
    }

    /**
     * Register the listener which will listen for events.
     */
    fun setSpinnerEventsListener(listener: OnSpinnerEventsListener) {
        this.listener = listener
    }

    /**
     * Propagate the closed Spinner event to the listener.
     */
    private fun performClosedEvent() {
        openInitiated = false
        listener?.onSpinnerClosed(this)
    }

    /**
     * A boolean flag indicating that the Spinner has been opened.
     *
     * @return A boolean value. True for opened and false otherwise.
     */
    private fun hasBeenOpened(): Boolean {
        return openInitiated
    }
}
