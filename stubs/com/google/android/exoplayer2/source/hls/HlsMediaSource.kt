// Stand-in for ExoPlayer 2's HLS source (see SimpleExoPlayer.kt): it holds its URI.
package com.google.android.exoplayer2.source.hls

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class HlsMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(uri: Uri) = HlsMediaSource(uri)
    }
}
