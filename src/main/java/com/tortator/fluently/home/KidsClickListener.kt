/*
 * Opens the target app, or its store page, through HomeActivity's companion launchTargetApp.
 */
package com.tortator.fluently.home

import android.view.View

internal class KidsClickListener(private val home: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        HomeActivity.launchTargetApp(home)
    }
}
