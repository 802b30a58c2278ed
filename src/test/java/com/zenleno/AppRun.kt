package com.zenleno

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.provider.FirebaseInitProvider
import com.zenleno.login.SignInActivity
import com.zenleno.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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
        // FileProvider keeps each authority's roots in a static cache: a fresh sandbox has a fresh storage folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        server.start(0)
        // The device's clock shows the real date and time (Robolectric's starts at 1970).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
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
            // The device's clock keeps pace with the real one, as a phone's does (never ahead of it).
            val lag = System.currentTimeMillis() - SystemClock.uptimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lag.coerceAtLeast(0)))
            activities.toList().forEach { a ->
                val next = shadowOf(a).nextStartedActivity ?: return@forEach
                if (next.component?.packageName == a.packageName) open(next) else outsideIntents += next
            }
            // A screen that finished is stopped and destroyed once the next one shows, as Android does.
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach(::destroy)
            Thread.sleep(20)
        }
        return this
    }

    /** A user's tap: on a GenericClickableTextView the tap lands on its card. */
    fun tap(view: View): AppRun {
        (view.findViewById<View>(R.id.card_view) ?: view).performClick()
        return settle(1500)
    }

    /** A finger's tap on the middle of [view], given to its window: it lands on whatever there takes touches. */
    fun touch(view: View): AppRun {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val e = MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        return settle(1500)
    }

    /** Signs in from the sign-in screen with a member of the server's seed data. */
    fun signIn(phone: String = "91234567", password: String = "Passw0rd!"): AppRun {
        val binding = (current as SignInActivity).binding
        binding.mobileEditText.suffixEdittext.setText(phone)
        binding.passwordEdittext.getEditText().setText(password)
        return tap(binding.loginView).settle()
    }

    /**
     * Draws the current screen into target/screens/<name>.png: its window and every window opened over it
     * (dialogs and sheets, with their dim), in order, each where its gravity puts it on the screen.
     */
    fun screenshot(name: String): File {
        val screen = current.window.decorView
        val w = maxOf(screen.width, 1)
        val h = maxOf(screen.height, 1)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val windows = WindowManagerGlobal.getInstance()
        val roots = windows.viewRootNames.map { windows.getRootView(it) }
        roots.drop(roots.indexOf(screen).coerceAtLeast(0)).filter { it.visibility == View.VISIBLE && it.width > 0 }.forEach { v ->
            val p = v.layoutParams as WindowManager.LayoutParams
            if (v !== screen && p.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((p.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val x = when (p.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> 0
                Gravity.RIGHT -> w - v.width
                else -> (w - v.width) / 2
            }
            val y = when (p.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> h - v.height
                else -> (h - v.height) / 2
            }
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screens/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Takes a screen through the rest of its life, from the state it is in, to destroyed. */
    private fun destroy(c: ActivityController<out Activity>) {
        val state = (c.get() as ComponentActivity).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
        c.destroy()
    }

    fun stop() {
        // Stopped and destroyed as Android would, so nothing stays registered (EventBus) into the next test;
        // screens a test opened itself are stopped too.
        activities.filter { !it.isDestroyed }.forEach { runCatching { ActivityController.of(it).pause().stop() } }
        controllers.reversed().filter { !it.get().isDestroyed }.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty("zenleno.server")
        System.setProperty("java.vm.name", vmName)
    }
}

/**
 * The run's device has Google Play services, as the phones the app is for do (Robolectric's has none);
 * registered for every test in robolectric.properties.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesOnDevice {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
