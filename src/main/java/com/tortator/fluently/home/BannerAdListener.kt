package com.tortator.fluently.home

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

/**
 * Keeps the banner hidden when loading fails; onAdLoaded makes it visible.
 */
class BannerAdListener(private val adView: AdView) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        adView.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.visibility = View.VISIBLE
    }
}
