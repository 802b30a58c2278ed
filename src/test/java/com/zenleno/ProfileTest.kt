/*
 * Checks the profile tab against a member's data on the test server: point totals, expiry, level,
 * birthday and referral rewards, point history, conversion to green points and the member QR code.
 * Each test starts the app, can change the server in between through the before hook, signs in and
 * switches the bottom bar to the profile tab. Views are read from the last ProfileMainFragment, or
 * PointHistoryFragment, in the current activity. post sends its own HTTP requests to the same
 * server, both to set data up and to confirm afterwards that a reward cannot be claimed twice or
 * that the QR code matches.
 */
package com.zenleno

import android.app.AppOpsManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenleno.preference.Sessions
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun profileTabShowsNamePointsExpiryAndLevel() {
        val profile = openProfile()
        assertEquals("Chan Tai Man", text(profile, R.id.profile_title_text_view))
        assertEquals("1300", text(profile, R.id.profile_point))
        assertEquals("60", text(profile, R.id.profile_green_point))
        assertTrue(text(profile, R.id.profile_expire_point_date), text(profile, R.id.profile_expire_point_date).startsWith("1000 - "))
        assertTrue(text(profile, R.id.msg_up_to_next_level).contains("3500"))
        // May birthday: no reward outside the birthday month
        assertEquals(SimpleDateFormat("MM").format(Date()) == "05", view(profile, R.id.brithday_redeem_text_view).isEnabled)
        run.tap(view(profile, R.id.ly_member_level))
        assertTrue(run.current is SimpleWebViewActivity)
    }

    @Test
    fun birthdayRewardOnceInTheBirthdayMonth() {
        // The hook runs after start but before signIn, so the profile loads with the birthday
        // already changed.
        val profile = openProfile {
            // The member set a birthday in this month on another device.
            val login = post("webapi/userlogin", "phoneNumber" to "85291234567", "password" to "Passw0rd!")
            // The quoted parts stay literal, so only MM takes the current month and the birthday
            // always falls in this month.
            post("webapi/userupdate", "accessToken" to login["data"].asJsonObject["accessToken"].asString,
                "birthday" to SimpleDateFormat("'1990'-MM-'01'").format(Date()))
        }
        val birthday = view(profile, R.id.brithday_redeem_text_view)
        assertTrue(birthday.isEnabled)
        run.tap(birthday)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing })
        // The redeem adds 100 points: 1300 before, 1400 after.
        assertEquals("1400", text(profile, R.id.profile_point))
        assertFalse(birthday.isEnabled)
        val again = post("webapi/redeemBirthdayPoint", "accessToken" to Sessions.getInstance().accessToken)
        // A second redeem through the server must come back with errcode 43170, not another 100
        // points.
        assertEquals(43170, again["errcode"].asInt)
    }

    @Test
    fun pointHistoryListsEarnedAndUsedPoints() {
        val profile = openProfile()
        run.tap(view(profile, R.id.text_profile_text_view))
        val list = fragment<PointHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.point_history_rv)
        // Measured unspecified and laid out 5000 px tall so the RecyclerView creates a child for
        // every record and header, not just the ones in a normal screen's height.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val marks = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.pt_history_mark)?.text?.toString() }
        // Only signs and digits are kept, so "+60 pts" and "+60" both compare as "+60".
        assertEquals(listOf("+60", "-200", "+300", "+1200"), marks.map { it.filter { c -> c == '+' || c == '-' || c.isDigit() } })
        // One header per day of the records, newest first.
        val days = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.pt_header_title)?.text?.toString() }
        // LocalDate.toString gives yyyy-MM-dd, counted back 5, 10, 20 and 400 days from today.
        assertEquals(listOf(5L, 10L, 20L, 400L).map { LocalDate.now().minusDays(it).toString() }, days)
    }

    @Test
    fun referralPointsAreRedeemed() {
        // Member 91230004 has points waiting from referrals and no code of its own to share.
        val profile = openProfile("91230004")
        assertEquals(View.GONE, view(profile, R.id.my_referral_code_view).visibility)
        run.tap(view(profile, R.id.get_referral_point_view))
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertEquals("6100", text(profile, R.id.profile_point))
        // Claiming again through the server must give errcode 43160, which shows the points are
        // gone.
        assertEquals(43160, post("webapi/RedeemReferralPoint", "accessToken" to Sessions.getInstance().accessToken)["errcode"].asInt)
    }

    @Test
    fun referralCodeDialogSharesTheMembersCode() {
        val profile = openProfile()
        run.tap(view(profile, R.id.my_referral_code_view))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("CTM123", dialog.findViewById<TextView>(R.id.referral_code_view).text.toString())
        dialog.findViewById<View>(R.id.gift_detail_redeem_now).performClick()
        // The share button starts a chooser; the text to share sits in the chooser's EXTRA_INTENT.
        val share = shadowOf(run.current).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("CTM123"))
    }

    @Test
    fun convertRewardPointsToGreenPoints() {
        val profile = openProfile()
        run.tap(view(profile, R.id.text_profile_point_conversion))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.iv_left_arrow).performClick()
        // One tap on the left arrow sets the reward points to convert to 1200.
        assertEquals("1200", dialog.findViewById<TextView>(R.id.tv_reward_point_value).text.toString())
        run.tap(dialog.findViewById(R.id.view_convert))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_confirm))
        // Converting takes reward points from 1300 to 1200 and raises green points from 60 to 70.
        assertEquals("1200", text(profile, R.id.profile_point))
        assertEquals("70", text(profile, R.id.profile_green_point))
    }

    @Test
    fun myQrCardShowsTheServersCodeAtFullBrightness() {
        // The user has let the app write system settings.
        val app = RuntimeEnvironment.getApplication()
        // Write-settings is allowed for this app's uid and package, so the QR screen may set the
        // system brightness.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val profile = openProfile()
        run.tap(view(profile, R.id.my_qr_code_view))
        val qr = run.current as MyQRCodeActivity
        val bmp = (qr.findViewById<ImageView>(R.id.qr_code_image_view).drawable as BitmapDrawable).bitmap
        // drawn on the screen's white: transparent pixels read as white
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            .map { if (it ushr 24 == 0) -1 else it }.toIntArray()
        // QRCodeReader throws if it finds no code, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
        // A fresh memberqrcode request gives the code the server expects; the decoded picture must
        // match it.
        assertEquals(post("webapi/memberqrcode", "accessToken" to Sessions.getInstance().accessToken)["data"].asString, decoded)
        // 255 is the top of the system brightness range.
        assertEquals(255, Settings.System.getInt(qr.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    /**
     * Defaults to member 91234567; the hook runs between start and signIn.
     */
    private fun openProfile(phone: String = "91234567", before: () -> Unit = {}): Fragment {
        run.start()
        before()
        run.signIn(phone)
        run.current.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_profile
        run.settle()
        return fragment<ProfileMainFragment>()
    }

    /**
     * last picks the most recently added fragment of the type; it throws if there is none.
     */
    private inline fun <reified T : Fragment> fragment(): T =
        fragments((run.current as FragmentActivity).supportFragmentManager).filterIsInstance<T>().last()


    private fun view(f: Fragment, id: Int): View = f.requireView().findViewById(id)

    private fun text(f: Fragment, id: Int) = (view(f, id) as TextView).text.toString()

    /** A request to the server as another device of the member would send it. */
    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        // Each pair becomes one form field, in the given order.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // use closes the response; the body must be JSON with an object at the top, or parsing
        // throws.
        OkHttpClient().newCall(Request.Builder().url(run.server.baseUrl() + "/" + path).post(body).build()).execute()
            .use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
