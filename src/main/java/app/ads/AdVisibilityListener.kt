/*
 * Shows the given ad view once an ad loads, and hides it when loading fails.
 */
package app.ads

import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class AdVisibilityListener(private val adView: AdView) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        // GONE also gives up the view's layout space, so a failed ad leaves no blank area.
        adView.setVisibility(View.GONE)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.setVisibility(View.VISIBLE)
    }
}
