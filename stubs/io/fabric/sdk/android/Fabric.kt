// Stand-in for Fabric (not served here), the crash-reporting service's start: it starts nothing.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

object Fabric {
    @JvmStatic
    fun with(context: Context, vararg kits: Kit): Fabric = this
}
