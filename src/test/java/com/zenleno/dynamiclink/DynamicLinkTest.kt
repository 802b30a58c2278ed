/*
 * Hands a link to FirebaseDynamicLinkManager after the app starts, signs in and checks which page
 * opens. PostingWebView records each posted URL with its form, so the test can fetch the same page
 * from the test server. Posts are cleared before each test and the run is stopped after it.
 */
package com.zenleno.dynamiclink

import android.net.Uri
import com.zenleno.AppRun
import com.zenleno.CampaignWebViewActivity
import com.zenleno.NavigationActivity
import com.zenleno.PostingWebView
import com.zenleno.fetchPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class DynamicLinkTest {
    private val run = AppRun()

    @Before
    fun clear() = PostingWebView.posts.clear()

    @After
    fun stop() = run.stop()

    /** Starts the app from [link] as Firebase hands it over, and signs in. */
    private fun openFrom(link: String): AppRun {
        // The link is saved between start and sign-in, so it is still waiting when sign-in
        // completes.
        run.start()
        FirebaseDynamicLinkManager.saveDynamicLink(Uri.parse(link))
        return run.signIn()
    }

    @Test
    fun aStampGameLinkOpensTheGameOnceTheMemberIsIn() {
        openFrom("https://www.member-portal.example/stamp/game?campaign=1")
        assertTrue(run.current is CampaignWebViewActivity)
        val (url, form) = PostingWebView.posts.single()
        assertEquals("${run.server.baseUrl()}/stamp/game?campaign=1", url)
        // Posts the recorded form again with fetchPage to read what the game page shows.
        assertTrue(fetchPage(url, form).contains("你已集得0個印花（共5個）。"))
    }

    @Test
    fun aStampTermsLinkOpensTheTerms() {
        openFrom("https://www.member-portal.example/stamp/tnc?campaign=1")
        val (url, form) = PostingWebView.posts.single()
        assertTrue(fetchPage(url, form).contains("集齊5個印花換禮品。"))
    }

    @Test
    fun aLinkNamingNeitherPageOpensNothing() {
        openFrom("https://www.member-portal.example/gift/101")
        assertTrue(run.current is NavigationActivity)
        assertTrue(PostingWebView.posts.isEmpty())
    }
}
