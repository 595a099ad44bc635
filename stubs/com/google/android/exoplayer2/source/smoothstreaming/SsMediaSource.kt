// Stand-in for ExoPlayer 2's SmoothStreaming source (see SimpleExoPlayer.kt): it holds its URI.
package com.google.android.exoplayer2.source.smoothstreaming

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class SsMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(chunkSourceFactory: DefaultSsChunkSource.Factory, manifestDataSourceFactory: DataSource.Factory?) {
        fun createMediaSource(uri: Uri) = SsMediaSource(uri)
    }
}

class DefaultSsChunkSource {
    class Factory(dataSourceFactory: DataSource.Factory)
}
