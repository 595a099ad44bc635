/*
 * Tests the home screen: where each card leads, opening the other app or its store page depending
 * on what is installed, and leaving only on a second BACK within two seconds. JUnit makes a new
 * test-class instance for each test, so each test gets its own freshly set-up HomeActivity. Each
 * started intent is taken from Robolectric's queue of started activities and checked for its
 * target class, extras or data.
 */
package com.tortator.fluently

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.common.ui.moreapp.MoreAppsActivity
import com.tortator.fluently.home.HomeActivity
import com.tortator.fluently.v2lessons.LessonsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun cardsOpenTheirScreens() {
        // Each triple is a card's view id, the title it passes on and its catalog id.
        for ((card, title, catalogId) in listOf(Triple(R.id.podcast, "Podcast english", 3),
                Triple(R.id.voa, "VOA english", 4), Triple(R.id.bbc, "BBC english", 1))) {
            home.findViewById<View>(card).performClick()
            // nextStartedActivity removes the intent from the queue, so each loop pass sees only
            // its own card's start.
            val started = shadowOf(home).nextStartedActivity
            assertEquals(LessonsActivity::class.java.name, started.component!!.className)
            assertEquals(title, started.getStringExtra("title"))
            assertEquals(catalogId, started.getIntExtra("catalog_id", -1))
        }
        home.findViewById<View>(R.id.moreApp).performClick()
        assertEquals(MoreAppsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The ad view stays gone, as no ad loads in the test.
        assertEquals(View.GONE, home.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun kidsCardOpensTheOtherAppElseItsStorePage() {
        val kids = home.findViewById<View>(R.id.kids)
        kids.performClick()
        // By default Robolectric records any started intent without resolving it, so the first
        // click shows the market: link.
        assertEquals("market://details?id=com.edu.english_all_levels", shadowOf(home).nextStartedActivity.dataString)

        // Without a store app the market: link fails and the web page opens.
        val web = "http://play.google.com/store/apps/details?id=com.edu.english_all_levels"
        val packageManager = shadowOf(home.packageManager)
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // From here starting an intent that nothing resolves throws; only the web URL resolves, to
        // the fake browser, so the market: link fails and the web page is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        kids.performClick()
        assertEquals(web, shadowOf(home).nextStartedActivity.dataString)

        val launcher = ComponentName("com.edu.english_all_levels", "com.edu.english_all_levels.Main")
        // Once the package is installed with a launcher activity, the card starts that app
        // directly instead of a store page.
        packageManager.installPackage(PackageInfo().apply { packageName = launcher.packageName })
        packageManager.addActivityIfNotPresent(launcher)
        packageManager.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        kids.performClick()
        assertEquals(launcher, shadowOf(home).nextStartedActivity.component)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        home.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        // Letting two seconds pass ends the window, so the next BACK only shows the warning again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.onBackPressed()
        assertFalse(home.isFinishing)
        // This BACK comes right after the last one, within two seconds, so the screen finishes.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
