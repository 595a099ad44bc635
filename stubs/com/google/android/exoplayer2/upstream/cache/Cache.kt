// Stand-in for ExoPlayer 2's cache (see SimpleExoPlayer.kt): it stores nothing.
package com.google.android.exoplayer2.upstream.cache

import com.google.android.exoplayer2.upstream.DataSource
import java.io.File

interface Cache

interface CacheEvictor

class NoOpCacheEvictor : CacheEvictor

class SimpleCache(cacheDir: File, evictor: CacheEvictor) : Cache

object CacheDataSource {
    const val FLAG_IGNORE_CACHE_ON_ERROR = 2
}

/**
 * This stub ignores every argument; ExoPlayer's factory builds data sources that read and write
 * through the given cache.
 */
class CacheDataSourceFactory(
    cache: Cache,
    upstreamFactory: DataSource.Factory,
    cacheReadDataSourceFactory: DataSource.Factory,
    cacheWriteDataSinkFactory: Any?,
    flags: Int,
    eventListener: Any?
) : DataSource.Factory
