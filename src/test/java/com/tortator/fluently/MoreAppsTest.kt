/*
 * Tests the more-apps screen: it shows the title "More App", lists every entry of AppCatalog in
 * order, opens the store page of a tapped entry, and finishes when the toolbar's home button is
 * chosen.
 */
package com.tortator.fluently

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.ui.moreapp.AppCatalog
import com.common.ui.moreapp.MoreAppsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MoreAppsTest {
    @Test
    fun listsTheCatalogAndOpensStorePages() {
        val activity = Robolectric.buildActivity(MoreAppsActivity::class.java).setup().get()
        assertEquals("More App", activity.supportActionBar!!.title)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvMoreApp)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleApp).text }
        // Rows are in the same order as AppCatalog.apps.values.
        assertEquals(AppCatalog.apps.values.map { it.name }, titles)

        // The second row is tapped and should open its store link.
        list.getChildAt(1).performClick()
        assertEquals("market://details?id=daily.english.conversation", shadowOf(activity).nextStartedActivity.dataString)
        // Passing the home item straight to onOptionsItemSelected acts like a tap on the toolbar's
        // up button.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }
}
