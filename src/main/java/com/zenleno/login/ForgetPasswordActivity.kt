/*
 * Runs the forgot-password screen: tapping send with a non-empty number asks LoginClient whether
 * the phone is registered, and the network callbacks pick the next screen. A success response
 * tagged TAG_PHONE_CHECK opens ForgetPasswordErrorActivity, while any failure response copies the
 * number into the inherited forgetPWRequest and opens SMS verification with both request objects
 * attached. Separately, a keyboard listener shifts the number field's top margin while the
 * keyboard is open and restores it on close.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.zenleno.R
import com.zenleno.databinding.LayoutForgetPasswordBinding
import com.zenleno.databinding.LayoutMobileInputBinding
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.view.DialogState
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ForgetPasswordActivity:RegisterBaseActivity(), NetworkInterface<BaseAPIResponse, String> {
    companion object{
        /**
         * Builds an explicit Intent for this screen; the caller starts it.
         */
        fun newInstance(context: Context) = Intent().also {
            it.setClass(context ,ForgetPasswordActivity::class.java)
        }
    }

    /**
     * Set when the keyboard listener has pulled the number field up, so that closing the keyboard
     * restores the margin only after an actual shrink.
     */
    var isChanged = false

    private lateinit var binding: LayoutForgetPasswordBinding
    private lateinit var mobileInputBinding: LayoutMobileInputBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = LayoutForgetPasswordBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Binds the included mobile-input layout so its suffix field can be checked for emptiness.
        mobileInputBinding  = LayoutMobileInputBinding.bind(binding.mobileEditText)
        // initView is called explicitly after setContentView, so the bound views and the
        // findViewById lookups refer to the inflated layout.
        initView()
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when(tag){
            "TAG_PHONE_CHECK" -> {
                // start send to error
                startActivity(Intent(this, ForgetPasswordErrorActivity::class.java))
            }
        }

    }

    /**
     * The tag is ignored: every failure response stores the number without the plus sign and
     * starts SMS verification with the argument 2, carrying the current request objects via
     * newRegisterInstance.
     */
    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {

        forgetPWRequest.phoneNumber = binding.mobileEditText.textWithoutPlus

        // start verification
        startActivity(SMSVerificationActivity.newInstance(newRegisterInstance(SMSVerificationActivity::class.java),
            2))
    }

    /**
     * Passes this activity as the callback and the TAG_PHONE_CHECK tag that onSuccessResponse
     * matches, with a masking loading dialog.
     */
    private fun onCheckExistNumber() {
        val client = LoginClient(this)
        client.checkPhoneRegistered(
            this,
            binding.mobileEditText.textWithoutPlus,
            "TAG_PHONE_CHECK",
            DialogState.MASK_LOADING
        )
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {

    }

    override fun initView() {
        initThemeToolbar(true)

        binding.sendCode.setOnClickListener {
            // A null text counts as length 0, so an empty or missing number shows a toast instead
            // of sending a request.
            val hasNumber = (mobileInputBinding.suffixEdittext.text?.length ?: 0) > 0
            if (hasNumber) {
               // OTP
                onCheckExistNumber()

            }
            else {
                // require fill input
                Toast.makeText(this, R.string.sign_up_empty_mobile_number,Toast.LENGTH_SHORT).show()
            }
        }




        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            findViewById<View>(R.id.mobile_edit_text).also {
                val sendButton:View = findViewById(R.id.send_code)
                val eventLocation = IntArray(2)
                it.getLocationOnScreen(eventLocation)
                val displayRect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(displayRect)
                Log.d("get location", (eventLocation[1] - displayRect.height()).toString())
                Log.d("get location", (sendButton.height + UIUtil.convertDpToPx(this.applicationContext, 20F)).toString())
                if(isOpen)
                {
                    // Compares raw pixels: with a visible frame 900 px tall and the field's top at
                    // y=600, 900 - 600 = 300 < 340, so the top margin drops to 35dp.
                    if(displayRect.height()-eventLocation[1] < 340)
                    {

                        val editTextParam = (it.layoutParams as LinearLayout.LayoutParams)
                        editTextParam.setMargins(
                            UIUtil.convertDpToPx(
                                this.applicationContext, 15F
                            ).toInt(), UIUtil.convertDpToPx(
                                this.applicationContext, 35F
                            ).toInt(), UIUtil.convertDpToPx(
                                this.applicationContext, 15F
                            ).toInt(), 0
                        )
                        it.layoutParams = editTextParam
                        isChanged = true
                    }
                }
                else if(isChanged){
                    val editTextParam = (it.layoutParams as LinearLayout.LayoutParams)
                    editTextParam.setMargins(
                        UIUtil.convertDpToPx(
                            this.applicationContext, 15F
                        ).toInt(), UIUtil.convertDpToPx(
                            this.applicationContext, 71F
                        ).toInt(), UIUtil.convertDpToPx(
                            this.applicationContext, 15F
                        ).toInt(), 0
                    )
                    it.layoutParams = editTextParam
                }
                // Every close clears the flag, so the next open re-evaluates the field's position.
                if(!isOpen)
                    isChanged = false
            }


        }

    }

    override fun getLayoutId(): Int = R.layout.layout_forget_password
}
