/*
 * Drives the com.base.services receivers, either through real broadcasts delivered by idling the
 * main looper or by calling onReceive directly. A connectivity change is re-sent as a local
 * broadcast and also posted as a sticky EventBus String. SMS receipt and send results show up as
 * insert and update statements recorded by the shadow content resolver, and only when READ_SMS is
 * granted. The call receiver is only required not to throw, and the permissions guarding the MMS
 * receiver and the headless SMS service are read from the manifest.
 */
package com.tortator.fluently

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.base.services.CallReceiver
import com.base.services.HeadlessSmsSendService
import com.base.services.MmsReceiver
import com.base.services.SmsReceiver
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver get() = shadowOf(app.contentResolver)

    // SMS-DELIVER from "12345678", GSM 7-bit text "hellohello".
    private val pdu = "00040881214365870000521011214300000AE8329BFD4697D9EC37"

    @After
    fun clearSticky() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * A null state removes the active network entirely; any other state sets an available Wi-Fi
     * NetworkInfo in that state.
     */
    private fun network(state: NetworkInfo.State?) = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        .setActiveNetworkInfo(state?.let { ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, it) })

    /** Sends a connectivity change through the manifest receivers; returns the locally re-sent status. */
    private fun connectivityChange(): Boolean? {
        var status: Boolean? = null
        // Listens locally for the same action, catching what the manifest receiver re-sends along
        // with its "connection-status" extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { status = i.extras!!.get("connection-status") as Boolean }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling delivers the system broadcast and then the local one; without it, `status` would
        // still be null.
        shadowOf(Looper.getMainLooper()).idle()
        return status
    }

    @Test
    fun connectivityChangeReportsTheActiveNetwork() {
        network(NetworkInfo.State.CONNECTED)
        // A connected network reports true and posts "3"; both a disconnected network and no
        // network report false and post "4".
        assertEquals(true, connectivityChange())
        assertEquals("3", EventBus.getDefault().getStickyEvent(String::class.java))
        for (state in listOf(NetworkInfo.State.DISCONNECTED, null)) {
            network(state)
            assertEquals(false, connectivityChange())
            assertEquals("4", EventBus.getDefault().getStickyEvent(String::class.java))
        }
    }

    /**
     * Turns each pair of hex digits into one byte, so "0A" becomes 10.
     */
    private fun bytes(hex: String) = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * The "format" extra sits beside "pdus" as in the platform's SMS_RECEIVED broadcast.
     */
    private fun smsReceived() = app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
        .putExtra("pdus", arrayOf<Any>(bytes(pdu))).putExtra("format", "3gpp"))

    @Test
    fun incomingSmsIsStoredUnreadInTheInbox() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        smsReceived()
        shadowOf(Looper.getMainLooper()).idle()
        // `single()` requires exactly one insert.
        val row = resolver.insertStatements.single()
        assertEquals("content://sms/inbox", row.uri.toString())
        assertEquals("12345678", row.contentValues.getAsString("address"))
        assertEquals("hellohello", row.contentValues.getAsString("body"))
        // The new row must be stored unread.
        assertEquals(false, row.contentValues.getAsBoolean("read"))
    }

    @Test
    fun multipartSmsIsStoredAsOneRow() {
        // SMS-DELIVER parts from "12345678": a concatenation header (reference 1, 2 parts) and UCS-2 text.
        fun part(seq: Int, text: String) = bytes("0044088121436587000852101121430000%02X0500030102%02X".format(6 + 2 * text.length, seq) +
            text.map { "%04X".format(it.code) }.joinToString(""))
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        // Called directly and without a "format" extra, so this also covers a bare "pdus" intent.
        SmsReceiver().onReceive(app, Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(part(1, "hello "), part(2, "world"))))
        val row = resolver.insertStatements.single()
        assertEquals("12345678", row.contentValues.getAsString("address"))
        // Both parts are joined in sequence order into a single row.
        assertEquals("hello world", row.contentValues.getAsString("body"))
    }

    @Test
    fun smsIsIgnoredWithoutReadSmsPermissionOrForOtherActions() {
        smsReceived()
        shadowOf(Looper.getMainLooper()).idle()
        // Without READ_SMS, the broadcast stores nothing.
        assertTrue(resolver.insertStatements.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        // Even with the permission, an unrelated action causes neither an insert nor an update,
        // despite carrying "pdus" and "msg".
        SmsReceiver().onReceive(app, Intent("OTHER").putExtra("pdus", arrayOf<Any>()).putExtra("msg", ContentValues()))
        assertTrue(resolver.insertStatements.isEmpty() && resolver.updateStatements.isEmpty())
    }

    @Test
    fun sentSmsIsMarkedSentOrFailedByTheResultCode() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        // The ordered broadcast's initial result code is what the receiver reads: RESULT_OK must
        // set type 2 and RESULT_CANCELED type 5.
        for ((i, pair) in listOf(Activity.RESULT_OK to 2, Activity.RESULT_CANCELED to 5).withIndex()) {
            val (code, type) = pair
            val msg = ContentValues().apply { put("address", "12345678"); put("date", 42L) }
            app.sendOrderedBroadcast(Intent("SMS_SENT").putExtra("msg", msg), null, null, null, code, null, null)
            shadowOf(Looper.getMainLooper()).idle()
            // The count is cumulative, so each broadcast must add exactly one update.
            assertEquals(i + 1, resolver.updateStatements.size)
            val update = resolver.updateStatements.last()
            assertEquals("content://sms/sent", update.uri.toString())
            assertEquals(type, update.contentValues.getAsInteger("type"))
            assertEquals("address=? AND date=?", update.where)
            // The row is matched by address and date, with the Long date 42 passed as the string
            // "42".
            assertEquals(listOf("12345678", "42"), update.selectionArgs.toList())
        }
    }

    @Test
    fun callReceiverActsOnlyOnRinging() {
        fun call(action: String, state: String, number: String? = null) = CallReceiver().onReceive(app,
            Intent(action).putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        val phoneState = TelephonyManager.ACTION_PHONE_STATE_CHANGED
        call(phoneState, TelephonyManager.EXTRA_STATE_RINGING, "+441234567890")
        call(phoneState, TelephonyManager.EXTRA_STATE_RINGING)
        call(phoneState, TelephonyManager.EXTRA_STATE_IDLE)
        call("OTHER", TelephonyManager.EXTRA_STATE_RINGING)
    }

    @Test
    fun mmsReceiverAndHeadlessSmsServiceAreDeclared() {
        val pm = app.packageManager
        // The package manager reads these permissions from the merged manifest declarations.
        assertEquals(Manifest.permission.BROADCAST_WAP_PUSH,
            pm.getReceiverInfo(ComponentName(app, MmsReceiver::class.java), 0).permission)
        assertEquals(Manifest.permission.SEND_RESPOND_VIA_MESSAGE,
            pm.getServiceInfo(ComponentName(app, HeadlessSmsSendService::class.java), 0).permission)
    }
}
