// Stand-in for ExoPlayer 2's progressive source (see SimpleExoPlayer.kt): it holds its URI.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource

abstract class MediaSource(val uri: Uri)

class ExtractorMediaSource private constructor(uri: Uri) : MediaSource(uri) {
    class Factory(dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(uri: Uri) = ExtractorMediaSource(uri)
    }
}
