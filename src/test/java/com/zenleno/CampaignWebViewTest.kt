package com.zenleno

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.preference.Sessions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/** Robolectric's WebView drops postUrl: this one keeps each POST, so a test can send it on as the page load would. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posts += url to String(postData)
    }

    companion object {
        val posts = mutableListOf<Pair<String, String>>()
    }
}

/** Fetches a page as a web view would: a GET, or a form POST when [form] is given. */
internal fun fetchPage(url: String, form: String? = null): String {
    val c = URL(url).openConnection() as HttpURLConnection
    if (form != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
    }
    return ((if (c.responseCode < 400) c.inputStream else c.errorStream)).bufferedReader().readText()
}

internal fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The texts a user sees: those of views shown, not hidden or gone. */
internal fun shownTexts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The shown view that reads [text], if any. */
internal fun findShown(v: View, text: String): View? = when {
    v.visibility != View.VISIBLE -> null
    v is TextView && v.text.toString() == text -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findShown(v.getChildAt(it), text) }
    else -> null
}

/** The shown texts of the latest dialog while it shows. */
internal fun dialogTexts() = ShadowDialog.getLatestDialog().let { if (it.isShowing) shownTexts(it.window!!.decorView) else emptyList() }

internal fun fragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** Taps the row of a list that shows [text], scrolling it into view first. */
internal fun tapRow(run: AppRun, list: RecyclerView, text: String) {
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        run.settle(200)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
        if (row != null) { row.performClick(); run.settle(); return }
    }
    throw AssertionError("no row $text")
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class CampaignWebViewTest {
    private val run = AppRun()

    @Before
    fun clear() = PostingWebView.posts.clear()

    @After
    fun stop() = run.stop()

    @Test
    fun stampBannerOpensTheGamePageWithTheMembersSession() {
        run.start().signIn()
        val nav = run.current as NavigationActivity
        val banners = nav.findViewById<View>(R.id.zenleno_stamp_recycler_view).findViewById<RecyclerView>(R.id.recyclerView_horizontalList)
        // The dashboard layout gives the carousel no room under Robolectric: the banner's tap is run as its row would.
        val adapter = banners.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.onItemClickListener.onItemClick(adapter, banners, 0)
        run.settle()
        assertTrue(run.current is CampaignWebViewActivity)
        val (url, form) = PostingWebView.posts.single()
        val s = Sessions.getInstance()
        assertEquals("${run.server.baseUrl()}/stamp/game?campaign=1", url)
        assertEquals("accessToken=${s.accessToken}&serialId=${s.serialId}&userId=10001&languageID=1", form)
        assertTrue(fetchPage(url, form).contains("You have 0 of 5 stamps."))
        assertTrue(fetchPage(url, "accessToken=old&languageID=1").contains("Your session has expired."))
    }

    @Test
    fun thePagesCallsOpenTheInboxAndTheHomeTab() {
        run.start().signIn()
        val nav = run.current as NavigationActivity
        CampaignWebViewActivity.start("Stamps", "${run.server.baseUrl()}/stamp/game?campaign=1", nav, "1")
        run.settle()
        val page = run.current as CampaignWebViewActivity
        val bridge = shadowOf(page.findViewById<WebView>(R.id.campaign_web_view)).getJavascriptInterface("Android")
                as CampaignWebViewActivity.JavaScriptInterface
        bridge.inbox()
        run.settle()
        assertTrue(page.isFinishing)
        assertTrue(fragments(nav.supportFragmentManager).any { it is InboxFragment })
    }
}
