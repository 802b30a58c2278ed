/*
 * Checks that menu and profile entries open web pages at the expected server paths, with the
 * expected toolbar titles and served content, in English and in Chinese. It also checks that the
 * activity page's file chooser hands back the picked file. shownPage reads the loaded URL and
 * title, finishes the web screen and fetches the page, so the next entry can be tapped on the
 * screen below. PickedFiles stands in for FileChooserParams.parseResult only in the test that
 * names it in its Config. stop() sets English back so a language change doesn't carry into the
 * next test.
 */
package com.zenleno

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.preference.AppPreference
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Robolectric has no WebView provider to read a file chooser's result: this one reads the picked file as a phone does. */
@Implements(WebChromeClient.FileChooserParams::class)
class PickedFiles {
    companion object {
        /**
         * Returns the intent's data URI as a one-item array only for RESULT_OK. Any other code, a
         * null intent or an intent without data gives null.
         */
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val run = AppRun()
    /**
     * Looked up on each use. single() fails if the run holds no NavigationActivity or more than
     * one.
     */
    private val nav get() = run.activities.filterIsInstance<NavigationActivity>().single()

    @After
    fun stop() {
        run.stop()
        AppPreference.getInstance().setLanguage(Locale.ENGLISH)
    }

    /** The page the web view screen loaded, its title and what the server serves there. */
    private fun shownPage(): Triple<String, String, String> {
        val screen = run.current as SimpleWebViewActivity
        val url = shadowOf(screen.findViewById<WebView>(R.id.simple_web_view)).lastLoadedUrl
        val title = screen.findViewById<android.widget.TextView>(R.id.toolbar_textview).text.toString()
        // Finishing the web screen returns to the screen that opened it, which the next tap needs.
        screen.finish()
        run.settle(300)
        // The path is given without the server base, so base plus /en/faq?client=app becomes
        // /en/faq?client=app. The body is fetched from the full URL.
        return Triple(url.removePrefix(run.server.baseUrl()), title, fetchPage(url))
    }

    private fun openFromMore(entry: Int): Triple<String, String, String> {
        // The click goes to the entry's inner ly_simple_list_main view, not to the entry itself.
        run.current.findViewById<View>(entry).findViewById<View>(R.id.ly_simple_list_main).performClick()
        run.settle()
        return shownPage()
    }

    @Test
    fun moreEntriesOpenTheTermsPrivacyAndDisclaimerPages() {
        run.start().signIn()
        tapRow(run, nav.findViewById(R.id.lef_menu_rv), "More")
        assertTrue(run.current is MoreActivity)
        val terms = openFromMore(R.id.tandc_item_view)
        assertEquals("/en/terms-conditions?client=app", terms.first)
        assertEquals("Terms and Conditions", terms.second)
        assertTrue(terms.third.contains("Points expire on 31 December"))
        val privacy = openFromMore(R.id.privacy_item_view)
        assertEquals(Pair("/en/privacy-cookies-policy?client=app", "Privacy and Cookies Policy"), Pair(privacy.first, privacy.second))
        val disclaimer = openFromMore(R.id.disclaimer_and_notice_item_view)
        assertEquals(Pair("/en/disclaimer-and-notice?client=app", "Disclaimer"), Pair(disclaimer.first, disclaimer.second))
        assertTrue(disclaimer.third.contains("Gifts are subject to availability."))
    }

    @Test
    fun sideMenuAndProfilePagesLoadFromTheServer() {
        run.start().signIn()
        // Each pair is a side-menu label and the heading its served page must contain. The map
        // keeps each page's path for the order check below.
        val pages = listOf("User Guide" to "About us", "FAQs" to "FAQ", "Contact Us" to "Contact us", "About Green Points" to "Green points")
            .map { (entry, served) ->
                tapRow(run, nav.findViewById(R.id.lef_menu_rv), entry)
                shownPage().also { assertTrue(it.third, it.third.contains("<h1>$served</h1>")) }.first
            }
        assertEquals(listOf("/en/aboutus?client=app", "/en/faq?client=app", "/en/contactus?client=app", "/en/greenpoint?client=app"), pages)
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_profile
        run.settle()
        nav.findViewById<View>(R.id.ly_member_level).performClick()
        run.settle()
        // The member-level view on the profile opens the about page at its memberLevel anchor.
        assertEquals("/en/aboutus?client=app#memberLevel", shownPage().first)
    }

    @Test
    fun inChineseThePagesAreTheHongKongOnes() {
        // Set before start so the app comes up in Chinese.
        AppPreference.getInstance().setLanguage(Locale.CHINESE)
        run.start().signIn()
        tapRow(run, nav.findViewById(R.id.lef_menu_rv), "常見問題")
        val faq = shownPage()
        // The Chinese pages sit under /hk/ with a percent-encoded path.
        assertEquals("/hk/%E5%B8%B8%E8%A6%8B%E5%95%8F%E9%A1%8C?client=app", faq.first)
        assertTrue(faq.third.contains("如何賺取積分？"))
    }

    @Test
    @Config(shadows = [PickedFiles::class])
    fun theActivityPageFileChooserHandsBackThePickedFileAndKeepsItWhenCancelled() {
        run.start().signIn()
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_activity
        run.settle()
        tapRow(run, nav.findViewById(R.id.rv_activity_main), "Beach Clean-up")
        val web = nav.findViewById<WebView>(R.id.act_detail_web_view)
        // Gathers each value the chooser hands back, one per round.
        val picked = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val photo = Uri.parse("content://media/external/images/media/7")
        // Two rounds on the same page, the first ending RESULT_OK and the second RESULT_CANCELED,
        // each returning the photo as data.
        for (result in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            // The client must take the chooser, returning true, and then start a GET_CONTENT
            // activity for a result.
            assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { picked += it }, params))
            val asked = shadowOf(nav).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
            shadowOf(nav).receiveResult(asked.intent, result, Intent().setData(photo))
        }
        // Both rounds must deliver the photo, so a cancel hands back the file picked before, not
        // null.
        assertEquals(2, picked.size)
        picked.forEach { assertArrayEquals(arrayOf(photo), it) }
    }
}
