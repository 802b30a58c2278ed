/*
 * Shows the signed-in member's profile, lets the user edit it and saves it, with a sign-out and an
 * account-deletion entry. After the enter animation, initUserInfo reads the member from Sessions
 * and fills the views. Picks such as gender and avatar are written into userInfo at once, while
 * the text fields, switches and birthday are copied in only when a save event arrives from the
 * toolbar. Saving posts an update under TAG_USER_UPDATE, then re-fetches metadata under
 * TAG_META_DATA, stores it in Sessions and closes the screen. Social-link results arrive as
 * EventBus events, and all view access goes through a binding that exists only between
 * onCreateView and onDestroyView.
 */
package com.zenleno

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zenleno.base.BackBaseFragment
import com.zenleno.base.BaseFragment
import com.zenleno.databinding.LayoutEditProfileBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.qqhk.response.SignOutResponse
import com.zenleno.network.wwhk.request.Consents
import com.zenleno.network.wwhk.request.UpdateProfileRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.util.ActivityUtils
import com.zenleno.util.ImageUtils
import com.zenleno.util.ThreadUtils
import com.zenleno.util.Validator
import com.zenleno.view.CalendarView
import com.zenleno.view.EditText
import com.zenleno.view.LoadingDialogInstance
import com.zenleno.view.NumberPickerDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2
import com.zenleno.view.SimpleListItemView
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.api.widget.Widget
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own network callback, list-item click listener and calendar date listener, so
 * replies and clicks from several views all come back to methods of this class.
 */
class EditProfileFragment:BackBaseFragment(), NetworkInterface<BaseAPIResponse, String>, SimpleListItemView.OnItemClickListener, CalendarView.OnDateChangedListener {

    /**
     * Holds the view binding between onCreateView and onDestroyView, and is null at any other
     * time.
     */
    private var _binding: LayoutEditProfileBinding? = null

    /**
     * Non-null accessor for the binding; a callback that uses it after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The calendar view calls this after the user picks a date, and it only refreshes the shown
     * text; the date reaches userInfo at save time through viewCalendarEdit.viewDate.
     */
    override fun onDateChanged(date: Date) {
        binding.birthdayItemView.setSubTitle(SimpleDateFormat(getString(R.string.profile_edit_date_format)).format(date))
    }

    /**
     * Each request is sent with a tag string, and the reply is routed by that tag: TAG_USER_UPDATE
     * chains into the metadata fetch, TAG_META_DATA stores the result and closes the screen, and
     * TAG_SIGN_OUT handles logout.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            "TAG_META_DATA" -> {
                if (item is MemberMetaDataResponse) {
                    Sessions.getInstance().userInfo = item
                    pop()
                }
            }
            "TAG_USER_UPDATE" -> {
                // Sets isContinueShowing on the feedback before the follow-up metadata request
                // starts, so the update and the metadata fetch run as one sequence.
                feedBack.isContinueShowing = true;
                getMetaResponse();
            }
            "TAG_SIGN_OUT" -> {
                when (item) {
                    is SignOutResponse -> {
                        if (item.result == true) {
                            // The app goes to sign-in only if the server result is true and the
                            // local session logout also returns true; otherwise the screen stays
                            // as it is.
                            if (Sessions.getInstance().logout()) {
                                ActivityUtils.startClearActivityToSignIn(getActivity());
                                Sessions.getInstance().setAppStart(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the session access token and serial id, and the reply comes back to onSuccessResponse
     * under TAG_META_DATA.
     */
    private fun getMetaResponse() {
        QQMemberClient(activity).getMetaData(this, MemberMetaDataRequest(Sessions.getInstance().accessToken, Sessions.getInstance().serialId), "TAG_META_DATA");
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {

    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_edit_profile
    }

    override fun initView(view: View) {

    }

    /**
     * Flags the toolbar event as the edit-profile case before it is passed on.
     */
    override fun furtherEvent(event: ToolBarEvent): ToolBarEvent {
        event.isEditProfileTag = true
        return event
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Closes the shared loading dialog each time this screen becomes visible, for example on
        // return from a child screen opened here.
        LoadingDialogInstance.getInstance().dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = LayoutEditProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so that callbacks arriving later can see, through _binding,
        // that the views are gone.
        _binding = null
    }

    /**
     * Data and listeners are attached only after the enter animation ends, so userInfo is not set
     * before this point.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initUserInfo()
        initViewAction()
    }

    /**
     * Set in initUserInfo; save handlers and social events that read it earlier throw
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfo: MemberMetaDataResponse


    /**
     * Sends clicks on the three social and password items to onClick; the birthday item is wired
     * in initUserInfo, and only when it is editable.
     */
    private fun initViewAction(){
        binding.changePwItemView.setOnItemClickListener(this)
        binding.connectFacebookItemView.setOnItemClickListener(this)
        binding.connectWechatItemView.setOnItemClickListener(this)
        binding.viewCalendarEdit.onDateChangedListener = this
    }


    private fun initUserInfo() {
        // Point balances come from the session map and are shown only when their key is present.
        Sessions.getInstance().pointUsageMap["KEY_REMAIN_PT"]?.let {
            binding.profilePoint.setTextWithString(it.toString())
        }
        Sessions.getInstance().pointUsageMap["KEY_REMAIN_GREEN_PT"]?.let {
            binding.profileGreenPoint.setTextWithString(it.toString())
        }
        userInfo = Sessions.getInstance().userInfo
        userInfo.nickname?.let {
            binding.userNameItemView.setSubTitle(it)
            binding.profileTitleTextView.setTextWithString(it)
        }
        userInfo.level?.let {
            binding.profileRatingbar.setRating(it.toFloat())
        }

        userInfo.email?.let {
            binding.emailAddressItemView.setSubTitle(it)
        }
        // Splits userName into a prefix of three characters, then four, then the rest; for example
        // "85212345678" shows as "+852 1234 5678". The value needs at least seven characters for
        // the substrings.
        userInfo.userName?.let {
            binding.mobileNumberItemView.setSubTitle("+%s %s %s".format(
                it.substring(0, 3),
                it.substring(3, 7),
                it.substring(7, it.length)
            )
            )
        }

        // sex is used as an index into the gender list.
        userInfo.sex?.let {
            binding.genderItemView.setSubTitle(
                AppPreference
                    .getInstance().getGenderList(context)[it]
            )
        }

        binding.genderItemView.setOnItemClickListener(object : SimpleListItemView.OnItemClickListener {
            // The choice updates both the subtitle and userInfo.sex right away, so it is sent with
            // the next save even though the save step does not read it from a view.
            override fun onClick(v:View) {
                // When sex is null, the picker opens on the first entry.
                var dialog = NumberPickerDialog(
                    context!!, AppPreference
                        .getInstance().getGenderList(context), userInfo.sex ?: 0
                )
                dialog.setOnPickerListener(object : NumberPickerDialog.onPickerListener {
                    override fun onSelected(resValue: Int) {
                        Log.d("selected value", resValue.toString())
                        binding.genderItemView.setSubTitle(
                            AppPreference.getInstance().getGenderList(context)[resValue]
                        )
                        userInfo.sex = resValue
                    }

                    override fun onCancel() {

                    }
                })

                dialog.show()
            }
        })

        // A birthday year after 1900 locks the item in grey; for example 1985 locks it and 1900
        // leaves it open. A year of 1900 or earlier makes it green and clickable, and onClick then
        // opens the calendar.
        userInfo.getBirthdayDate().let{
            binding.birthdayItemView.setSubTitle(SimpleDateFormat(getString(R.string.profile_edit_date_format)).format(it))
            binding.viewCalendarEdit.viewDate = it

            var calendar: Calendar = Calendar.getInstance()
            calendar.setTime(it)
            if (calendar.get(Calendar.YEAR) > 1900) {
                binding.birthdayItemView.setViewClickable(false)

                binding.birthdayItemView.setTitleColor(
                    ContextCompat.getColor(context!!, R.color.lite_grey))

                binding.birthdayItemView.setSubtitleColor(
                    ContextCompat.getColor(context!!, R.color.lite_grey))
            } else {
                binding.birthdayItemView.setTitleColor(
                    ContextCompat.getColor(context!!, R.color.green))

                binding.birthdayItemView.setSubtitleColor(
                    ContextCompat.getColor(context!!, R.color.grey))

                binding.birthdayItemView.setViewClickable(true)
                binding.birthdayItemView.setOnItemClickListener(this)
            }
        }



        // Each consent switch is set only when its field is non-null; otherwise the switch keeps
        // its layout default. The stored string is turned into a boolean by
        // Consents.toConsentBool.
        userInfo.getConsentsObject()?.let {
            val smsImApps = it.sms_imApps
            if(smsImApps != null)
            {
                binding.viewPromoteSmsInapp.isSwitchChecked =
                    Consents.toConsentBool((smsImApps))
            }
        }

        userInfo.getConsentsObject()?.let {
            val email = it.email
            if(email != null)
            {
                binding.viewPromoteMail.isSwitchChecked =
                    Consents.toConsentBool((email))
            }
        }

        userInfo.getConsentsObject()?.let {
            val post = it.post
            if(post != null)
            {
                binding.viewPromotePost.isSwitchChecked =
                    Consents.toConsentBool((post))
            }
        }

        // A null open id takes the elvis branch and shows the unconnected state. A non-null but
        // empty id also shows unconnected, through the boolean overload; since let returns Unit,
        // the elvis part never runs for a non-null id.
        userInfo.fbopenid?.let{
            showSocialConnected(binding.connectFacebookItemView, it.isNotEmpty())
        }?: showSocialUnconnected(binding.connectFacebookItemView)


        userInfo.wxopenid?.let{
            showSocialConnected(binding.connectWechatItemView, it.isNotEmpty())
        }?: showSocialUnconnected(binding.connectWechatItemView)


        // A customerType of "1" or "2" hides the change-password item, and any other value shows
        // it; a null value leaves the layout default.
        userInfo.customerType?.let{
            if(it != "2" && it != "1"){
                binding.changePwItemView.visibility = View.VISIBLE
            } else{
                binding.changePwItemView.visibility = View.GONE
            }
        }

        userInfo.moneyBack?.let{
            binding.moneyBackItemView.setSubTitle(it);
        }

        // The money-back field is checked again on an editor action and again when it loses focus.
        binding.moneyBackItemView.addItemoEditorEvent{
            isMoneyBackChecked()
        }

        binding.moneyBackItemView.addItemNoFocusEvent{
            isMoneyBackChecked()
        }

        //Show money back input as plain text
        binding.moneyBackItemView.findViewById<EditText>(R.id.list_subtitle_edit_text).transformationMethod = null;


        // Loads the current avatar from its URL and shows the placeholder until it arrives.
        Glide.with(context!!).asBitmap().load(userInfo.headimgurl)
            .apply(
                RequestOptions()
                .placeholder(R.drawable.profile_pic_placeholder)
            ).into(binding.proPicImageView)

        binding.proPicImageViewEdit.setOnClickListener {

            // Opens a single-choice album picker with camera capture; only the first picked item
            // is used.
            Album.image(this)
            .singleChoice()
            .camera(true)
            .columnCount(3)
            .widget(
                Widget.newDarkBuilder(context!!)
                    .build()

            )
            .onResult {
                    result ->

                result.get(0)?.let {
                    // Runs off the main thread because Glide's submit().get() blocks until the
                    // bitmap is decoded. The image is then encoded as Base64 JPEG at quality 50
                    // and stored on userInfo, which sends it with the next save.
                    AsyncTask.execute(Runnable{

                        var bitmap: Bitmap = Glide.with(context!!).asBitmap().load(it.path)
                            .submit().get()

                        var ratio =
                            bitmap.height / (bitmap.width)

                        var des =
                            ImageUtils.encodeToBase64(
                                bitmap,
                                Bitmap.CompressFormat.JPEG, 50
                            )
                        Log.d("decode",
                            Bitmap.CompressFormat.JPEG.name + " " +  des)
                        userInfo.headimagebinary = des
                        userInfo.headimagemimetype = "image/" + Bitmap.CompressFormat.JPEG.name


                        // Back on the UI thread, this checks context and _binding rather than
                        // binding, because the fragment's view may have been destroyed while
                        // encoding ran.
                        ThreadUtils.runOnUiThread {
                            val ctx = context
                            val currentBinding = _binding
                            if (ctx != null && currentBinding != null) {
                                Glide.with(ctx).load(ImageUtils.decodeBase64(des)).into(
                                    currentBinding.proPicImageView)
                            }
                        }

                    })
                }

            }.start()
        }

        binding.logoutView.setOnClickListener { showLogoutDialog() }

        // Opens account deletion as a titled child screen.
        binding.deleteAccountView.setOnClickListener{
            start(BaseFragment.newTitleInstance(
                R.string.profile_account_deletion_title,
                AccountDeletionFragment()
            ))
        }
    }


    /**
     * An empty value counts as valid; the error shows only for a non-empty value that Validator
     * rejects.
     */
    fun isMoneyBackChecked(){
        val moneyBack = binding.moneyBackItemView.getEditTextValue();
        if(!Validator.isMoneyBackValid(moneyBack) && moneyBack.length > 0){
            binding.moneyBackItemView.showErrorMessage(true);
        }
        else{
            binding.moneyBackItemView.showErrorMessage(false);
        }
    }


    /**
     * Not cancelable, so the user must choose; only the positive button starts the sign-out
     * request.
     */
    private fun showLogoutDialog(){
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(R.string.profile_logout_title)
            .setPositiveButton(R.string.profile_logout, DialogInterface.OnClickListener { dialog, which ->
                signOut()
            })
            .setNegativeButton(R.string.common_cancel, DialogInterface.OnClickListener { dialog, which ->

            })
            .setCancelable(false)
            .create()

        dialog.show();
    }

    /**
     * Confirming closes the screen without saving. The positive button is recoloured in the show
     * listener because AlertDialog buttons exist only once the dialog is shown.
     */
    private fun showCancelMessageDialog(){
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(R.string.profile_discard_title)
            .setMessage(R.string.profile_discard_message)
            .setPositiveButton(R.string.profile_discard_confirm, DialogInterface.OnClickListener { dialog, which ->
               pop()
            })
            .setNegativeButton(R.string.common_cancel, DialogInterface.OnClickListener { dialog, which ->

            })
            .setCancelable(false)
            .create()

        dialog.setOnShowListener {
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(ContextCompat.getColor(context!!, R.color.alert))
        }
        dialog.show();
    }

    /**
     * Delivered by EventBus on the main thread. Only a save click is handled, and nothing is
     * written to userInfo or sent unless every check passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarEventFeedBack(event: EditProfileEvent){
        when (event.action){
            EditProfileEvent.Action.ON_SAVE_CLICK -> {
                if(infoChecking()){
                    updateEditTextField();
                    updateProfileRequest();
                }
            }
            else -> {

            }
        }
    }

    /**
     * The checks run in this order: empty nickname, empty email, email format, then money-back.
     * The first failure shows a toast, or an inline error for money-back, and returns false.
     */
    private fun infoChecking(): Boolean{
        val nickName: String = binding.userNameItemView.getEditTextValue();
        val emailName: String = binding.emailAddressItemView.getEditTextValue();
        val moneyBack = binding.moneyBackItemView.getEditTextValue();
        if(nickName.length == 0){
            Toast.makeText(context, R.string.sign_up_empty_username, Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(emailName.length == 0){
            Toast.makeText(context, R.string.sign_up_empty_email_address, Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(!Validator.isEmailValid(emailName)){
            Toast.makeText(context, R.string.sign_up_invalid_email_format, Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(!Validator.isMoneyBackValid(moneyBack) && moneyBack.length > 0){
            binding.moneyBackItemView.showErrorMessage(true);
            return false;
        }
        else{
            binding.moneyBackItemView.showErrorMessage(false);
        }
        return true;
    }

    /**
     * Copies the text fields, consent switches and calendar date into userInfo; gender and avatar
     * were already stored when they were picked.
     */
    private fun updateEditTextField(){
        userInfo.nickname = binding.userNameItemView.getEditTextValue();
        userInfo.email = binding.emailAddressItemView.getEditTextValue();
        userInfo.moneyBack = binding.moneyBackItemView.getEditTextValue();

        userInfo.setConsentsObject(Consents(
        Consents.toConsentString(binding.viewPromoteSmsInapp.isSwitchChecked),
            Consents.toConsentString(binding.viewPromoteMail.isSwitchChecked),
            Consents.toConsentString(binding.viewPromotePost.isSwitchChecked)
        ));

        userInfo.setBirthday(binding.viewCalendarEdit.viewDate);

    }


    /**
     * Builds the update body from userInfo; the reply returns under TAG_USER_UPDATE.
     */
    private fun updateProfileRequest(){
        var request = UpdateProfileRequest()
        request.convertMetaData(userInfo);
        ZenleNoMemberClient(activity).postUserUpdate(this, request, "TAG_USER_UPDATE");
    }


    /**
     * Always consumes back, so the screen can be left only by confirming the discard dialog or
     * through a successful save.
     */
    override fun onBackPressedSupport(): Boolean {
        showCancelMessageDialog();
        return true;
    }


    /**
     * The social branches cast the host activity to NavigationActivity; the SDK result comes back
     * later as an EventBus event handled below.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.connect_facebook_item_view->{
                (activity as NavigationActivity).socialLoginWrapper.facebookLogin(); //Open facebook SDK and get facebook open ID
            }

            R.id.connect_wechat_item_view-> {
                (activity as NavigationActivity).socialLoginWrapper.weiXinLogin(); //Open WeiXin SDK and get WX open ID
            }

            R.id.change_pw_item_view->
                start(BaseFragment.newTitleInstance(R.string.profile_change_password_title,
                    ChangePasswordFragment()))

            R.id.birthday_item_view -> {
                // Opens the date dialog, and the picked date arrives through onDateChanged.
                binding.viewCalendarEdit.showDialogDate {  };
            }
        }
    }


    /**
     * Picks the connected or unconnected look from the flag.
     */
    private fun showSocialConnected(itemView:SimpleListItemView, isConnected: Boolean){
        if(isConnected) showSocialConnected(itemView) else showSocialUnconnected(itemView);
    }


    /**
     * Greys the item, clears its subtitle, shows the connected title with the matching brand icon
     * and 8dp padding, and disables clicks so a linked account cannot be linked again.
     */
    private fun showSocialConnected(itemView:SimpleListItemView){
        itemView.setTitleColor(ContextCompat.getColor(context!!, R.color.lite_grey));
        itemView.setSubtitleColor(ContextCompat.getColor(context!!, R.color.lite_grey));
        itemView.setSubTitle("");

        if (itemView == binding.connectFacebookItemView) {
            itemView.setTitle(R.string.profile_edit_profile_connected_account);
            itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_profile_fb, 0, 0, 0);
            itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablePadding(UIUtil.convertDpToPx(context!!, 8f).toInt());
        }


        if (itemView == binding.connectWechatItemView) {
            itemView.setTitle(R.string.profile_edit_profile_connected_account);
            itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_profile_wechat, 0, 0, 0);
            itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablePadding(UIUtil.convertDpToPx(context!!, 8f).toInt());
        }

        itemView.setViewClickable(false);
    }


    /**
     * Reverses the connected look: the item turns green and clickable, gets its connect title, and
     * loses the icon (zero padding).
     */
    private fun showSocialUnconnected(itemView:SimpleListItemView){
        itemView.setTitleColor(ContextCompat.getColor(context!!, R.color.green));
        itemView.setSubtitleColor(ContextCompat.getColor(context!!, R.color.green));
        itemView.setViewClickable(true);
        itemView.setSubTitle("");
        if (itemView == binding.connectFacebookItemView) {
            itemView.setTitle(R.string.profile_connect_facebook);
        }
        if (itemView == binding.connectWechatItemView) {
            itemView.setTitle(R.string.profile_connect_wechat);
        }
        itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        itemView.findViewById<TextView>(R.id.list_title).setCompoundDrawablePadding(UIUtil.convertDpToPx(context!!, 0f).toInt());

    }


    /**
     * Shown when a social link attempt does not succeed; it cannot be cancelled or closed by an
     * outside touch, so only the button dismisses it.
     */
    private fun showExistErrorDialog(){
        var v =
            SimpleBottomSheetDialog_V2(
                context,
                R.string.profile_connect_account_already_used,
                R.string.earn_point_error_got_it
            );

        v.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            override fun onSubmitClick(view: View) {
                v.dismiss()
            }
        })
        v.setCancelable(false)
        v.setCanceledOnTouchOutside(false)
        v.show()
    }

    /**
     * Result code 0 stores the Facebook id on userInfo and shows the item as linked. Any other
     * code, such as -1, shows the error sheet and resets the item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFacebookResponse(event: FacebookResponseEvent){
        if(event.errorCode == FACEBOOK_MEMBER_SUCCESS){
            userInfo.fbopenid = (event.response.id)
            showSocialConnected(binding.connectFacebookItemView)
        }
        else{
            showExistErrorDialog();
            showSocialUnconnected(binding.connectFacebookItemView)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatResponse(event: WeiXinResponseEvent){
        Log.d("wechat login", Gson().toJson(event))

        if(event.errorCode == WECHAT_MEMBER_SUCCESS){
            userInfo.wxopenid = event.response.unionid
            showSocialConnected(binding.connectWechatItemView)
        }
        else{
            showExistErrorDialog();
            showSocialUnconnected(binding.connectWechatItemView)
        }
    }

    /**
     * The reply arrives in onSuccessResponse under TAG_SIGN_OUT.
     */
    private fun signOut(){
        val client = QQMemberClient(activity)
        client.signOut(this, "TAG_SIGN_OUT");
    }

    /**
     * Also subscribes to FacebookResponseEvent with the same body as onFacebookResponse; EventBus
     * delivers each such event to both methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAccountResponse(event: FacebookResponseEvent){
        if(event.errorCode == FACEBOOK_MEMBER_SUCCESS){
            userInfo.fbopenid = (event.response.id)
            showSocialConnected(binding.connectFacebookItemView)
        }
        else{
            showExistErrorDialog();
            showSocialUnconnected(binding.connectFacebookItemView)
        }
    }

    companion object {

        /**
         * Compared against the errorCode of the social response events; 0 means linked.
         */
        const val FACEBOOK_MEMBER_SUCCESS = 0;
        const val FACEBOOK_MEMBER_EXIST = -1;
        const val WECHAT_MEMBER_SUCCESS = 0;
        const val WECHAT_MEMBER_EXIST = -1;


        /**
         * Bundle key for the category argument.
         */
        private const val GIFT_TAG = "GIFT_TAG"
        const val REQUEST_CODE_GIFT = 102;


        /**
         * Reuses the fragment's existing arguments bundle, or creates one, and adds the category
         * under GIFT_TAG. The cast to Parcelable throws if the category does not implement it at
         * runtime.
         */
        fun newInstance(category: CategoryListResponse.Category,
                        fragment: EditProfileFragment
        ): EditProfileFragment {
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putParcelable(GIFT_TAG, category as Parcelable)
            fragment.setArguments(args)
            return fragment
        }
    }
}
