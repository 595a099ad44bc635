/*
 * Forwards a row tap to the adapter, which opens the store page for the bound app's package.
 */
package com.common.ui.moreapp

import android.view.View

class AppClickListener(private val adapter: AppAdapter, private val appInfo: AppInfo) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.openAppStore(view.context, appInfo.packageName)
    }
}
