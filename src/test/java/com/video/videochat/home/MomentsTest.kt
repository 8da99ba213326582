/*
 * Logs in a visitor, opens MainActivity's moments tab and compares the first row with the newest
 * moment the backend holds, then likes and comments on it. serverMoments reads the backend's
 * moment page for this user directly, so each check compares the screen with server state. find
 * walks the whole fragment tree, child managers included, to reach the list and the comment sheet.
 */
package com.video.videochat.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.video.videochat.R
import com.video.videochat.TestServer
import com.video.videochat.TestServer.waitUntil
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.fragment.CommentDialogFragment
import com.video.videochat.home.fragment.DynamicStoryListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubs.server.BackendServer

/** The home moments tab loads everyone's moments from the server; a moment is liked and commented (CommentDialogFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MomentsTest {

    private val backend get() = BackendServer.backend!!
    /**
     * Evaluated on each use, so it follows whichever user UserConfig holds at that moment.
     */
    private val me get() = backend.user(UserConfig.userId!!)!!

    @Test
    fun aMomentIsLikedAndCommentedFromTheMomentsTab() {
        val login = TestServer.loginNewVisitor()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = screen.get()
        main.findViewById<View>(R.id.tab_3).performClick()
        // Read before any tap, so the like and comment counts below start from the values before
        // the taps.
        val newest = serverMoments().first()
        waitUntil { find<DynamicStoryListFragment>(main)?.view != null }
        val rv = find<DynamicStoryListFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        // A function, not a value, because the row's view holder can be rebound after each update.
        fun row() = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(newest.get("content").asString, row().findViewById<TextView>(R.id.tv_content).text.toString())
        // a picture moment shows its pictures
        assertEquals(newest.getAsJsonArray("momentMediaUrl").size(), row().findViewById<RecyclerView>(R.id.rlv_list).adapter!!.itemCount)

        val likes = newest.get("likeCount").asInt
        row().findViewById<View>(R.id.iv_like).performClick()
        // Waits on the server, not the screen, then checks that both the server's count and the
        // row's text rose by one.
        waitUntil { serverMoments().first().get("isLike").asInt == 1 }
        assertEquals(likes + 1, serverMoments().first().get("likeCount").asInt)
        assertEquals((likes + 1).toString(), row().findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertTrue(row().findViewById<View>(R.id.iv_like).isSelected)

        val comments = newest.get("commentCount").asInt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list drops a second tap within its click throttle
        row().findViewById<View>(R.id.iv_comment).performClick()
        waitUntil { find<CommentDialogFragment>(main)?.view != null }
        val sheet = find<CommentDialogFragment>(main)!!.requireView()
        sheet.findViewById<EditText>(R.id.et_text_input).setText("Lovely view")
        sheet.findViewById<View>(R.id.iv_send).performClick()
        val list = sheet.findViewById<RecyclerView>(R.id.rlv_list)
        // The first comment row must show the sent text, so a new comment is listed first.
        waitUntil { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text == "Lovely view" }
        assertEquals(comments + 1, serverMoments().first().get("commentCount").asInt)
        assertEquals((comments + 1).toString(), row().findViewById<TextView>(R.id.tv_comment_count).text.toString())
        screen.destroy()
    }

    /**
     * Recurses into each fragment's child manager, listing each parent before its nested
     * fragments, depth first.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Returns the first fragment of type T in that order, or null while none is attached.
     */
    private inline fun <reified T : Fragment> find(main: FragmentActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** Everyone's moments as the server holds them for this user, newest first. */
    private fun serverMoments() = backend.momentPage(me, JsonObject())
        .getAsJsonArray("records").map { it.asJsonObject.getAsJsonObject("moment") }
}
