/*
 * Copies a bundled asset into the app's data directory once, keeping its relative path.
 */
package app.ads

import android.content.Context

import java.io.File

fun Context.copyAsset(assetPath: String) {
    // The parent of filesDir is the app's data root, so "db/x.db" lands beside files/.
    val targetFile = File(filesDir.parent, assetPath)

    // An existing copy is never overwritten.
    if (!targetFile.exists()) {
        targetFile.parentFile.mkdirs()
        assets.open(assetPath).use { input ->
            targetFile.outputStream().buffered().use { output ->
                input.copyTo(output, 1240)
            }
        }
    }
}
