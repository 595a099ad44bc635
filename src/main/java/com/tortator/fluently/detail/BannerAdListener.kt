/*
 * Shows the banner only after an ad loads, and hides it with GONE on load failure so the layout
 * leaves no space for it.
 */
package com.tortator.fluently.detail

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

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
