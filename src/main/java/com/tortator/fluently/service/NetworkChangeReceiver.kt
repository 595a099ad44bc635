/*
 * Broadcast receiver that checks connectivity on every broadcast it receives and posts one sticky
 * EventBus string when the active network is connected and another when it is not.
 */
package com.tortator.fluently.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (isNetworkConnected(context)) {
                EventBus.getDefault().postSticky("3")
            } else {
                EventBus.getDefault().postSticky("4")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * A null active network info counts as disconnected, and so does a NullPointerException while
     * reading it.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }
}
