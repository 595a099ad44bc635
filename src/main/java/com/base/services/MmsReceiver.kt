/*
 * Receiver whose onReceive has an empty body, so each delivered broadcast has no effect.
 */
package com.base.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

    }
}
