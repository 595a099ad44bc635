/*
 * Hosts the lesson detail screen. On first creation it copies the "lesson" extra into a new
 * DetailFragment's arguments and adds that fragment to frgContent. On each resume it hides the
 * banner and requests a fresh ad, and BannerAdListener then shows or keeps hiding it.
 */
package com.tortator.fluently.detail

import android.os.Bundle
import android.view.View
import app.ads.adRequest
import app.base.BaseActivity
import com.tortator.fluently.R
import com.google.android.gms.ads.AdView

class DetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail2)
        // A recreated activity keeps the fragment that the framework restores.
        if (savedInstanceState != null) return

        // This may be null, and DetailFragment then finds no lesson and finishes this activity.
        val lesson = intent.getSerializableExtra("lesson")
        val fragment = DetailFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("lesson", lesson)
        }
        supportFragmentManager
                .beginTransaction()
                .add(R.id.frgContent, fragment)
                .commit()
    }

    override fun onResume() {
        super.onResume()

        // The banner stays hidden until an ad has loaded.
        val adv = findViewById<AdView>(R.id.detailAdView)
        adv.visibility = View.GONE
        adv.setAdListener(BannerAdListener(adv))
        adv.loadAd(adRequest)
    }
}
