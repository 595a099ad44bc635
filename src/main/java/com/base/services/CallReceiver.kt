/*
 * Reacts to phone-state broadcasts. Any other action returns at once, and only the ringing state
 * reads the incoming caller number from the intent.
 */
package com.base.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

class CallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "android.intent.action.PHONE_STATE") {
            return
        }
        // Throws a NullPointerException if the broadcast carries no extras.
        val state = intent.extras!!.getString(TelephonyManager.EXTRA_STATE)
        // Acts only while ringing; a missing incoming number extra is skipped.
        if (state == TelephonyManager.EXTRA_STATE_RINGING) {
            val numberPhone = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            numberPhone?.takeLast(9)
        }
    }
}
