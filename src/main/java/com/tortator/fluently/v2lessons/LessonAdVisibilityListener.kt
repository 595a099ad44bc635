/*
 * Keeps the banner hidden unless an ad has loaded: a successful load makes it visible, and a
 * failed load collapses it with GONE.
 */
package com.tortator.fluently.v2lessons

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class LessonAdVisibilityListener(private val adView: AdView) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        adView.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.visibility = View.VISIBLE
    }
}
