/*
 * Checks the app's start-up data work under Robolectric: the bundled database file is present,
 * lessons from the realtime database tree are stored, and the sync is skipped if the last one ran
 * within a day. The class sets up one tree before all its tests, and each test that swaps in
 * another tree gets the class tree back afterwards. The sync time is read straight from the app's
 * private shared preferences.
 */
package com.tortator.fluently

import android.content.Context
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataTest {
    companion object {
        /** The tree that each start of the app in this class syncs. */
        @BeforeClass
        @JvmStatic
        fun startTree() = useTree("""{"lessons": [{"id": 100, "name": "Weather", "catalog_id": 9}]}""")

        @AfterClass
        @JvmStatic
        fun noTree() {
            // Clears the URL property so that test classes run later in the same JVM do not see
            // this class's tree.
            System.clearProperty(FirebaseDatabase.URL_PROPERTY)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreStartTree() = startTree()

    private fun syncedAt() = app.getSharedPreferences("shared-pref-private-mode", Context.MODE_PRIVATE)
        .getLong("firebase_timestamp", 0)

    private fun setSyncedAt(time: Long) = app.getSharedPreferences("shared-pref-private-mode", Context.MODE_PRIVATE)
        .edit().putLong("firebase_timestamp", time).commit()

    @Test
    fun firstStartCopiesTheDatabaseAndSyncs() {
        assertTrue(app is EnglishApplication)
        assertTrue(app.getDatabasePath("englishfluentlyv4.db").isFile)
        // The sync finishes after start-up, so the test waits for catalog 9 to fill before
        // checking it.
        waitUntil { lessonsOf(9).isNotEmpty() }
        assertEquals("Weather", lessonsOf(9).single().name)
        assertTrue(syncedAt() > 0)
    }

    @Test
    fun syncRunsAtMostOnceADay() {
        val hourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        setSyncedAt(hourAgo)
        // Calls onCreate again to act as a second app start; an hour-old sync time is within the
        // day, so no sync runs and the stored time stays the same.
        app.onCreate()
        assertEquals(hourAgo, syncedAt())

        // Twenty-five hours is past the one-day limit, so this start syncs again and stores a
        // newer time.
        val dayAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)
        setSyncedAt(dayAgo)
        app.onCreate()
        assertTrue(syncedAt() > dayAgo)
    }

    @Test
    fun syncStoresNewLessonsNewestFirstAndKeepsStoredOnes() {
        syncTree("""{"lessons": [
            {"id": 1, "name": "A", "catalog_id": 4, "pdf_link": "a.pdf", "mp3_link": "a.mp3", "cover_image": "a.png"},
            {"id": 3, "name": "B", "catalog_id": 4}, {"id": 2, "name": "C", "catalog_id": 1}]}""")
        waitUntil { lessonsOf(1).isNotEmpty() }
        // Catalog 4 holds ids 1 and 3, and they come back sorted by id from highest to lowest, so
        // [3, 1]; id 2 belongs to catalog 1.
        assertEquals(listOf(3, 1), lessonsOf(4).map { it.id })
        with(lessonsOf(4)[1]) {
            assertEquals(listOf("A", "a.pdf", "a.mp3", "a.png"), listOf(name, pdfLink, mp3Link, coverImage))
            // Lessons from the tree are stored as not favorite.
            assertFalse(favorite)
        }

        // Id 1 is already stored, so its changed name is not written and it stays "A"; only the
        // new id 5 is added, which brings catalog 4 to three lessons.
        syncTree("""{"lessons": [{"id": 1, "name": "A changed", "catalog_id": 4}, {"id": 5, "name": "D", "catalog_id": 4}]}""")
        waitUntil { lessonsOf(4).size == 3 }
        assertEquals("A", lessonsOf(4).single { it.id == 1 }.name)
    }

    @Test
    fun syncParsingRules() {
        // A null entry is skipped, a lesson without an id gets -1, text values "4" and "12" are
        // read as numbers, a missing catalog_id gives catalog 0, and a missing pdf_link is stored
        // as the text "null".
        syncTree("""{"lessons": [null, {"name": "No id", "catalog_id": "4"}, {"id": "12", "name": "Text id"}]}""")
        waitUntil { lessonsOf(0).isNotEmpty() }
        assertEquals(-1, lessonsOf(4).single().id)
        with(lessonsOf(0).single()) {
            assertEquals(12, id)
            assertEquals("null", pdfLink)
        }
    }
}
