/*
 * Implements a white list row showing a title and a subtitle that is either a read-only text view
 * or an edit field, with an optional arrow and an error line. The constructor reads XML attributes
 * into the fields, then applies them through the same public setters that callers use later.
 * Subtitle setters route text and color to whichever of the two subtitle views the isEditable flag
 * selects. Row clicks go to an OnItemClickListener. Finishing or leaving the edit field runs the
 * lambdas registered through addItemoEditorEvent and addItemNoFocusEvent.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import com.zenleno.R
import com.zenleno.databinding.ListItemSimpleBinding

class SimpleListItemView : FrameLayout {

    private val binding: ListItemSimpleBinding

    /**
     * For the resource-id and color fields, 0 means the attribute was not given, so the
     * constructor skips the matching setter. A color attribute of 0 (fully transparent) is
     * therefore treated as absent.
     */
    private var title: Int = 0
    private var subTitle: Int = 0
    private var titleColor: Int = 0
    private var subTitleColor: Int = 0
    private var isViewClickable: Boolean = true
    private var isEditable: Boolean = false
    private var editorEvent: (() -> Unit)? = null
    private var noFocusEvent: (() -> Unit)? = null
    private var inputType: Int = 0
    private var errorMessage: Int = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding = ListItemSimpleBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.SimpleListItemView)

        // indices into R.styleable.SimpleListItemView
        typedArray.apply {
            try {
                // These literal indices must stay in step with the attribute order of
                // R.styleable.SimpleListItemView. Adding or renaming an attribute there can shift
                // a read onto the wrong attribute.
                title = typedArray.getResourceId(6, 0)
                subTitle = typedArray.getResourceId(5, 0)
                titleColor = typedArray.getColor(7, 0)
                subTitleColor =
                    typedArray.getColor(4, 0)
                isViewClickable = typedArray.getBoolean(2, true)
                isEditable = typedArray.getBoolean(3, false)
                inputType = typedArray.getInt(0, 0)
                errorMessage = typedArray.getResourceId(1, 0)

            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                typedArray.recycle()
            }
        }

        setBackgroundResource(R.color.white)

        // set title str
        if (title != 0) setTitle(title)

        // subtitle is editable
        setSubtitleEditable(isEditable)

        // set subtitle str
        if (subTitle != 0) setSubTitle(subTitle)

        // title change color
        if (titleColor != 0) setTitleColor(titleColor)

        // sub title change color
        if (subTitleColor != 0) setSubtitleColor(subTitleColor)

        setViewClickable(isViewClickable)

        // The inner container, not this FrameLayout, carries the row click listener, which is why
        // setViewClickable also toggles that container's clickability.
        binding.lySimpleListMain.setOnClickListener {
            onItemClickListener?.onClick(this)
        }

        // These listeners are installed only when the XML made the row editable. Turning editing
        // on later with setSubtitleEditable does not add them.
        if (isEditable) {
            // While the field is focused, the title is removed and the arrow made INVISIBLE,
            // giving the left-aligned input more room. Losing focus restores the right-aligned
            // layout and then runs noFocusEvent.
            binding.listSubtitleEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.listTitle.visibility = View.GONE
                        binding.listSubtitleEditText.gravity =
                            Gravity.START
                        binding.leftArrowImageView.visibility = View.INVISIBLE
                    } else {
                        binding.listTitle.visibility = View.VISIBLE
                        binding.listSubtitleEditText.gravity = Gravity.END
                        binding.leftArrowImageView.visibility = View.VISIBLE

                        noFocusEvent?.invoke()
                    }

                }

            binding.listSubtitleEditText.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the Done action is handled. clearFocus() leads into the lost-focus
                    // branch above; editorEvent then runs and the keyboard is hidden using the
                    // field's window token.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //隱藏鍵盤
                        v!!.clearFocus()
                        editorEvent?.invoke()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    // Returning false leaves the action unconsumed, so the field's default
                    // handling for it still runs.
                    return false
                }

            })

        }

        // 0 keeps the input type defined in the layout.
        if (inputType != 0) {
            binding.listSubtitleEditText.inputType = inputType
        }

        if (errorMessage != 0) {
            setErrorMessage(errorMessage)
        }
    }

    /**
     * A read-only row returns an empty string even when its subtitle shows text.
     */
    fun getEditTextValue(): String {
        return if (isEditable) {
            binding.listSubtitleEditText.text.toString()
        } else ""
    }

    /**
     * Must run before setSubTitle and setSubtitleColor, as the constructor does, because those
     * setters pick their target view from isEditable. Switching later leaves earlier text and
     * color on the view that is now hidden.
     */
    fun setSubtitleEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        if (isEditable) {
            binding.listSubtitle.visibility = View.GONE
            binding.listSubtitleEditText.visibility = View.VISIBLE
        } else {
            binding.listSubtitle.visibility = View.VISIBLE
            binding.listSubtitleEditText.visibility = View.GONE
        }
    }

    fun setTitle(title: Int) {
        this.title = title
        binding.listTitle.setTextById(title)
    }

    fun setSubTitle(subTitle: Int) {
        this.subTitle = subTitle
        if (isEditable) {
            binding.listSubtitleEditText.setTextById(subTitle)
        } else {
            binding.listSubtitle.setTextById(subTitle)
        }
    }

    /**
     * Unlike the resource-id overload, this does not store anything in subTitle.
     */
    fun setSubTitle(subTitle: String) {
        if (isEditable) {
            binding.listSubtitleEditText.setTextWithString(subTitle)
        } else {
            binding.listSubtitle.setTextWithString(subTitle)
        }
    }

    fun setTitleColor(color: Int) {
        this.titleColor = color
        binding.listTitle.setTextColor(color)
    }

    fun setSubtitleColor(color: Int) {
        this.subTitleColor = color
        if (isEditable) {
            binding.listSubtitleEditText.setTextColor(color)
        } else {
            binding.listSubtitle.setTextColor(color)
        }
    }

    /**
     * The arrow uses INVISIBLE rather than GONE, so its space is kept whether the row is clickable
     * or not.
     */
    fun setViewClickable(isClickable: Boolean) {
        this.isViewClickable = isClickable
        if (isClickable) {
            binding.leftArrowImageView.visibility = View.VISIBLE
        } else {
            binding.leftArrowImageView.visibility = View.INVISIBLE
        }
        binding.lySimpleListMain.isClickable = isClickable
        this.isClickable = isClickable
    }

    /**
     * Only sets the text. The line stays shown or hidden as the layout or the last
     * showErrorMessage call left it.
     */
    fun setErrorMessage(message: Int) {
        this.errorMessage = message
        binding.listErrorMsg.setTextById(message)
    }

    /**
     * Hiding uses INVISIBLE, so the error line keeps its space and the row height does not change
     * when it toggles.
     */
    fun showErrorMessage(visibility: Boolean) {
        if (visibility) {
            binding.listErrorMsg.visibility = View.VISIBLE
        } else {
            binding.listErrorMsg.visibility = View.INVISIBLE
        }
    }


    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }

    /**
     * Each call replaces the previous handler, so only one editor handler and one no-focus handler
     * are held. Both run only for rows made editable in XML.
     */
    fun addItemoEditorEvent(event: (() -> Unit)) = let {
        editorEvent = event
    }

    fun addItemNoFocusEvent(event: (() -> Unit)) = let {
        noFocusEvent = event
    }

    interface OnItemClickListener {
        fun onClick(v: View)
    }
}
