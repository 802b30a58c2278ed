/*
 * Shows the user's referral screen: a profile picture from the session's user info, the label,
 * code and description from a Referral stored in the fragment arguments, and a share button that
 * sends plain text through a system chooser. Instances are made with newInstance, which stores the
 * Referral under KEY_REFERRAL, and getReferral reads it back on every call. Views are inflated in
 * onCreateView and filled in onLazyInitView, which must run afterwards.
 */
package com.zenleno

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutReferralCodeBinding
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse
import com.zenleno.preference.Sessions

class MemberReferralFragment : BackBaseFragment() {

    private var _binding: LayoutReferralCodeBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        Glide.with(requireContext())
            .load(Sessions.getInstance().userInfo.headimgurl)
            .apply(RequestOptions().placeholder(R.drawable.profile_pic_placeholder))
            .apply(RequestOptions.centerCropTransform())
            .into(binding.proPicImageView)

        // A null referral leaves all three views as inflated; otherwise each field is applied only
        // when it is non-null.
        val referral = getReferral()
        referral?.let {
            referral.myReferralCodeLabel?.let { label ->
                binding.referralTitleView.setTextWithString(label)
            }
            referral.referralCode?.let { code ->
                binding.memberReferralCodeView.setTextWithString(code)
            }
            referral.descriptionLabel?.let { description ->
                binding.memberReferralDescView.setTextWithString(description)
            }
        }

        // The shared text is shareMsg when both the referral and its message exist; otherwise it
        // is a store link ending with the app's package name.
        binding.shareView.setOnClickListener {
            try {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getReferral()?.shareMsg ?: "https://play.google.com/store/apps/details?id=${activity?.packageName}"
                    )
                }
                startActivity(Intent.createChooser(sendIntent, getString(R.string.referral_code_share_select)))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns null when there are no arguments or no value under KEY_REFERRAL.
     */
    private fun getReferral(): MemberReferralCodeResponse.Referral? {
        return arguments?.getParcelable(KEY_REFERRAL)
    }

    override fun getLayoutId() = R.layout.layout_referral_code

    override fun initView(view: View) {
    }

    companion object {
        private const val KEY_REFERRAL = "KEY_REFERRAL"

        /**
         * A null referral is stored as is; the screen then keeps its layout text and sharing falls
         * back to the store link.
         */
        fun newInstance(referral: MemberReferralCodeResponse.Referral?): MemberReferralFragment {
            val fragment = MemberReferralFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_REFERRAL, referral)
            fragment.arguments = bundle
            return fragment
        }
    }
}
