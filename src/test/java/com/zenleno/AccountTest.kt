package com.zenleno

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenleno.login.SignInActivity
import com.zenleno.login.weChatAnswers
import com.zenleno.login.weChatInstalled
import com.zenleno.preference.Sessions
import com.zenleno.view.PasswordEditText
import com.zenleno.view.ReenterPasswordEditText
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun editedProfileIsSavedAndShownAgain() {
        val edit = openEditProfile()
        edit.edit(R.id.user_name_item_view).setText("Chan Siu Man")
        edit.edit(R.id.email_address_item_view).setText("siuman@mail.example")
        run.tap(run.current.findViewById(R.id.save_text_view))
        val profile = fragment<ProfileMainFragment>()
        assertEquals("Chan Siu Man", profile.requireView().findViewById<TextView>(R.id.profile_title_text_view).text.toString())
        assertEquals("siuman@mail.example", Sessions.getInstance().userInfo.email)
        val again = openEditProfileFromProfile()
        assertEquals("Chan Siu Man", again.edit(R.id.user_name_item_view).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoFromTheAlbumIsUploadedAndShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        File(app.getExternalFilesDir(null), "Camera").mkdirs()
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 40) for (y in 0 until 30) setRGB(x, y, 0x2E7D32) },
            "png", File(app.getExternalFilesDir(null), "Camera/photo.png"))
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = openEditProfile()
        run.tap(edit.requireView().findViewById(R.id.pro_pic_image_view_edit))
        val grid = generateSequence(listOf(run.current.window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().first()
        // The first cell is the camera; the photo follows it.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        run.settle()
        run.tap(run.current.findViewById(R.id.save_text_view))
        val url = Sessions.getInstance().userInfo.headimgurl!!
        val uploaded = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { ImageIO.read(it.body!!.byteStream()) }
        assertEquals(40, uploaded.width)
        val shown = fragment<ProfileMainFragment>().requireView().findViewById<ImageView>(R.id.pro_pic_image_view).drawable
        val pixel = (shown as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Integer.toHexString(pixel), listOf(16, 8, 0).all { abs((pixel shr it and 0xFF) - (0x2E7D32 shr it and 0xFF)) < 8 })
    }

    /** The phone's media store, listing the photos in its camera folder. */
    class Gallery : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                File(context!!.getExternalFilesDir(null), "Camera").listFiles()!!.forEach { f ->
                    addRow(projection!!.map { mapOf("_data" to f.path, "bucket_display_name" to "Camera", "mime_type" to "image/png", "_size" to f.length())[it] ?: 0 })
                }
            }
        override fun onCreate() = true
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun invalidEmailOrMoneyBackIsRefusedBeforeSaving() {
        val edit = openEditProfile()
        edit.edit(R.id.email_address_item_view).setText("siuman@")
        run.tap(run.current.findViewById(R.id.save_text_view))
        assertEquals(run.current.getString(R.string.sign_up_invalid_email_format), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment<EditProfileFragment>().isVisible)
        edit.edit(R.id.email_address_item_view).setText("siuman@mail.example")
        edit.edit(R.id.moneyBack_item_view).setText("12345")
        run.tap(run.current.findViewById(R.id.save_text_view))
        val error = { row: Int -> edit.requireView().findViewById<View>(row).findViewById<View>(R.id.list_error_msg).visibility }
        assertEquals(View.VISIBLE, error(R.id.moneyBack_item_view))
        assertEquals(View.GONE, error(R.id.connect_facebook_item_view))
        assertTrue(fragment<EditProfileFragment>().isVisible)
    }

    @Test
    fun weChatAccountIsLinkedOnSave() {
        val edit = openEditProfile()
        weChatInstalled()
        run.tap(edit.requireView().findViewById<View>(R.id.connect_wechat_item_view).findViewById(R.id.ly_simple_list_main))
        weChatAnswers(run, "wx-code-0002")
        run.tap(run.current.findViewById(R.id.save_text_view))
        val login = post("webapi/userlogin", "wxopenid" to "wx-union-0002")
        assertEquals("10001", login["data"].asJsonObject["userId"].asString)
    }

    @Test
    fun signOutEndsTheSession() {
        val edit = openEditProfile()
        val token = Sessions.getInstance().accessToken
        run.tap(edit.requireView().findViewById(R.id.logout_view))
        confirm()
        assertTrue(run.current is SignInActivity)
        assertEquals(42001, post("webapi/memberqrcode", "accessToken" to token)["errcode"].asInt)
    }

    @Test
    fun passwordIsChanged() {
        changePassword("Passw0rd!")
        assertTrue(fragments().none { it is ChangePasswordFragment && it.isVisible })
        assertEquals(0, post("webapi/userlogin", "phoneNumber" to "85291234567", "password" to "NewPass123")["errcode"].asInt)
    }

    @Test
    fun wrongOldPasswordIsRefused() {
        changePassword("Wrong1234")
        assertEquals("Incorrect password.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, post("webapi/userlogin", "phoneNumber" to "85291234567", "password" to "Passw0rd!")["errcode"].asInt)
    }

    @Test
    fun deletedAccountIsGoneAndSignedOut() {
        val edit = openEditProfile()
        run.tap(edit.requireView().findViewById(R.id.delete_account_view))
        val deletion = fragment<AccountDeletionFragment>().requireView()
        deletion.findViewById<CheckBox>(R.id.profile_account_deletion_answer_1).isChecked = true
        deletion.findViewById<CheckBox>(R.id.profile_account_deletion_tc_checkbox).isChecked = true
        run.tap(deletion.findViewById(R.id.btn_submit))
        confirm()
        confirm()
        assertTrue(run.current is SignInActivity)
        assertEquals(43113, post("webapi/userlogin", "phoneNumber" to "85291234567", "password" to "Passw0rd!")["errcode"].asInt)
    }

    private fun changePassword(old: String) {
        val edit = openEditProfile()
        run.tap(edit.requireView().findViewById<View>(R.id.change_pw_item_view).findViewById(R.id.ly_simple_list_main))
        val page = fragment<ChangePasswordFragment>().requireView()
        page.findViewById<PasswordEditText>(R.id.exist_pw_edit_text).getEditText().setText(old)
        page.findViewById<PasswordEditText>(R.id.password_edittext).getEditText().setText("NewPass123")
        page.findViewById<ReenterPasswordEditText>(R.id.re_enter_password_edittext).getEditText().setText("NewPass123")
        run.tap(page.findViewById(R.id.change_pw_view))
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.settle()
    }

    private fun openEditProfile(): Fragment {
        run.start().signIn()
        run.current.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_profile
        run.settle()
        return openEditProfileFromProfile()
    }

    private fun openEditProfileFromProfile(): Fragment {
        run.tap(fragment<ProfileMainFragment>().requireView().findViewById(R.id.edit_profile_text_view))
        return fragment<EditProfileFragment>()
    }

    private fun Fragment.edit(row: Int): EditText =
        requireView().findViewById<View>(row).findViewById(R.id.list_subtitle_edit_text)

    private inline fun <reified T : Fragment> fragment(): T = fragments().filterIsInstance<T>().last()

    private fun fragments(fm: FragmentManager = (run.current as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A request to the server as another device of the member would send it. */
    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(run.server.baseUrl() + "/" + path).post(body).build()).execute()
            .use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
