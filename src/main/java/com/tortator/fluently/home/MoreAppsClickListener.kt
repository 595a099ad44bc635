/*
 * Opens MoreAppsActivity with no extras, since the configurer step is a no-op. Request code -1
 * means no result returns, so it acts as a plain start.
 */
package com.tortator.fluently.home

import android.content.Intent
import android.view.View
import com.common.ui.moreapp.MoreAppsActivity

internal class MoreAppsClickListener(private val home: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val launchConfigurer: (Intent) -> Unit = EmptyIntentConfigurer
        val launchIntent = Intent(home, MoreAppsActivity::class.java)
        launchConfigurer(launchIntent)
        home.startActivityForResult(launchIntent, -1, null)
    }
}
