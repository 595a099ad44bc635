/*
 * Service with no binding and no work of its own; onBind returns null, so binding yields no
 * interface.
 */
package com.base.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class HeadlessSmsSendService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
