package app.ads

import android.content.Context

import java.io.File

fun Context.copyAsset(assetPath: String) {
    val externalFile = File(filesDir.parent, assetPath)

    // Existing files are never overwritten, so a changed asset won't replace an earlier copy.
    if (!externalFile.exists()) {
        externalFile.parentFile.mkdirs()
        assets.open(assetPath).use { input ->
            externalFile.outputStream().buffered().use { output ->
                input.copyTo(output, 1240)
            }
        }
    }
}
