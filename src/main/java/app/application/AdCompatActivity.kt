/*
 * Base activity that forwards pause, resume and destroy to an optional ad view.
 */
package app.application

import app.base.BaseActivity

import com.google.android.gms.ads.AdView

abstract class AdCompatActivity : BaseActivity() {

    private var adView: AdView? = null

    override fun onPause() {
        // The ad pauses before the activity does and resumes after it, which mirrors the lifecycle
        // order.
        adView?.pause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()

        super.onDestroy()
    }
}
