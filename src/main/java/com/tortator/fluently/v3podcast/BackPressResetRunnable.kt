/*
 * Clears the pending-exit flag when the two-second back-press window ends.
 */
package com.tortator.fluently.v3podcast

internal class BackPressResetRunnable(private val activity: PodcastActity) : Runnable {
    override fun run() = PodcastActity.setExitPending(activity, false)
}
