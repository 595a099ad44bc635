// Stand-in for ExoPlayer 2's SmoothStreaming source (see SimpleExoPlayer.kt): it holds its URI.
// Its manifest is loaded from that URI, which takes a manifest data source factory.
package com.google.android.exoplayer2.source.smoothstreaming

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class SsMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(chunkSourceFactory: DefaultSsChunkSource.Factory, private val manifestDataSourceFactory: DataSource.Factory?) {
        fun createMediaSource(uri: Uri) = SsMediaSource(uri).also { checkNotNull(manifestDataSourceFactory) }
    }
}

class DefaultSsChunkSource {
    class Factory(dataSourceFactory: DataSource.Factory)
}
