/*
 * Tests the lesson and podcast lists backed by the local lesson store: which catalog each shows,
 * its order, opening a lesson's detail screen, leaving the screen, and the load-more trigger of
 * LoadMoreRecyclerView. shownList waits for an adapter and drains the main looper so rows are laid
 * out; titles and openedLesson then read the visible rows and the started detail intent. Lessons
 * are stored before each screen is built, so the first load already includes them.
 */
package com.tortator.fluently

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.base.database.PodLesson
import com.base.widget.LoadMoreRecyclerView
import com.tortator.fluently.adapter.MissionAdapter
import com.tortator.fluently.detail.DetailActivity
import com.tortator.fluently.v2lessons.LessonsActivity
import com.tortator.fluently.v3podcast.PodcastActity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private fun shownList(activity: Activity, listId: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(listId)
        // The adapter is set after loading, so the list has no rows until it appears; idling then
        // lets layout create the row views.
        waitUntil { list.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }

    private fun openedLesson(activity: Activity): Int {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        // The detail intent carries the whole lesson as a serializable extra; only its id is
        // returned.
        return (started.getSerializableExtra("lesson") as PodLesson).id
    }

    @Test
    fun lessonListShowsItsCatalogNewestFirstAndOpensALesson() {
        // Only the two catalog 4 lessons should show, highest id first, so "New" (id 2) before
        // "Old" (id 1).
        store(lesson(1, "Old", 4), lesson(2, "New", 4), lesson(3, "Other", 1))
        val intent = Intent(RuntimeEnvironment.getApplication(), LessonsActivity::class.java)
            .putExtra("title", "VOA english").putExtra("catalog_id", 4)
        val activity = Robolectric.buildActivity(LessonsActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("VOA english", toolbar.title)
        val list = shownList(activity, R.id.rvMissionList)
        assertEquals(listOf("New", "Old"), titles(list))
        list.getChildAt(0).performClick()
        assertEquals(2, openedLesson(activity))

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lessonListWithoutCatalogFinishes() {
        // With no catalog_id extra the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(LessonsActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun podcastListShowsCatalogThreeAndExitsOnBackTwice() {
        // The podcast screen shows catalog 3 only, so the VOA lesson in catalog 4 is left out.
        store(lesson(5, "Podcast", 3), lesson(6, "VOA", 4))
        val activity = Robolectric.buildActivity(PodcastActity::class.java).setup().get()
        val list = shownList(activity, R.id.rvLessons)
        assertEquals(listOf("Podcast"), titles(list))
        list.getChildAt(0).performClick()
        assertEquals(5, openedLesson(activity))

        // BACK works as on the home screen: after a two-second pause the next BACK only warns, and
        // a second one right after it finishes.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadMoreRunsOnDownwardScrollsNearTheEnd() {
        val activity = Robolectric.buildActivity(PodcastActity::class.java).setup().get()
        val list = shownList(activity, R.id.rvLessons) as LoadMoreRecyclerView
        var loads = 0
        list.loadmore = { loads++ }
        // Twenty rows replace whatever the screen loaded, so there is content to scroll through.
        list.adapter = MissionAdapter().apply { missions = MutableList(20) { lesson(it, "Lesson $it", 3) } }
        shadowOf(Looper.getMainLooper()).idle()
        // A 10 px scroll stays far from the end, so nothing loads.
        list.scrollBy(0, 10)
        assertEquals(0, loads)
        // A 100 000 px scroll reaches the end and loads once.
        list.scrollBy(0, 100_000)
        assertEquals(1, loads)
        // A scroll upward never loads, even near the end.
        list.scrollBy(0, -100)
        assertEquals(1, loads)
    }
}
