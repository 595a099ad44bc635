/*
 * Builds and cancels the app's single media-style playback notification, always posted under
 * FLUENTLY_ID so that each new build replaces the last. The companion holds the notification
 * manager and the two service pending intents in lateinit fields. buildNotification fills all of
 * them through initIntents before use, while cancelNotification sets only the manager. The one
 * action button sends a play or pause intent to EnglishPlayerService, whose handleAction calls
 * buildNotification again with the new state, so the button flips between play and pause.
 */
package com.tortator.fluently.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.tortator.fluently.R
import com.tortator.fluently.home.HomeActivity

class NotificationHelper {
    companion object PlaybackNotifier {
        private val vendorNames = arrayOf("ale", "huawei", "samsung")
        const val FLUENTLY_ID = 412
        private lateinit var pauseIntent: PendingIntent
        private lateinit var playIntent: PendingIntent
        private lateinit var notificationManager: NotificationManager

        fun buildNotification(context: Context, paused: Boolean, title: String): Notification? {
            initIntents(context)
            // API 26 and later show a notification only on a channel that exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Running this on every build is allowed, because creating a channel whose ID
                // already exists does not add a second one.
                notificationManager.createNotificationChannel(NotificationChannel("com.tortator.fluently",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            }

            // The builder's channel ID has to match the ID of the channel created above.
            val mBuilder = NotificationCompat.Builder(context, "com.tortator.fluently")

            val actionsToShow = addPlayPauseAction(mBuilder, paused)

            val style = MediaStyle()
            // Index 0 is the single play or pause action, so that button also shows in the compact
            // view.
            style.setShowActionsInCompactView(actionsToShow)
            style.setShowCancelButton(true)
            style.setMediaSession(null)
            mBuilder.setStyle(style)
            mBuilder.setColor(Color.GREEN)

            // While playing, the notification is ongoing and cannot be swiped away. Once paused it
            // can be dismissed, and tapping it opens HomeActivity and clears it.
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(context))
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(!paused)
                .setContentText(title)

            // cancelNotification removes this same ID.
            notificationManager.notify(FLUENTLY_ID, mBuilder.build())
            return null
        }

        /**
         * Fetches the manager itself, so cancelling works even if buildNotification has never run.
         */
        fun cancelNotification(context: Context) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(FLUENTLY_ID)
        }

        // Adds the play or pause action and returns its index for the compact view
        private fun addPlayPauseAction(builder: NotificationCompat.Builder, paused: Boolean): Int {
            // A paused player shows a play button and a playing one shows pause, and each button
            // sends the matching action string to the service.
            if (paused) {
                builder.addAction(R.drawable.ic_play, "com.tortator.fluently.play", playIntent)
            } else {
                builder.addAction(R.drawable.ic_pause, "com.tortator.fluently.pause", pauseIntent)
            }
            return 0
        }

        /**
         * FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
         * SINGLE_TOP reuses a HomeActivity that is already on top of the stack.
         */
        private fun createContentIntent(context: Context): PendingIntent {
            val openUI = Intent(context, HomeActivity::class.java)
            openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            openUI.putExtra("EXTRA_START_FULLSCREEN", true)
            return PendingIntent.getActivity(context, 999, openUI, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        private fun buildServiceIntent(context: Context, action: String): Intent {
            val intent = Intent(context, EnglishPlayerService::class.java)
            intent.action = action
            return intent
        }

        /**
         * The play and pause intents share request code 999 but differ by action, which pending
         * intent matching compares, so they stay two separate intents. FLAG_UPDATE_CURRENT reuses
         * each one if it already exists.
         */
        private fun initIntents(context: Context) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            pauseIntent = PendingIntent.getService(context, 999,
                buildServiceIntent(context, "com.tortator.fluently.pause"), PendingIntent.FLAG_UPDATE_CURRENT)

            playIntent = PendingIntent.getService(context, 999,
                buildServiceIntent(context, "com.tortator.fluently.play"), PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
