// Stand-in for ExoPlayer 2's player (its served releases lack ExoPlayerFactory and the sources the
// app builds): a media renderer can't run here, so the player only records what it was prepared
// with, until released, and whether it plays when ready.
package com.google.android.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object C {
    const val TYPE_DASH = 0
    const val TYPE_SS = 1
    const val TYPE_HLS = 2
    const val TYPE_OTHER = 3
}

class DefaultRenderersFactory(context: Context, extensionRendererMode: Int)

object ExoPlayerFactory {
    @JvmStatic
    fun newSimpleInstance(renderersFactory: DefaultRenderersFactory, trackSelector: DefaultTrackSelector) = SimpleExoPlayer()
}

class SimpleExoPlayer internal constructor() {
    var playWhenReady = false

    var mediaSource: MediaSource? = null
        private set

    fun prepare(mediaSource: MediaSource) {
        this.mediaSource = mediaSource
    }

    fun release() {
        mediaSource = null
    }
}
