/*
 * Screen that plays a single audio stream with ExoPlayer. onCreate sets the layout and runs
 * initPlayer, which builds the player, binds it to the PlayerView and prepares the mp3 URL through
 * createMediaSource. The lateinit player must exist before the pause, resume and destroy callbacks
 * touch it, so initPlayer has to run in onCreate.
 */
package com.tortator.fluently.player

import android.net.Uri
import android.os.Bundle

import app.base.BaseActivity

import com.tortator.fluently.R
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.ui.PlayerView

class PlayerActivity : BaseActivity() {
    private lateinit var player: SimpleExoPlayer
    private val mp4Url = "https://media.example/videos/BCLEKids_646.mp4"
    private val hlsUrl = "https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8"
    private val mp3Url = "http://http-ws.bbc.co.uk.edgesuite.net/mp3/learningenglish/2013/11/e_w_christmas_special_mixdown_131225_english_at_work_christmas_audio_au_bb.mp3"


    private fun initPlayer() {
        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.requestFocus()

        // Create the player
        val trackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(ZeroBandwidthMeter)
        // ZeroBandwidthMeter gives the adaptive selection a bitrate estimate of zero, so among
        // adaptive variants it settles on the lowest bitrate.
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)

        player = ExoPlayerFactory.newSimpleInstance(
            DefaultRenderersFactory(this, 1), trackSelector)

        // Bind the player to the view.
        player.playWhenReady = true
        // playWhenReady is already true, so playback starts on its own once prepare has buffered
        // enough.
        playerView.setPlayer(player)
        val mediaSource = createMediaSource(this, Uri.parse(mp3Url))
        player.prepare(mediaSource)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        initPlayer()
    }

    /**
     * Pausing and resuming the screen only toggle playWhenReady, and the player keeps its media
     * and position.
     */
    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }

    /**
     * After release the player must not be used again, and nothing here builds a new one.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
