/*
 * Robolectric tests of the inbox list. Each test signs in through AppRun, opens the inbox from the
 * navigation menu and reads rows by scrolling the RecyclerView one position at a time, since only
 * laid-out rows can be inspected. Rows are acted on through their main, remove and unread views,
 * removal is answered in an AlertDialog, and the unread total is read from Memory.UserInfo after
 * going back. The server can be fed extra messages to exercise page loading.
 */
package com.zenleno

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InboxTest {
    private val run = AppRun()
    /**
     * A getter, so every use casts whichever activity AppRun currently has on top.
     */
    private val nav get() = run.current as NavigationActivity

    @After
    fun stop() = run.stop()

    private fun openInbox(): RecyclerView {
        shadowOf(nav).clickMenuItem(R.id.inbox)
        run.settle()
        return fragments(nav.supportFragmentManager).filterIsInstance<InboxFragment>().single()
            .requireView().findViewById(R.id.inbox_list_view)
    }

    /**
     * Only the children the RecyclerView has laid out, that is, the rows on screen now.
     */
    private fun shown(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Scrolls the list from the top as far as needed, as a user would, to find a message's row. */
    private fun row(list: RecyclerView, title: String): View {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            run.settle(200)
            // Returns at the first scroll step where the row shows up.
            shown(list).firstOrNull { texts(it).contains(title) }?.let { return it }
        }
        throw AssertionError("no message $title")
    }

    /** Every title the list shows, top to bottom, scrolling through it. */
    private fun titles(list: RecyclerView): List<String> {
        // A linked set keeps first-seen order and drops titles seen again, since rows stay on
        // screen between steps; two messages sharing a title would count once.
        val seen = linkedSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            run.settle(200)
            // Rows without the title view are skipped.
            seen += shown(list).mapNotNull { it.findViewById<android.widget.TextView>(R.id.title_text_ivew)?.text?.toString() }
        }
        return seen.toList()
    }

    private fun back() {
        nav.onBackPressedDispatcher.onBackPressed()
        run.settle()
    }

    private fun answerRemoveDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        run.settle()
    }

    @Test
    fun openingReadsAMessageSwipingDeletesOneAndTheUnreadCountGoesDown() {
        run.start().signIn()
        assertEquals(3, Memory.UserInfo.unreadMessage)
        var list = openInbox()
        assertEquals(listOf("Go Green is back", "New gifts", "Welcome!"), titles(list))
        row(list, "Welcome!").findViewById<View>(R.id.ly_main).performClick()
        run.settle()
        // ly_point becomes invisible once the message has been read.
        assertEquals(View.INVISIBLE, row(list, "Welcome!").findViewById<View>(R.id.ly_point).visibility)
        row(list, "New gifts").findViewById<View>(R.id.ly_remove).performClick()
        answerRemoveDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Go Green is back", "Welcome!"), titles(list))
        back()
        // Three were unread at sign-in; opening Welcome read one and removing New gifts took
        // another, leaving 1.
        assertEquals(1, Memory.UserInfo.unreadMessage)
        list = openInbox()
        // The removal is still there when the inbox is opened again.
        assertEquals(listOf("Go Green is back", "Welcome!"), titles(list))
    }

    @Test
    fun messagesComeTenAPageAndTheNextPageFollowsOnScrolling() {
        run.start().signIn()
        (1..10).forEach { run.server.sendMessage("85291234567", "Notice $it", "Message $it", it) }
        val list = openInbox()
        // The first ten rows are the new notices; the full scroll must also bring in the next page
        // with the three earlier messages.
        assertEquals((1..10).map { "Notice $it" }, titles(list).take(10))
        assertEquals((1..10).map { "Notice $it" } + listOf("Go Green is back", "New gifts", "Welcome!"), titles(list))
    }

    @Test
    fun removingCanBeCancelledAndAReadMessageCanBeMarkedUnreadAgain() {
        run.start().signIn()
        val list = openInbox()
        row(list, "Welcome!").findViewById<View>(R.id.ly_remove).performClick()
        // Cancelling keeps Welcome, so row() still finds it below.
        answerRemoveDialog(DialogInterface.BUTTON_NEGATIVE)
        row(list, "Welcome!").findViewById<View>(R.id.ly_main).performClick()
        run.settle()
        row(list, "Welcome!").findViewById<View>(R.id.ly_unread).performClick()
        run.settle()
        assertEquals(View.VISIBLE, row(list, "Welcome!").findViewById<View>(R.id.ly_point).visibility)
        back()
        // Welcome was read and then marked unread again, so the count is back to its starting 3.
        assertEquals(3, Memory.UserInfo.unreadMessage)
    }
}
