// Stand-in for ExoPlayer 2's data sources (see SimpleExoPlayer.kt): factories that read nothing.
package com.google.android.exoplayer2.upstream

import android.content.Context

interface DataSource {
    interface Factory
}

class DefaultDataSourceFactory(context: Context, userAgent: String) : DataSource.Factory

class FileDataSourceFactory : DataSource.Factory

interface BandwidthMeter {
    fun getBitrateEstimate(): Long
}
