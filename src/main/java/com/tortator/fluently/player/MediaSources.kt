/*
 * Builds ExoPlayer media sources for a URI, choosing a DASH, SmoothStreaming, HLS or plain
 * extractor source by the content type ExoPlayer infers from the URI or from an override
 * extension. Each source reads through a cache-backed data source factory layered over a default
 * upstream factory. The cache and its storage folder live in file-level variables that are created
 * on first use, so every source built here shares one SimpleCache.
 */
package com.tortator.fluently.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

/**
 * Util.inferContentType goes by the extension. The mp3 URL that PlayerActivity plays falls to
 * TYPE_OTHER and gets an extractor source, while a URL ending in .m3u8 gets HLS.
 */
fun createMediaSource(context: Context, uri: Uri, overrideExtension: String? = null): MediaSource {
    val type = Util.inferContentType(uri, overrideExtension)
    return when (type) {
        // The chunk factory and the manifest factory each get their own data source factory, but
        // both resolve to the same shared cache.
        C.TYPE_DASH -> DashMediaSource.Factory(DefaultDashChunkSource.Factory(
            createDataSourceFactory(context)
        ), createDataSourceFactory(context)).createMediaSource(uri)
        C.TYPE_SS -> SsMediaSource.Factory(DefaultSsChunkSource.Factory(
            createDataSourceFactory(context)
        ), createDataSourceFactory(context)).createMediaSource(uri)
        C.TYPE_HLS -> HlsMediaSource.Factory(createDataSourceFactory(context)).createMediaSource(uri)
        C.TYPE_OTHER -> ExtractorMediaSource.Factory(createDataSourceFactory(context)).createMediaSource(uri)
        else -> {
            throw IllegalStateException("Unsupported type: $type")
        }
    }
}

fun createDataSourceFactory(context: Context): DataSource.Factory {
    return createCacheDataSourceFactory(DefaultDataSourceFactory(
        context,
        Util.getUserAgent(
            context,
            "ExoPlayerDemo"
        )
    ), getDownloadCache(context))
}

/**
 * Cached spans are read with FileDataSourceFactory. The null write sink leaves the cache read-only
 * for these sources, and FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache after a cache
 * error.
 */
fun createCacheDataSourceFactory(upstreamFactory: DefaultDataSourceFactory, cache: Cache): CacheDataSourceFactory {
    return CacheDataSourceFactory(
        cache,
        upstreamFactory,
        FileDataSourceFactory(),
        null,
        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
        null
    )
}

private var downloadCache: Cache? = null
private var storageDir: File? = null

/**
 * Synchronized so that two first calls at the same moment cannot each build a SimpleCache over the
 * same folder. NoOpCacheEvictor never removes entries, so the cache grows without bound.
 */
@Synchronized
fun getDownloadCache(context: Context): Cache {
    if (downloadCache == null) {
        val downloadContentDirectory = File(getStorageDir(context), "downloads")
        downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
    }
    return downloadCache!!
}

/**
 * Prefers the app's external files folder and falls back to the internal filesDir when
 * getExternalFilesDir returns null. The result is kept for later calls.
 */
fun getStorageDir(context: Context): File {
    if (storageDir == null) {
        storageDir = context.getExternalFilesDir(null)
        if (storageDir == null) {
            storageDir = context.filesDir
        }
    }
    return storageDir!!
}
