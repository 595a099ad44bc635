/*
 * Home screen with three channel cards that open LessonsActivity for a catalog, a more-apps icon,
 * a card that opens a target app or its store page, and a banner ad loaded on every resume. Clicks
 * go through small listener classes that hold this activity. The channel listeners all end in
 * onChannelClickListener, where LessonIntentConfigurer chooses the title and catalog_id from the
 * clicked view's id. onBackPressed and ResetExitFlagRunnable share the backPressedOnce flag, which
 * the runnable clears through the companion.
 */
package com.tortator.fluently.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import app.ads.adRequest
import app.base.BaseActivity
import com.tortator.fluently.R
import com.tortator.fluently.v2lessons.LessonsActivity
import com.google.android.gms.ads.AdView

class HomeActivity : BaseActivity() {

    /**
     * Internal entry points let helper classes in this package reach the private backPressedOnce
     * and openTargetApp.
     */
    companion object {
        internal fun setExitPending(home: HomeActivity, value: Boolean) {
            home.backPressedOnce = value
        }
        internal fun launchTargetApp(home: HomeActivity) {
            home.openTargetApp()
        }
    }

    private var backPressedOnce: Boolean = false

    // A second BACK press within two seconds closes the activity.
    override fun onBackPressed() {
        // Example: a press at 0 ms sets the flag and schedules a reset at 2000 ms. A press at 1500
        // ms finds the flag set and finishes. A press at 2500 ms finds it cleared and starts over.
        if (backPressedOnce) {
            finish()
        } else {
            backPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show()

            // Handler() with no argument uses the current thread's looper, here the main thread.
            // The runnable holds this activity for up to two seconds.
            Handler().postDelayed(ResetExitFlagRunnable(this), 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity2_main)
        val podcastCard = findViewById<CardView>(R.id.podcast)
        podcastCard.setOnClickListener(FunctionClickListener(PodcastClickFunction(this)))
        val voaCard = findViewById<CardView>(R.id.voa)
        voaCard.setOnClickListener(FunctionClickListener(VoaClickFunction(this)))
        val bbcCard = findViewById<CardView>(R.id.bbc)
        bbcCard.setOnClickListener(FunctionClickListener(BbcClickFunction(this)))
        val moreApps = findViewById<AppCompatImageView>(R.id.moreApp)
        moreApps.setOnClickListener(MoreAppsClickListener(this))
        val kidsCard = findViewById<CardView>(R.id.kids)
        kidsCard.setOnClickListener(KidsClickListener(this))
    }

    private fun openStore() {
        try {
            // The market: URI needs a store app; if none handles it, startActivity throws, and the
            // catch opens the web page instead.
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.edu.english_all_levels")))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.edu.english_all_levels")))
        }
    }

    private fun isTargetAppInstalled(): Boolean {
        val manager = packageManager
        return isPackageInstalled("com.edu.english_all_levels", manager)
    }

    private fun openTargetApp() {
        if (isTargetAppInstalled()) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and in that case nothing is started.
            packageManager?.getLaunchIntentForPackage("com.edu.english_all_levels").let { launch ->
                if (launch != null) {
                    startActivity(launch)
                }
            }
        } else {
            openStore()
        }
    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView>(R.id.adView)
        // The banner starts hidden on each resume and is shown only when BannerAdListener hears
        // that an ad loaded.
        adView.visibility = View.GONE
        adView.setAdListener(BannerAdListener(adView))
        adView.loadAd(adRequest)
    }

    internal fun onChannelClickListener(view: View) {
        // The clicked card becomes the shared element of the transition under the name se_title.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "se_title")
        val launchConfigurer: (Intent) -> Unit = LessonIntentConfigurer(view)
        val launchIntent = Intent(this, LessonsActivity::class.java)
        launchConfigurer(launchIntent)
        // A negative request code makes this behave like startActivity, so no result is delivered
        // back.
        startActivityForResult(launchIntent, -1, options.toBundle())
    }

    private fun isPackageInstalled(targetPackage: String, packageManager: PackageManager): Boolean {
        return try {
            // Flag 0 asks for no extra info. Any throwable, usually NameNotFoundException, is
            // taken to mean the app is not installed.
            packageManager.getPackageInfo(targetPackage, 0)
            true
        } catch (_: Throwable) {
            false
        }
    }
}
