// Stand-in for ExoPlayer 2's DASH source (see SimpleExoPlayer.kt): it holds its URI. Its manifest
// is loaded from that URI, which takes a manifest data source factory.
package com.google.android.exoplayer2.source.dash

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class DashMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(chunkSourceFactory: DefaultDashChunkSource.Factory, private val manifestDataSourceFactory: DataSource.Factory?) {
        fun createMediaSource(uri: Uri) = DashMediaSource(uri).also { checkNotNull(manifestDataSourceFactory) }
    }
}

class DefaultDashChunkSource {
    class Factory(dataSourceFactory: DataSource.Factory)
}
