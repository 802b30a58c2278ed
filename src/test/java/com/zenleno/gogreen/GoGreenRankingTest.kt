/*
 * Drives the Go Green result dialog and the ranking screen through AppRun as a user would, signed
 * in with the number 91230004. open() reaches GoGreenActivity from the home screen's event banner.
 * myResult() and openRanking() build on open(), so every test first passes through sign-in and
 * that banner. The assertions read what the views show through texts() and compare names, points,
 * ranks and messages with what the server returns for this user and for the team codes typed in.
 * The run is stopped after each test.
 */
package com.zenleno.gogreen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenleno.AppRun
import com.zenleno.R
import com.zenleno.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class GoGreenRankingTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own run, and stop() ends it
     * afterwards.
     */
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so the permissions and GPS are in place before open() starts the app.
     */
    @Before
    fun allow() {
        // The user allows location and storage, and GPS is on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = run.stop()

    @Test
    fun joiningATeamShowsItInMyResult() {
        // Before joining, the dialog already shows the user's code LEE888, the name, 20 points and
        // the score line.
        val dialog = myResult()
        assertTrue(texts(dialog).containsAll(listOf("LEE888", "Lee Ka Yan", "20 pts", "Your score: 20")))
        // The code is typed in lower case here, while the other test types HOW005. The expected
        // team score of 50 is the user's 20 plus Ho Wing's 30.
        join(dialog, "how005")
        // The dialog reloads my result from the server: the member is now in Ho Wing's team.
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(listOf("Team Ho Wing", "Lee Ka Yan", "20 pts", "Ho Wing", "30 pts", "Team score: 50")))
    }

    @Test
    fun aWrongOrSecondTeamCodeIsRefusedWithItsMessage() {
        val dialog = myResult()
        // The dialog stays open after each attempt. An unknown code is refused first, then the
        // same dialog takes HOW005, and CTM123 is refused because a team is already joined.
        join(dialog, "NOPE99")
        assertTrue(texts(dialog).contains("Invalid team code."))
        join(dialog, "HOW005")
        join(dialog, "CTM123")
        assertTrue(texts(dialog).contains("You have already joined another team."))
    }

    @Test
    fun rankingTabsShowTheServersRankings() {
        val ranking = openRanking()
        // On the individual tab the current-point field shows 2, the same rank the list gives Lee
        // Ka Yan. After the switch to the team tab it shows 0.
        assertEquals("2", ranking.findViewById<TextView>(R.id.go_green_ranking_current_point).text.toString())
        // page() drops empty texts, so each row reads as name, points, rank: Ho Wing with 30 is
        // first and Lee Ka Yan with 20 is second.
        assertEquals(listOf("Ho Wing", "30", "1", "Lee Ka Yan", "20", "2"), page(ranking, 0))
        // Tapping the tab layout's second child is the user's tap on the team tab, and the pager
        // must follow it to item 1.
        run.tap((ranking.findViewById<ViewGroup>(R.id.go_green_ranking_tablayout)).getChildAt(1))
        assertEquals(1, ranking.findViewById<ViewPager>(R.id.go_green_ranking_viewpager).currentItem)
        assertEquals(listOf("Team Ho Wing", "30", "1"), page(ranking, 1))
        assertEquals("0", ranking.findViewById<TextView>(R.id.go_green_ranking_current_point).text.toString())
        // Turning the phone rebuilds the screen and its pages: they show the same rankings.
        val controllers = AppRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(run) as List<*>
        val turned = controllers.map { it as ActivityController<*> }.first { it.get() === ranking }.recreate().get()
        // Settling gives the rebuilt screen time to reload its pages before their texts are read.
        run.settle(500)
        assertTrue(texts(turned.findViewById(R.id.go_green_ranking_viewpager)).containsAll(listOf("Ho Wing", "Lee Ka Yan", "Team Ho Wing")))
    }

    @Test
    fun sharingTheRankingSendsItsPictureToAnotherApp() {
        val ranking = openRanking()
        // The phone's media store keeps the shared picture in its first row.
        val saved = ByteArrayOutputStream()
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        // Registering an output stream for that row makes whatever the app writes there land in
        // saved. The last assertion checks that saved is not empty.
        shadowOf(ranking.contentResolver).registerOutputStream(row, saved)
        run.tap(ranking.findViewById(R.id.go_green_ranking_share))
        // The share dialog's other_view is the choice that hands the picture to another app
        // through the system chooser.
        run.tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.other_view))
        // The picture drawn is my individual ranking: score and rank.
        assertEquals(listOf("Individual Ranking", "20", "Top 10 members", "2"), texts(ranking.findViewById(R.id.ranking_sharing_layer)))
        // The last intent in run.outsideIntents must be the chooser, which wraps the actual
        // ACTION_SEND as its EXTRA_INTENT.
        val chooser = run.outsideIntents.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        // The shared stream must be the very media store row registered above, and a non-empty
        // saved shows that bytes were written to it.
        assertEquals(row, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertTrue(saved.size() > 0)
    }

    private fun open(): GoGreenActivity {
        // Signs in as 91230004, whose server data all the assertions rely on, then taps the event
        // banner and waits 3000 ms for Go Green to load.
        run.start().signIn("91230004")
        run.tap(run.current.findViewById(R.id.event_image_view)).settle(3000)
        return run.current as GoGreenActivity
    }

    private fun myResult(): android.app.Dialog {
        val entry = open().findViewById<View>(R.id.go_green_myresult)
        // The entry view must show exactly the one text My Result before it is tapped.
        assertEquals(listOf("My Result"), texts(entry))
        run.tap(entry)
        // The dialog opened by the tap is the latest one that ShadowDialog knows of.
        return ShadowDialog.getLatestDialog()
    }

    private fun join(dialog: android.app.Dialog, code: String) {
        // Sets the code text directly and taps confirm. The result shows in the same dialog, so
        // callers read that dialog's texts again afterwards.
        dialog.findViewById<EditText>(R.id.myresult_joincode_edtext).setText(code)
        run.tap(dialog.findViewById(R.id.myresult_joincode_confirm))
    }

    private fun openRanking(): GoGreenRankingActivity {
        // 2000 ms of settling lets the ranking screen fetch its data and fill its pages.
        run.tap(open().findViewById(R.id.go_green_ranking)).settle(2000)
        return run.current as GoGreenRankingActivity
    }

    /** What the ranking page [i] shows. */
    private fun page(ranking: GoGreenRankingActivity, i: Int): List<String> {
        // getItem(i) gives the fragment for page i. Its view must already exist, or requireView
        // throws.
        val pager = ranking.findViewById<ViewPager>(R.id.go_green_ranking_viewpager)
        return texts((pager.adapter as FragmentPagerAdapter).getItem(i).requireView()).filter { it.isNotEmpty() }
    }

    /**
     * A dialog's texts come from its window's decor view, which holds the whole dialog content.
     */
    private fun texts(d: android.app.Dialog) = texts(d.window!!.decorView)
}
