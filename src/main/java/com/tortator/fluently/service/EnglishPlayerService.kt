/*
 * Plays one audio URL through a MediaPlayer in a service that clients both bind to and start. A
 * caller sets sourceUrl and title, then calls startPlayback, which resets the player, requests
 * audio focus and prepares asynchronously. onPrepared starts playback, sets prepared and posts a
 * sticky EventBus string, and onCompletion posts another. pauseOrResume and seekRelative do
 * nothing until prepared is true. Audio focus changes duck, pause or resume the player, and play
 * or pause intents from the notification arrive through onStartCommand.
 */
package com.tortator.fluently.service

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException

class EnglishPlayerService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener {
    var sourceUrl = ""
    var nextUrl = ""
    var title = ""
    var mediaPlayer: MediaPlayer? = null
        private set
    private lateinit var audioManager: AudioManager
    /**
     * True only when a focus loss paused a playing player. AUDIOFOCUS_GAIN resumes playback just
     * in that case and then clears the flag.
     */
    private var pausedByFocusLoss = false
    /**
     * False from each reset in startPlayback until onPrepared, so controls never act on a player
     * that is still preparing.
     */
    private var prepared = false
    val isPrepared: Boolean
        get() = prepared
    private var binder: IBinder = LocalBinder()

    /**
     * Also initialises audioManager, which onDestroy needs. onCreate calls this, so the lateinit
     * is set before any later use.
     */
    private fun obtainAudioFocus() {
        audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * Routes the prepared, completion, error and buffering callbacks to this service and keeps a
     * partial wake lock while playing.
     */
    private fun configurePlayer() {
        if (mediaPlayer != null) {
            // player configuration
            mediaPlayer!!.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

            // listeners
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnCompletionListener(this)
            mediaPlayer!!.setOnErrorListener(this)
            mediaPlayer!!.setOnBufferingUpdateListener(this)
        }
    }

    fun startPlayback() {
        if (mediaPlayer == null) {
            configurePlayer()
        }
        // reset returns the MediaPlayer to idle, the only state where setDataSource is accepted,
        // so any earlier source is dropped here.
        mediaPlayer!!.reset()
        // Controls wait for the new source's onPrepared.
        prepared = false
        // With no URL the player stays idle and prepared stays false, so pause, resume and seek
        // are ignored.
        if (sourceUrl.isEmpty()) return
        // request audio focus
        obtainAudioFocus()

        // set data source
        try {
            mediaPlayer!!.setDataSource(sourceUrl)
        } catch (e: IOException) {
            e.printStackTrace()
            // The player stays idle, where prepareAsync is not allowed.
            return
        }

        // prepare asynchronous
        mediaPlayer!!.prepareAsync()
    }

    /**
     * Each branch catches IllegalStateException, which isPlaying throws on a player that is not
     * initialised or has been released.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // A duckable loss lowers a playing player to a tenth of full volume and keeps it running.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) try {
            if (mediaPlayer == null) return
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.setVolume(0.1f, 0.1f)
            }
        } catch (e: IllegalStateException) {
            return
        }
        // Transient and permanent losses pause alike and set pausedByFocusLoss, so a later gain
        // resumes playback.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) try {
            if (mediaPlayer == null) return
            if (mediaPlayer!!.isPlaying) {
                pausedByFocusLoss = true
                pauseOrResume(true)
            }
        } catch (e: IllegalStateException) {
            return
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) try {
            if (mediaPlayer == null) return
            if (mediaPlayer!!.isPlaying) {
                pausedByFocusLoss = true
                pauseOrResume(true)
            }
        } catch (e: IllegalStateException) {
            return
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) try {
            if (mediaPlayer == null) {
                configurePlayer()
                return
            }
            // Full volume returns after ducking too. A pause the user chose leaves pausedByFocusLoss
            // false, so playback stays paused.
            mediaPlayer!!.setVolume(1f, 1f)
            if (!mediaPlayer!!.isPlaying && pausedByFocusLoss) {
                pauseOrResume(false)
                pausedByFocusLoss = false
            }
        } catch (e: IllegalStateException) {
            return
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}
    /**
     * Rewinds to the start so that a later resume replays from zero, then removes the
     * notification.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        EventBus.getDefault().postSticky("1")
        mediaPlayer!!.seekTo(0)
        NotificationHelper.cancelNotification(this)
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        mediaPlayer = MediaPlayer()
        configurePlayer()
        obtainAudioFocus()
    }

    /**
     * Unregisters first, so no event reaches the service once the player is released.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mediaPlayer!!.release()
        audioManager.abandonAudioFocus(this)
        super.onDestroy()
    }

    /**
     * Returning false tells MediaPlayer that the error was not handled, so it then calls
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * prepared becomes true only after start, once the player accepts pause, resume and seek
     * calls.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        EventBus.getDefault().postSticky("2")
        mp!!.start()
        prepared = true
    }

    /**
     * With START_NOT_STICKY the system does not recreate the service after killing it unless new
     * intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            handleAction(intent)
        }
        return START_NOT_STICKY
    }

    /**
     * Resuming requests audio focus again before start. Any exception drops the notification
     * instead of propagating.
     */
    fun pauseOrResume(pause: Boolean) {
        try {
            // Before the current source's onPrepared, pause and resume requests are ignored.
            if (!prepared) return
            if (pause) {
                mediaPlayer!!.pause()
                return
            }
            obtainAudioFocus()
            mediaPlayer!!.start()
        } catch (e: Exception) {
            NotificationHelper.cancelNotification(this)
        }
    }

    /**
     * Moves 10,000 ms and clamps to the track. At 55,000 ms of a 60,000 ms track, forward gives
     * 65,000, which is past the end, so it seeks to 60,000. Back from 4,000 gives -6,000, so it
     * seeks to 0.
     */
    fun seekRelative(seekForward: Boolean) {
        if (!prepared) return
        if (seekForward) {
            if (mediaPlayer!!.currentPosition + 10000 >= mediaPlayer!!.duration) {
                mediaPlayer!!.seekTo(mediaPlayer!!.duration)
            } else mediaPlayer!!.seekTo(mediaPlayer!!.currentPosition + 10000)
        } else {
            if (mediaPlayer!!.currentPosition - 10000 <= 0) {
                mediaPlayer!!.seekTo(0)
            } else mediaPlayer!!.seekTo(mediaPlayer!!.currentPosition - 10000)
        }
    }

    private fun handleAction(intent: Intent) {
        // play or pause as requested by the notification actions
        var play = false
        var pause = false

        // A missing action ends here. An action that matches neither string leaves both flags
        // false and changes nothing.
        val action = intent.action ?: return
        when (action) {
            "com.tortator.fluently.play" -> {
                play = true
                pause = false
            }
            "com.tortator.fluently.pause" -> {
                play = false
                pause = true
            }
        }
        // The notification is redrawn for the new state before the player is toggled, and its
        // paused flag selects the play button.
        if (pause) {
            NotificationHelper.buildNotification(applicationContext, true, title)
            pauseOrResume(true)
        }
        if (play) {
            NotificationHelper.buildNotification(applicationContext, false, title)
            pauseOrResume(false)
        }
    }

    /**
     * Gives in-process clients that bind to the service a direct reference to it.
     */
    inner class LocalBinder : Binder() {
        val service: EnglishPlayerService
            get() = this@EnglishPlayerService
    }

    @Subscribe
    fun onEvent(event: String) {}
}
