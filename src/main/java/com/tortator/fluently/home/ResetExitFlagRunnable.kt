/*
 * Clears HomeActivity's pending-exit flag when the two-second back-press window ends.
 */
package com.tortator.fluently.home

internal class ResetExitFlagRunnable(private val home: HomeActivity) : Runnable {
    override fun run() {
        HomeActivity.setExitPending(home, false)
    }
}
