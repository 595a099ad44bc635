package com.tortator.fluently.detail

// Time at which the interstitial ad was last shown.
object AdTimestamp {
    /**
     * Zero means never shown, so the first loaded interstitial always passes the one-minute check.
     * It is shared by every fragment in the process.
     */
    var lastAdTime: Long = 0L
}
