/*
 * Keeps the device SMS provider in step with SMS events. A received message is written to the
 * inbox as one unread row, and a send result updates the matching row under the sent URI.
 * onReceive first requires the READ_SMS permission, then routes by action string to
 * saveIncomingSms or handleSentResult.
 */
package com.base.services

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsMessage

import androidx.core.content.ContextCompat

class SmsReceiver : BroadcastReceiver() {

    /**
     * Stores an incoming SMS as one unread row in the inbox provider.
     */
    private fun saveIncomingSms(context: Context, intent: Intent) {
        val bundle = intent.extras
        // Throws if the intent has no extras or no pdus entry, and each element must be a raw PDU
        // byte array or the cast fails.
        val pdus = bundle!!.get("pdus") as Array<Any>

        // A message split into several PDUs is joined into one row.
        var phoneNumber: String? = null
        var body = ""
        for (pdu in pdus) {
            val sms = SmsMessage.createFromPdu(pdu as ByteArray)
            // The sender is overwritten for each PDU, so the row keeps the address from the last
            // PDU, while the bodies are joined in array order.
            phoneNumber = sms.displayOriginatingAddress
            body += sms.displayMessageBody
        }

        val values = ContentValues()
        values.put("address", phoneNumber)
        values.put("body", body)
        values.put("read", false) // Mark as unread
        context.contentResolver.insert(Uri.parse("content://sms/inbox"), values)
    }

    /**
     * Expects a ContentValues under "msg" that carries at least address and date, because those
     * two values select the rows to update. When the extras or "msg" are absent, nothing happens.
     */
    private fun handleSentResult(context: Context, intent: Intent?) {
        System.out.println("gi DAY ")
        val data = intent?.extras?.getParcelable<ContentValues>("msg")
        if (data != null) {

            // Any result other than RESULT_OK is recorded as failed, whatever the specific error
            // code.
            if (resultCode == Activity.RESULT_OK) {
                // SMS sent successfully
                data.put("type", Telephony.Sms.MESSAGE_TYPE_SENT) // Set the message type to "sent"
                context.contentResolver.update(
                        Uri.parse("content://sms/sent"),
                        data,
                        "address=? AND date=?",
                        arrayOf(data.get("address").toString(), data.get("date").toString())
                )
            } else {
                // SMS send failed
                data.put("type", Telephony.Sms.MESSAGE_TYPE_FAILED) // Set the message type to "failed"
                context.contentResolver.update(
                        Uri.parse("content://sms/sent"),
                        data,
                        "address=? AND date=?",
                        arrayOf(data.get("address").toString(), data.get("date").toString())
                )
            }
        }


    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without READ_SMS neither action is handled, so nothing is stored or updated.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted
            return
        }
        // Actions other than these two fall through the when and are ignored.
        when (intent.action) {
            "android.provider.Telephony.SMS_RECEIVED" -> {
                saveIncomingSms(context, intent)
            }
            "SMS_SENT" -> {
                handleSentResult(context, intent)
            }
        }
    }


}
