// Stand-in for ExoPlayer 2's Util (see SimpleExoPlayer.kt): the content type is inferred for real.
package com.google.android.exoplayer2.util

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.C

object Util {
    private val smoothStreaming = Regex(".*\\.isml?(/manifest(\\(.+\\))?)?")

    /** DASH, HLS or SmoothStreaming by the file name's ending, or by the extension that overrides it. */
    @JvmStatic
    fun inferContentType(uri: Uri, overrideExtension: String?): Int {
        val name = (if (overrideExtension.isNullOrEmpty()) uri.path.orEmpty() else ".$overrideExtension").lowercase()
        return when {
            name.endsWith(".mpd") -> C.TYPE_DASH
            name.endsWith(".m3u8") -> C.TYPE_HLS
            smoothStreaming.matches(name) -> C.TYPE_SS
            else -> C.TYPE_OTHER
        }
    }

    @JvmStatic
    fun getUserAgent(context: Context, applicationName: String) =
        "$applicationName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib"
}
