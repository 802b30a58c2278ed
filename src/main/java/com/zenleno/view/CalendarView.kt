package com.zenleno.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.FrameLayout
import com.zenleno.databinding.LyViewBirthdayBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A custom view that displays a date and allows the user to select a date.
 *
 * This class uses the Android [DatePickerDialog] to display a calendar and allows the user to select a date.
 * The selected date is then displayed in the view.
 *
 * The view can be customized with the following properties:
 * - [onDateChangedListener]: A listener that will be notified when the selected date changes.
 * - [viewDate]: The currently selected date.
 *
 * @param context The context in which the view is running.
 * @param attrs The attributes passed to the view.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), DatePickerDialog.OnDateSetListener {
    private val binding = LyViewBirthdayBinding.inflate(LayoutInflater.from(context), this)
    var onDateChangedListener: OnDateChangedListener? = null
    lateinit var dialog: DatePickerDialog
    var viewDate: Date? = null
        set(value) {
            field = value
            setDateView()
        }

    init {

        binding.lyCalendarBg.setOnClickListener {
            showDialogDate()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is 0-based, as in Calendar, so March arrives as 2.
        Log.d("latestDate", "latestDate" + year + month + dayOfMonth)

        // Create a new Calendar instance and set the date to the selected one
        val newDate = Calendar.getInstance()
        // Only year, month and day are set. The hour, minute, second and millisecond keep the
        // current time.
        newDate.set(year, month, dayOfMonth)

        // Show the selected date and notify the listener
        viewDate = newDate.time
        onDateChangedListener?.onDateChanged(newDate.time)
    }

    private fun setDateView() {
        // Runs from the viewDate setter. The month name and digits follow the device locale.
        binding.textDay.text = SimpleDateFormat("dd", Locale.getDefault()).format(viewDate)
        binding.textMonth.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(viewDate)
        binding.textYear.text = SimpleDateFormat("yyyy", Locale.getDefault()).format(viewDate)
    }

    fun showDialogDate(onNextClick: (() -> Unit)? = null) {
        val calendar = Calendar.getInstance()
        // With no date chosen yet, the dialog opens on today.
        val date = viewDate ?: calendar.time
        calendar.time = date
        // A new dialog is built on every call, and the field holds only the last one shown.
        dialog = DatePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Future dates cannot be picked.
        dialog.datePicker.maxDate = Date().time
        val earlyDate = Calendar.getInstance()
        earlyDate[Calendar.YEAR] = 1901
        // The lower bound keeps today's day and month, e.g. on 15 June it is 15 June 1901.
        dialog.datePicker.minDate = earlyDate.time.time
        dialog.show()
    }
    interface OnDateChangedListener {
        fun onDateChanged(date: Date)
    }
}
