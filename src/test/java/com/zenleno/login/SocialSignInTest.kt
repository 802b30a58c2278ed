/*
 * Checks the WeChat and Facebook sign-in paths without the real apps or servers. Two top-level
 * helpers fake WeChat: one registers its package with the package manager, and the other sends a
 * successful auth response through the WeChat SDK's own messaging and runs the app's entry
 * activity on it. Tests call weChatInstalled before tapping a WeChat button and weChatAnswers
 * after it, then inspect the screen that follows. The Facebook test stops at the hand-off to the
 * SDK's activity.
 */
package com.zenleno.login

import android.content.pm.PackageInfo
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FacebookInitProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zenleno.AppRun
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.login.weixin.WeiXinBaseEntryActivity
import com.zenleno.preference.Sessions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone has WeChat's app, so the app's WeChat sign-in asks it for an auth code. */
internal fun weChatInstalled() =
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

/** WeChat's app hands the auth code back to the app's entry activity, as its SDK delivers it. */
internal fun weChatAnswers(run: AppRun, code: String) {
    // errCode 0 marks a success, and the code is what the app passes on; here wx-code-0001 ends
    // signed in and wx-code-0002 ends on registration.
    val resp = SendAuth.Resp().apply { errCode = 0; this.code = code; state = "diandi_wx_login" }
    val app = RuntimeEnvironment.getApplication()
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = "${app.packageName}.wxapi.WXEntryActivity"
        token = "com.tencent.mm.openapi.token"
        content = "weixin://sendresp?appid=YOUR_WEIXIN_APP_ID"
        bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
    })
    // send starts an activity. Draining nextStartedActivity until it returns null and keeping the
    // last one gives the most recent intent, and last throws if nothing was started.
    val sent = generateSequence { shadowOf(app).nextStartedActivity }.last()
    // The entry activity is built and set up with that intent, then added to run.activities beside
    // the activities the harness started itself.
    run.activities += Robolectric.buildActivity(WeiXinBaseEntryActivity::class.java, sent).setup().get()
    run.settle()
}

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun weChatMemberSignsIn() {
        run.start()
        weChatInstalled()
        run.tap((run.current as SignInActivity).binding.wechatLoginView)
        weChatAnswers(run, "wx-code-0001")
        assertTrue(run.current.javaClass.simpleName, run.current is NavigationActivity)
        assertEquals("10005", Sessions.getInstance().userId)
    }

    @Test
    fun unknownWeChatUserIsLedIntoRegistration() {
        run.start()
        run.tap((run.current as SignInActivity).binding.goSignUpView)
        weChatInstalled()
        run.tap(run.current.findViewById(R.id.wechat_signup))
        weChatAnswers(run, "wx-code-0002")
        val form = run.current as RegistrationActivity
        assertEquals("New WeChat User", form.binding.userNameEdittext.text.toString())
        assertEquals("wx-union-0002", form.registerRequest.wxopenid)
        assertEquals(android.view.View.GONE, form.binding.lyPassword.visibility)
    }

    @Test
    fun facebookSignInHandsOverToTheSdk() {
        run.start()
        // Facebook's servers are not here: the SDK's background fetches and event uploads are held back.
        FacebookSdk.setExecutor { }
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        // Setting up the init provider initializes the SDK, as would happen at app start.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zenleno.FacebookInitProvider")
        val signIn = run.current as SignInActivity
        signIn.binding.fbLoginView.performClick()
        // Peeked, not consumed: the only check is that the click asked for FacebookActivity for a
        // result.
        val next = shadowOf(signIn).peekNextStartedActivityForResult()
        assertEquals("com.facebook.FacebookActivity", next.intent.component?.className)
    }
}
