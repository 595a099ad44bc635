/*
 * Tests EnglishPlayerService under Robolectric, where the shadow MediaPlayer finishes preparing
 * only when the main looper is idled. So `starting()` returns a service that is still preparing,
 * and `playing()` returns one that is already playing. The tests cover the controls before and
 * after preparation, ten-second seeks, audio focus, notification actions, track completion and the
 * notification's content. Each source URL gets shadow media info before the service uses it. The
 * service's status arrives as sticky String events on the shared default EventBus, which are
 * cleared after every test.
 */
package com.tortator.fluently

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import com.tortator.fluently.home.HomeActivity
import com.tortator.fluently.service.EnglishPlayerService
import com.tortator.fluently.service.NotificationHelper
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Nothing is fetched from this URL; ShadowMediaPlayer answers with the media info registered
     * for its DataSource.
     */
    private val url = "http://localhost/lesson.mp3"
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Reads the most recent sticky String event on the default EventBus, or null if none has been
     * posted.
     */
    private val sticky get() = EventBus.getDefault().getStickyEvent(String::class.java)

    @After
    fun cleanUp() {
        // The default EventBus lives for the whole process, so without this the next test's
        // `sticky` could read this test's last status.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** A service told to play the URL, its player not yet prepared. */
    private fun starting(): EnglishPlayerService {
        // MediaInfo(60_000, 0) gives a 60 s track with no preparation delay, though the prepared
        // callback still waits for the looper to run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // Only onCreate runs, so playback is started directly with `startPlayback` instead of
        // through onStartCommand.
        val service = Robolectric.buildService(EnglishPlayerService::class.java).create().get()
        service.sourceUrl = url
        service.title = "At the market"
        service.startPlayback()
        return service
    }

    /**
     * Idling the main looper delivers the prepared callback, after which the service is playing.
     */
    private fun playing() = starting().also { looper.idle() }

    /**
     * `single()` fails the test unless there is exactly one action; the assertions below show that
     * its title equals the intent action string.
     */
    private fun Notification.action() = actions.single().title.toString()

    @Test
    fun playsSourceOncePrepared() {
        val service = playing()
        assertTrue(service.isPrepared)
        assertTrue(service.mediaPlayer!!.isPlaying)
        assertEquals(DataSource.toDataSource(url), shadowOf(service.mediaPlayer).dataSource)
        // "2" is the last status the service posted by the time playback is running.
        assertEquals("2", sticky)
    }

    @Test
    fun controlsDoNothingBeforePrepared() {
        val service = starting()
        service.pauseOrResume(false)
        service.pauseOrResume(true)
        service.seekRelative(true)
        val player = shadowOf(service.mediaPlayer)
        // The state is still PREPARING and pendingSeek is -1, which shows that no pause, resume or
        // seek reached the player.
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.state)
        assertEquals(-1, player.pendingSeek)
    }

    @Test
    fun aNewSourceWaitsForItsOwnPreparation() {
        val service = playing()
        val slow = "http://localhost/slow.mp3"
        // The 100 s preparation delay keeps the new source unprepared, so `isPrepared` must
        // reflect the new source and not the one already playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), ShadowMediaPlayer.MediaInfo(60_000, 100_000))
        service.sourceUrl = slow
        service.startPlayback()
        assertFalse(service.isPrepared)
        service.seekRelative(true)
        assertEquals(-1, shadowOf(service.mediaPlayer).pendingSeek)

        // As on a device, preparing a player whose source could not be set throws.
        shadowOf(service.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        val unreachable = "http://localhost/unreachable.mp3"
        // Makes setDataSource throw for this source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreachable), IOException("unreachable"))
        service.sourceUrl = unreachable
        service.startPlayback()
        // The IOException does not escape `startPlayback`, and the player is left in IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.mediaPlayer).state)
    }

    @Test
    fun destroyReleasesPlayerAndAudioFocus() {
        // The controller is kept so that `destroy()` runs onDestroy; the player is read first,
        // before destruction.
        val controller = Robolectric.buildService(EnglishPlayerService::class.java).create()
        val player = controller.get().mediaPlayer
        controller.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        // The abandoned focus listener is the service itself, so the service must be the listener
        // it registered.
        assertEquals(controller.get(), shadowOf(app.getSystemService(AudioManager::class.java)).lastAbandonedAudioFocusListener)
    }

    @Test
    fun seeksInTenSecondStepsWithinTrack() {
        val service = playing()
        // Pauses first, so the seek tests run on a paused player.
        service.pauseOrResume(true)
        val player = shadowOf(service.mediaPlayer)
        fun seekFrom(position: Int, forward: Boolean): Int {
            player.setCurrentPosition(position)
            service.seekRelative(forward)
            // The shadow applies a seek only when the looper runs, so the looper is idled before
            // the position is read.
            looper.idle()
            return service.mediaPlayer!!.currentPosition
        }
        // Seeks move 10 s and are clamped to the track: 55_000+10_000 is capped at the 60_000
        // duration, 20_000 gives 30_000, 4_000−10_000 floors at 0, and 25_000 gives 15_000.
        assertEquals(60_000, seekFrom(55_000, true))
        assertEquals(30_000, seekFrom(20_000, true))
        assertEquals(0, seekFrom(4_000, false))
        assertEquals(15_000, seekFrom(25_000, false))
    }

    @Test
    fun focusGainRestoresVolumeAndResumesOnlyAFocusPause() {
        val service = playing()
        val player = service.mediaPlayer!!
        // A transient loss pauses playback, and regaining focus resumes it.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(player.isPlaying)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(player.isPlaying)

        // A pause the user asked for is not undone when focus comes back.
        service.pauseOrResume(true)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertFalse(player.isPlaying)

        service.pauseOrResume(false)
        // Ducking drops the volume to 0.1, and regaining focus restores it to 1.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertEquals(0.1f, shadowOf(player).leftVolume)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1f, shadowOf(player).leftVolume)
    }

    @Test
    fun notificationActionsPauseAndResume() {
        val service = playing()
        // The pause action arriving through onStartCommand pauses the player and reposts
        // notification 412 with a play action.
        service.onStartCommand(Intent(app, EnglishPlayerService::class.java).setAction("com.tortator.fluently.pause"), 0, 1)
        assertFalse(service.mediaPlayer!!.isPlaying)
        assertEquals("com.tortator.fluently.play", notifications.getNotification(412).action())

        service.onStartCommand(Intent(app, EnglishPlayerService::class.java).setAction("com.tortator.fluently.play"), 0, 2)
        assertTrue(service.mediaPlayer!!.isPlaying)
        assertEquals("com.tortator.fluently.pause", notifications.getNotification(412).action())
    }

    @Test
    fun completionRewindsAndShowsPlay() {
        val service = playing()
        // Idling past the 60 s duration fires completion, which should post "1", rewind to 0 and
        // leave the player stopped.
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals("1", sticky)
        assertEquals(0, service.mediaPlayer!!.currentPosition)
        assertFalse(service.mediaPlayer!!.isPlaying)
    }

    @Test
    fun notificationOffersPauseWhilePlayingAndPlayWhilePaused() {
        // The second argument is the paused flag: false gives a pause action and an ongoing
        // notification, and true gives a play action without FLAG_ONGOING_EVENT.
        NotificationHelper.buildNotification(app, false, "At the market")
        val playingOne = notifications.getNotification(412)
        assertEquals("com.tortator.fluently.pause", playingOne.action())
        // The action's PendingIntent carries the same action string that onStartCommand handles.
        assertEquals("com.tortator.fluently.pause", shadowOf(playingOne.actions[0].actionIntent).savedIntent.action)
        assertTrue(playingOne.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("com.tortator.fluently"))
        // Tapping the notification body opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(playingOne.contentIntent).savedIntent.component!!.className)

        NotificationHelper.buildNotification(app, true, "At the market")
        val pausedOne = notifications.getNotification(412)
        assertEquals("com.tortator.fluently.play", pausedOne.action())
        assertEquals(0, pausedOne.flags and Notification.FLAG_ONGOING_EVENT)

        NotificationHelper.cancelNotification(app)
        // Cancelling removes notification 412.
        assertNull(notifications.getNotification(412))
    }
}
