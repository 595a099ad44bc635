/*
 * Rebroadcasts each intent it receives through the app-local broadcast manager with a boolean
 * connection-status extra. In-app listeners then learn whether a connected network is active
 * without querying the system themselves.
 */
package com.base.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // True only when an active network exists and reports that it is connected; with no active
        // network the value is false.
        val isConnected: Boolean = activeNetwork?.isConnected == true

        // Local receivers must register for the incoming intent's own action, because that same
        // intent is re-sent with the extra added.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent.putExtra("connection-status", isConnected))
    }
}
