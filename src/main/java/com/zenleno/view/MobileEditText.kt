package com.zenleno.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import com.zenleno.databinding.LayoutMobileInputBinding

/**
 * Mobile number input: a country code picked from the spinner, shown as the prefix, and the local
 * number typed after it. Checking the number is left to the screen, which writes into
 * phoneErrorView.
 */
class MobileEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val binding = LayoutMobileInputBinding.inflate(LayoutInflater.from(context), this, true)

    val suffixEdittext: EditText
        get() = binding.suffixEdittext

    val phoneErrorView: TextView
        get() = binding.phoneErrorView

    /**
     * The country code with its "+" under PREFIX_TEXT and the local number under SUFFIX_TEXT.
     */
    val text: Map<String, String>
        get() = mapOf(
            PREFIX_TEXT to binding.prefixText.text.toString(),
            SUFFIX_TEXT to binding.suffixEdittext.text.toString()
        )

    /**
     * The full number as digits only, e.g. "85291234567".
     */
    val textWithoutPlus: String
        get() = binding.prefixText.text.toString().replace("+", "") + binding.suffixEdittext.text.toString()

    init {
        binding.mobileSpinner.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, COUNTRY_CODES)
        binding.mobileSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.prefixText.setTextWithString(COUNTRY_CODES[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.prefixText.setTextWithString(COUNTRY_CODES[0])
        binding.suffixEdittext.inputType = InputType.TYPE_CLASS_PHONE
        binding.phoneErrorView.visibility = View.INVISIBLE
    }

    fun showErrorMessage(message: String?) {
        binding.phoneErrorView.setTextWithString(message ?: "")
        binding.phoneErrorView.visibility = View.VISIBLE
    }

    companion object {
        const val PREFIX_TEXT = "PREFIX_TEXT"
        const val SUFFIX_TEXT = "SUFFIX_TEXT"
        private val COUNTRY_CODES = listOf("+852", "+853", "+86")
    }
}
