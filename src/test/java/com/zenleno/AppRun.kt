package com.zenleno

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.zenleno.login.SignInActivity
import com.zenleno.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs the app as the manifest declares it, against the replacement server on 127.0.0.1:0: starts
 * the server, points the "zenleno.server" setting at it, launches SplashingActivity and follows
 * every activity the app starts, letting the main looper and the network run until it settles.
 */
class AppRun {
    val server = StubServer()
    private val vmName = System.getProperty("java.vm.name")
    val activities = mutableListOf<Activity>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** Intents for screens outside the app (share sheet, browser, store), as the app sent them. */
    val outsideIntents = mutableListOf<Intent>()
    val current: Activity get() = activities.last { !it.isFinishing }

    fun start(): AppRun {
        // A fresh process has a fresh bus: subscribers of earlier tests' screens don't carry over.
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
        server.start(0)
        // Retrofit hands its callbacks to the main looper only on Android's VM, as on a phone.
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("zenleno.server", server.baseUrl())
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenleno.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zenleno.firebaseinitprovider")
        // The user allows notifications when the splash asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launch(Intent(RuntimeEnvironment.getApplication(), SplashingActivity::class.java))
    }

    /** Opens an activity of the app from its Intent, as Android does, and lets it settle. */
    fun launch(intent: Intent, millis: Long = 3000): AppRun {
        open(intent)
        return settle(millis)
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        activities += controller.setup().get()
    }

    /** Runs the looper (with its clock) and the network for about [millis], opening started activities. */
    fun settle(millis: Long = 3000): AppRun {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activities.toList().forEach { a ->
                val next = shadowOf(a).nextStartedActivity ?: return@forEach
                if (next.component?.packageName == a.packageName) open(next) else outsideIntents += next
            }
            Thread.sleep(20)
        }
        return this
    }

    /** A user's tap: on a GenericClickableTextView the tap lands on its card. */
    fun tap(view: View): AppRun {
        (view.findViewById<View>(R.id.card_view) ?: view).performClick()
        return settle(1500)
    }

    /** Signs in from the sign-in screen with a member of the server's seed data. */
    fun signIn(phone: String = "91234567", password: String = "Passw0rd!"): AppRun {
        val binding = (current as SignInActivity).binding
        binding.mobileEditText.suffixEdittext.setText(phone)
        binding.passwordEdittext.getEditText().setText(password)
        return tap(binding.loginView).settle()
    }

    /** Draws the current screen into target/screens/<name>.png. */
    fun screenshot(name: String): File {
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screens/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    fun stop() {
        // Stopped and destroyed as Android would, so nothing stays registered (EventBus) into the next test;
        // screens a test opened itself are stopped too.
        activities.forEach { runCatching { ActivityController.of(it).pause().stop() } }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty("zenleno.server")
        System.setProperty("java.vm.name", vmName)
    }
}
