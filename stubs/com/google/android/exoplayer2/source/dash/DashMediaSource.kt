// Stand-in for ExoPlayer 2's DASH source (see SimpleExoPlayer.kt): it holds its URI.
package com.google.android.exoplayer2.source.dash

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class DashMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(chunkSourceFactory: DefaultDashChunkSource.Factory, manifestDataSourceFactory: DataSource.Factory?) {
        fun createMediaSource(uri: Uri) = DashMediaSource(uri)
    }
}

class DefaultDashChunkSource {
    class Factory(dataSourceFactory: DataSource.Factory)
}
