/*
 * Base activity that passes pause, resume and destroy on to an optional ad view. The ad is paused
 * before the activity and resumed after it.
 */
package app.ui

import android.os.Bundle

import app.base.BaseActivity

import com.google.android.gms.ads.AdView

abstract class AdActivity : BaseActivity() {

    private var adView: AdView? = null

    /**
     * This override only delegates to the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        // The ad is destroyed before the activity tears down.
        adView?.destroy()
        super.onDestroy()
    }
}
