/*
 * Bandwidth meter whose estimate is always zero, used to steer adaptive track selection.
 */
package com.tortator.fluently.player

import com.google.android.exoplayer2.upstream.BandwidthMeter

internal object ZeroBandwidthMeter : BandwidthMeter {
    override fun getBitrateEstimate(): Long {
        return 0
    }
}
