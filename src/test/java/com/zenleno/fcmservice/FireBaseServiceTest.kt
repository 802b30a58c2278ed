/*
 * Feeds messages and a token straight to FireBaseService, then checks the notification it posts
 * and the token it keeps. receive builds a RemoteMessage from string pairs in a Bundle and expects
 * exactly one notification afterwards, so each test receives one message at most. Every test
 * starts the app first.
 */
package com.zenleno.fcmservice

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.zenleno.AppRun
import com.zenleno.SplashingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FireBaseServiceTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.stop()

    private fun receive(vararg pairs: Pair<String, String>): Notification {
        // setupService creates the service, and onMessageReceived is then called on it directly.
        val service = Robolectric.setupService(FireBaseService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))
        // single() fails if no notification, or more than one, was posted.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheApp() {
        run.start()
        val n = receive("title" to "Double points", "body" to "Scan a bottle today for double points.")
        assertEquals("Double points", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Scan a bottle today for double points.", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("com.zenleno.FCM.test", n.channelId)
        // Sending the content intent starts the activity it wraps, which is then read back as the
        // application's next started activity.
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashingActivity::class.java.name, opened.component!!.className)
        // CLEAR_TOP must be among the flags; other flags may be set as well.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun aPushWithoutATitleStillBecomesANotification() {
        run.start()
        val n = receive("body" to "Only a body")
        assertEquals("Only a body", n.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aMessageWithoutDataShowsItsNotificationBlock() {
        run.start()
        // Only the gcm.n. keys are sent, so the title and body must come from them.
        val n = receive("gcm.n.e" to "1", "gcm.n.title" to "Inbox", "gcm.n.body" to "You have a new message.")
        assertEquals("Inbox", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You have a new message.", n.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aNewTokenIsSavedAndSentToTheServerAtSignIn() {
        run.start()
        Robolectric.setupService(FireBaseService::class.java).onNewToken("fcm-token-7")
        assertEquals("fcm-token-7", FireBaseService.getSavedToken(app))
        run.signIn()
        // The token saved before sign-in must reach the server at sign-in. pushSetting gives it
        // back joined with a flag, here true.
        assertEquals("fcm-token-7 true", run.server.pushSetting("85291234567"))
    }
}
