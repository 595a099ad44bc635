/*
 * Handles toolbar navigation clicks by delegating to the activity's goBack method.
 */
package com.tortator.fluently.v2lessons

import android.view.View

internal class NavigationClickListener(private val activity: LessonsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.goBack()
    }
}
