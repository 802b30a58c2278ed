/*
 * Bottom-sheet dialog with three share targets and a cancel view. Tapping a target passes the
 * matching Sharer value to onButtonClick, if one was given, and then dismisses the dialog; cancel
 * only dismisses it. It relies on the base dialog calling onCreateView before setUiBeforShow,
 * because that call sets the lateinit binding the listeners attach to.
 */
package com.zenleno.gogreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutGoGreenAutoShareBinding

class GoGreenShareDialog(
    context: Context,
    val onButtonClick: ((Sharer) -> Unit)? = null,
) :
    BottomBaseDialog<GoGreenShareDialog>(context) {
    private lateinit var binding: LayoutGoGreenAutoShareBinding

    override fun setUiBeforShow() {
        binding.facebookView?.setOnClickListener {
            onButtonClick?.invoke(Sharer.FACEBOOK)
            this.dismiss()
        }
        binding.whatsappView?.setOnClickListener {
            onButtonClick?.invoke(Sharer.WHATSAPP)
            this.dismiss()
        }
        binding.otherView?.setOnClickListener {
            onButtonClick?.invoke(Sharer.OTHER)
            this.dismiss()
        }

        binding.cancelView?.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onCreateView(): View {
        // Makes the dialog 95% of the screen width.
        widthScale(0.95f)
        binding = LayoutGoGreenAutoShareBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * The three targets a caller can receive from onButtonClick.
     */
    enum class Sharer {
        FACEBOOK,
        WHATSAPP,
        OTHER
    }
}
