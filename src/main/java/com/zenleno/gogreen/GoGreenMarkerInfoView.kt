/*
 * Shows one recycle bin's details and its comment thread inside a FrameLayout, and forwards
 * comment-send and share taps to callbacks set by the host. Assigning recycleBin drives the
 * display: its setter calls notifyInfoUpdate, which refills the shared commentList behind the
 * adapter, shows the bin id, picks an address by language, and fills the founder card when a found
 * date exists. The send button is enabled only while the comment box holds non-blank text. The
 * host reads the exposed views to attach its own handlers and scrolling.
 */
package com.zenleno.gogreen

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutGoGreenMarkerInfoBinding
import com.zenleno.databinding.ListItemGoGreenUserInfoBinding
import com.zenleno.lang.Language
import com.zenleno.network.wwhk.response.GetRecycleBinResponse
import com.zenleno.util.DateUtil
import java.util.Locale

class GoGreenMarkerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutGoGreenMarkerInfoBinding =
        LayoutGoGreenMarkerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both lateinit fields are set in initRecyclerView during init, and the adapter keeps this
     * same list instance, so later changes clear and add in place rather than reassigning
     * commentList.
     */
    lateinit var adapter: GoGreenMarkerAdapter
    lateinit var commentList: MutableList<GetRecycleBinResponse.Comment>
    /**
     * Every assignment triggers a full refresh, even if the value is unchanged. Assigning null
     * stores it but leaves the previous bin's content on screen, because notifyInfoUpdate does
     * nothing on null.
     */
    var recycleBin: GetRecycleBinResponse.RecycleBin? = null
        set(value) {
            field = value
            notifyInfoUpdate()
        }
    private val includedBinding: ListItemGoGreenUserInfoBinding
        get() = binding.lyFounderView
    val detailClose
        get() = binding.detailClose
    val scrollView
        get() = binding.scrollView
    val commentEditText
        get() = binding.commentEditText
    val sendButton
        get() = binding.goGreenInfoSend
    val goGreenInfoUpload
        get() = binding.goGreenInfoUpload
    var onSendClickListener:
            ((GetRecycleBinResponse.RecycleBin?, String) -> Unit)? = null
    var shareToFacebook: ((shareCode: String) -> Unit)? = null
    /**
     * This is copied from recycleBin.id on each refresh and read by the share tap. Until a
     * non-null bin is assigned it stays null, and tapping share does nothing.
     */
    var selectedBinId: String? = null

    /**
     * initRecyclerView must run first, because it creates commentList and adapter, which the other
     * members rely on.
     */
    init {
        initRecyclerView()
        initEditText()
        initCommentSendVisibility()
        initShareButton()
    }

    @Suppress("UNUSED_PARAMETER", "unused")
    private fun initUploadButton() {
        binding.goGreenInfoUpload.setOnClickListener {
        }
    }

    private fun initShareButton() {
        includedBinding.shareCode.setOnClickListener {
            selectedBinId?.let { shortCode -> shareToFacebook?.invoke(shortCode) }
        }
    }

    private fun initCommentSendVisibility() {
        // The comment row is shown only when settings are loaded and allow comments, and hidden
        // when they disallow them; without settings it keeps the layout's visibility.
        Memory.setting?.let { setting ->
            val isAllowSendComment =
                setting.mobileapisettings_isallowrecyclebincomment
            binding.lyComment.visibility =
                if (isAllowSendComment == true) View.VISIBLE else View.GONE
        }
    }


    private fun initRecyclerView() {
        commentList = mutableListOf()
        adapter = GoGreenMarkerAdapter(commentList, binding.rvGoGreenInfo)
        binding.rvGoGreenInfo.adapter = adapter
    }

    private fun initEditText() {
        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means that "   " leaves the button disabled, while " hi " enables it.
                // Until the first edit, the button keeps the enabled state set by the layout.
                binding.goGreenInfoSend.isEnabled = !s?.trim().isNullOrEmpty()
            }

        })
        binding.goGreenInfoSend?.setOnClickListener {
            // The current recycleBin is passed even when it is null, with the trimmed text. The
            // box is not cleared here, so the host calls clearText after sending.
            onSendClickListener?.invoke(
                recycleBin,
                binding.commentEditText.text.toString().trim()
            )
        }
    }

    /**
     * Only the displayed list is emptied. recycleBin keeps its comments, so the next assignment
     * shows them again.
     */
    fun clearComment() {
        commentList.clear()
        adapter.notifyDataSetChanged()
        binding.rvGoGreenInfo.invalidate()
    }

    private fun notifyCommentChanged() {
        // Clearing first stops repeated assignments from appending the same comments twice.
        commentList.clear()
        recycleBin?.let {
            val listToAdd = it.comments
            commentList.addAll(listToAdd)
        }
        adapter.notifyDataSetChanged()
        binding.rvGoGreenInfo.invalidate()
    }

    private fun notifyInfoUpdate() {
        recycleBin?.let { recycleBin ->
            notifyCommentChanged()
            selectedBinId = recycleBin.id
            binding.codeView.setTextWithString(recycleBin.id)
            // This matches only a language equal to Locale.ENGLISH, which is "en" with no country.
            // Any other value, including en_US, takes the addressTC branch.
            val isEnLanguage = Language.getInstance().language == Locale.ENGLISH
            if (isEnLanguage) {
                if (!recycleBin.address.isNullOrEmpty()) {
                    binding.lyAddressContainer.visibility = View.VISIBLE
                    val addressString = recycleBin.address
                    binding.addressView.setTextWithString(addressString ?: "")
                } else {
                    binding.lyAddressContainer.visibility = View.GONE
                }
            } else {
                if (!recycleBin.addressTC.isNullOrEmpty()) {
                    binding.lyAddressContainer.visibility = View.VISIBLE
                    val addressTCString = recycleBin.addressTC
                    binding.addressView.setTextWithString(addressTCString ?: "")
                } else {
                    binding.lyAddressContainer.visibility = View.GONE
                }
            }
            // The founder card appears only when foundDate is non-empty. Otherwise the whole card
            // is hidden.
            if (!recycleBin.foundDate.isNullOrEmpty()) {
                binding.lyFounderView.root.visibility = View.VISIBLE
                includedBinding.discoverByNameView.setHtmlTextWithString(
                    String.format(
                        context.getString(R.string.go_green_discovered_by_format),
                        recycleBin.userName ?: ""
                    )
                )
                // The card layout is shared with comment rows, and its comment area is hidden for
                // the founder entry.
                includedBinding.lyContainerComment.visibility = View.GONE
                includedBinding.typeView.setTextWithString(
                    GetRecycleBinResponse.Comment.BinType.getTypeString(
                        recycleBin.recycleType,
                        context
                    )
                )
                // If parsing returns null, the date view keeps whatever text it had from an
                // earlier bin.
                DateUtil.parseQQHKDate(recycleBin.foundDate)?.let {
                    includedBinding.goGreenDateView.setTextWithString(
                        DateUtil.formatGoGreenDiscoverDate(it)
                    )
                }
                // The placeholder shows while the image loads, and also when userHeadImgUrl yields
                // nothing.
                Glide.with(context)
                    .load(recycleBin.userHeadImgUrl)
                    .placeholder(R.drawable.profile_pic_placeholder)
                    .into(includedBinding.goGreenInfoImageView)
            } else {
                binding.lyFounderView.root.visibility = View.GONE
            }
        }
    }

    fun clearText() {
        binding.commentEditText.text?.clear()
    }

    fun scrollToTop() {
        // Posting waits until pending layout is done, so the scroll applies to freshly added
        // content.
        binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
    }


    fun scrollToBottom() {
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

}
