/*
 * Tests PlayerActivity against the stubbed PlayerView and SimpleExoPlayer, which only record
 * `playWhenReady` and the prepared source. The lifecycle test follows `playWhenReady` through
 * pause and resume and checks that destroying the activity releases the player. The second test
 * checks which source class `createMediaSource` picks from the URL's ending, or from an extension
 * that overrides it.
 */
package com.tortator.fluently

import android.net.Uri
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.tortator.fluently.player.PlayerActivity
import com.tortator.fluently.player.createMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @Test
    fun playsMp3InPlayerViewWhileInFront() {
        // `setup()` runs create, start and resume, so by this point the player has been prepared
        // and set to play.
        val screen = Robolectric.buildActivity(PlayerActivity::class.java).setup()
        val player = screen.get().findViewById<PlayerView>(R.id.playerView).player
        assertTrue(player.playWhenReady)
        val source = player.mediaSource as ExtractorMediaSource
        assertTrue(source.uri.path!!.endsWith(".mp3"))
        screen.pause()
        assertFalse(player.playWhenReady)
        screen.resume()
        assertTrue(player.playWhenReady)
        screen.pause().stop().destroy()
        // The stub's `release()` clears `mediaSource`, so a null here shows that destroy released
        // the player.
        assertNull(player.mediaSource)
    }

    @Test
    fun picksSourceByExtensionUnlessOverridden() {
        val app = RuntimeEnvironment.getApplication()
        fun source(url: String, extension: String? = null) = createMediaSource(app, Uri.parse(url), extension).also {
            // Every source must keep the URI exactly as given.
            assertEquals(url, it.uri.toString())
        }
        assertTrue(source("https://media.example/a/stream.mpd") is DashMediaSource)
        assertTrue(source("https://media.example/a/playlist.m3u8") is HlsMediaSource)
        // The path is lowercased before matching, so ".ism/Manifest" matches the SmoothStreaming
        // pattern.
        assertTrue(source("https://media.example/a/x.ism/Manifest") is SsMediaSource)
        assertTrue(source("https://media.example/a/clip.mp4") is ExtractorMediaSource)
        // The "mpd" extension overrides the ".mp4" ending.
        assertTrue(source("https://media.example/a/clip.mp4", "mpd") is DashMediaSource)
    }
}
