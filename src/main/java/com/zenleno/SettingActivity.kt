/*
 * Shows a settings screen with a language picker and a notification switch. initView loads the
 * stored notification flag into the switch. onEnterAnimationComplete then attaches both listeners.
 * Toggling the switch sends the saved FCM token and the new state through ZenleNoMemberClient,
 * with this activity as the callback. A success persists and shows the requested state. A failure
 * or error puts the switch back to the last confirmed state. Picking a language switches the
 * Language singleton's locale and posts an UpdateLanguageEvent on the default EventBus.
 */
package com.zenleno

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import com.flyco.dialog.widget.ActionSheetDialog
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutSettingBinding
import com.zenleno.event.UpdateLanguageEvent
import com.zenleno.fcmservice.FireBaseService
import com.zenleno.lang.Language
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.UpdateFCMRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.preference.AppPreference
import com.zenleno.view.SimpleListItemView
import com.zenleno.view.SwitchListItemView
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class SettingActivity : PopFromBottomActivity(), NetworkInterface<BaseAPIResponse, String> {

    private lateinit var binding: LayoutSettingBinding
    /**
     * The last state the server accepted. It is loaded from AppPreference and changed only in
     * onSuccessResponse.
     */
    private var mNotificationEnable = true
    /**
     * The state sent in the most recent FCM update request, recorded before the request goes out.
     */
    private var mRequestedNotification = true

    override fun initView() {
        binding = LayoutSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initThemeToolbar(false)
        mNotificationEnable = AppPreference.getInstance().isNotificationEnable
        // This runs before onEnterAnimationComplete attaches the change listener.
        binding.switchItemView.isSwitchChecked = mNotificationEnable
    }

    /**
     * Both click handlers are attached only here, so the rows have no listeners until the enter
     * animation has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        binding.langItemView.setOnItemClickListener(object : SimpleListItemView.OnItemClickListener {
            override fun onClick(v: View) {
                showActionSheetDialog()
            }

        })

        binding.switchItemView.onSwitchChangedListener = object : SwitchListItemView.OnSwitchChangedListener {
            override fun onSwitchChanged(isChecked: Boolean, v: SwitchListItemView) {
                // Every toggle sends its own request; no earlier request is cancelled.
                updateFCMToken(isChecked)
            }

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_setting
    }

    /**
     * For example, turning the switch off sets mRequestedNotification to false. On success
     * mNotificationEnable becomes false and is saved; on failure the switch is set back to true.
     */
    private fun updateFCMToken(ischecked: Boolean) {
        val client = ZenleNoMemberClient(this)
        val fcmtoken = FireBaseService.getSavedToken(this)
        mRequestedNotification = ischecked
        // The tag comes back in each callback and selects the branch that handles it.
        client.getUpdateFcmToken(this, UpdateFCMRequest(fcmtoken, ischecked), API_UPDATE_FCM_TOKEN)
    }

    private fun showActionSheetDialog() {
        // Only positions 0 (English) and 1 (Chinese) change the locale; any other position just
        // closes the dialog.
        var lang = resources.getStringArray(R.array.setting_language_list)
        val dialog = ActionSheetDialog(this, lang, null)
        dialog.layoutAnimation(null)
        dialog.title(getString(R.string.language))
        dialog.cancelText(getString(R.string.common_cancel))
        dialog.titleTextSize_SP(13f)
        dialog.lvBgColor(ActivityCompat.getColor(this, R.color.white))
        dialog.titleBgColor(ActivityCompat.getColor(this, R.color.white))
        dialog.show()

        dialog.setOnOperItemClickL { parent, view, position, id ->
            run {
                when (position) {
                    0 -> {
                        // The activity itself is handed to Language before each switch.
                        Language.getInstance().setApplicationContext(this)
                        Language.getInstance().switchLanguage(Locale.ENGLISH)
                        val event = UpdateLanguageEvent(Locale.ENGLISH)
                        EventBus.getDefault().post(event)
                    }
                    1 -> {
                        Language.getInstance().setApplicationContext(this)
                        Language.getInstance().switchLanguage(Locale.CHINESE)
                        val event = UpdateLanguageEvent(Locale.CHINESE)
                        EventBus.getDefault().post(event)
                    }

                }
                // Runs for every position, including ones with no language branch.
                dialog.dismiss()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cross -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Responses are routed by tag. API_SETTING_TAG is accepted but does nothing.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            API_SETTING_TAG -> {
            }

            API_UPDATE_FCM_TOKEN -> {
                val errcode = item.errcode
                val errmsg = item.errmsg

                // Takes the last requested value, so a success answering an earlier request
                // still leaves the flag where the switch was last put.
                mNotificationEnable = mRequestedNotification
                AppPreference.getInstance().setNotificationEnable(mNotificationEnable)
                binding.switchItemView.isSwitchChecked = mNotificationEnable
                Log.d("API_UPDATE_FCM_TOKEN", "notification updated: $mNotificationEnable")
            }
        }
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            API_SETTING_TAG -> {
            }

            // Restores the last confirmed state, so the switch does not show a value the server
            // rejected.
            API_UPDATE_FCM_TOKEN -> binding.switchItemView.isSwitchChecked = mNotificationEnable
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            // Any tag other than the FCM update is ignored on error.
            API_UPDATE_FCM_TOKEN -> binding.switchItemView.isSwitchChecked = mNotificationEnable
        }
    }

    companion object {
        const val API_SETTING_TAG = "API_SETTING_TAG"
        const val API_UPDATE_FCM_TOKEN = "TAG_UPDATE_FCM_TOKEN"
    }
}
