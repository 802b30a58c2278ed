/*
 * Tests the step-count reward event: joining it through its intro and terms, syncing today's steps
 * from the phone's step counter, and reopening the terms from the toolbar. openFromMenu signs in a
 * given member and taps the side-menu row tagged for running rewards, finding it through the
 * adapter's data rather than its text. Before opening, the sync test stores a Google sign-in
 * account holding the Fit read scope and adds a step-counter sensor, so the activity finds both
 * when it starts.
 */
package com.zenleno.stepcount

import com.zenleno.texts
import android.accounts.Account
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Scope
import com.zenleno.AppRun
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.SideMenuItem
import com.zenleno.slidemenu.SideMenuTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RunningRewardTest {
    private val run = AppRun()
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.stop()

    @Test
    fun introAndTermsJoinTheEvent() {
        run.start().signIn()
        // Not joined yet: the event opens on its intro.
        run.current.startActivity(RunningRewardActivity.newIntent(run.current, Memory.InitLoading.event!!))
        run.settle(2000)
        val rr = run.current as RunningRewardActivity
        assertTrue(texts(rr.window.decorView).contains("Walk 8,000 steps a day."))
        run.tap(rr.findViewById(R.id.register_now)).settle(1000)
        run.tap(rr.findViewById(R.id.agree_tandc_view))
        val joined = ShadowDialog.getLatestDialog()
        assertTrue(texts(joined.window!!.decorView).contains(rr.getString(R.string.step_count_sunscribe_success)))
        run.tap(joined.window!!.decorView.findViewById(R.id.submit_text_view))
        assertTrue(rr.findViewById<View>(R.id.sync_today_view).isShown)
    }

    @Test
    fun todaysStepsFromFitAreSyncedAndShowInTheDayDetail() {
        // The member's phone counts steps, and the member allowed Fit for the app's Google account.
        val fit = Scope("https://www.googleapis.com/auth/fitness.activity.read")
        // Saved as the default account, so Google sign-in reports the member as already signed in
        // with the fitness scope granted.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(
            GoogleSignInAccount.fromAccountAndScopes(Account("runner@mail.example", "com.google"), fit), GoogleSignInOptions.DEFAULT_SIGN_IN)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(counter)

        val rr = openFromMenu("91230004")
        run.tap(rr.findViewById(R.id.sync_today_view))
        // The dialog from the first sync is dismissed before the counter reports any steps.
        ShadowDialog.getLatestDialog().dismiss()
        // The two readings are cumulative, 1000 then 4200, so the counter advances by 3200 steps.
        listOf(1000f, 4200f).forEach { shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(it)).build()) }
        run.tap(rr.findViewById(R.id.sync_today_view)).settle(1000)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(rr.getString(R.string.step_count_sync_dialog)))
        ShadowDialog.getLatestDialog().dismiss()

        val rv = rr.findViewById<RecyclerView>(R.id.rv_run_reward_main)
        // Searches from the end for a row of 3200 steps, that is 4200 minus 1000, the count just
        // synced.
        val today = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfLast { (it as com.zenleno.network.wwhk.response.GetStepCountResponse.StepCount).stepCount == 3200 }
        assertTrue(today >= 0)
        rv.scrollToPosition(today); run.settle(500)
        // The row must be laid out after scrolling, or the !! on the view holder fails.
        rv.findViewHolderForAdapterPosition(today)!!.itemView.performClick(); run.settle(500)
        val detail = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The day detail must show the synced 3,200 and also some text containing 4,800.
        assertTrue(detail.toString(), detail.contains("3,200") && detail.any { it.contains("4,800") })
    }

    @Test
    fun infoOpensTheTermsAndGotItReturns() {
        val rr = openFromMenu("91230004")
        rr.findViewById<View>(R.id.toolbar_left_icon).performClick(); run.settle(1500)
        assertTrue(texts(rr.window.decorView).contains(rr.getString(R.string.step_count_tandc_got_it)) )
        run.tap(rr.findViewById(R.id.got_tandc_view))
        assertTrue(rr.findViewById<View>(R.id.sync_today_view).isShown)
    }

    private fun openFromMenu(phone: String): RunningRewardActivity {
        run.start().signIn(phone)
        val rv = run.current.findViewById<RecyclerView>(R.id.lef_menu_rv)
        val pos = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SideMenuItem).tag == SideMenuTag.TAG_RUNNING_REWARD }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the row being on screen. indexOfFirst yields -1 when no row has the tag.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        run.settle(2500)
        return run.current as RunningRewardActivity
    }

}
