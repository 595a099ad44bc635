/*
 * Screen that lists the catalog apps under a toolbar with an up arrow, plus a banner ad. onCreate
 * sets the layout before setupToolbar and the list lookups, because findViewById needs the
 * inflated views. onResume hides the banner and reloads it on every resume, handing it an
 * AdVisibilityListener.
 */
package com.common.ui.moreapp

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.common.R
import app.ads.AdVisibilityListener
import app.ads.adRequest
import app.base.BaseActivity
import com.google.android.gms.ads.AdView

class MoreAppsActivity : BaseActivity() {

    private fun setupToolbar() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        // The whole block is skipped when supportActionBar is null.
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setTitle("More App")
        }
    }

    /**Called when the activity is starting.
     */
    public override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.more_app_activity)
        setupToolbar()
        // Draws a divider between rows of the vertical list.
        findViewById<RecyclerView>(R.id.rvMoreApp).addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        findViewById<RecyclerView>(R.id.rvMoreApp).setAdapter(AppAdapter())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this screen, and super is still called afterward for every item,
        // home included.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView>(R.id.adView)
        // Hidden before each load, so the banner starts out invisible every time the screen
        // resumes.
        adView.setVisibility(View.GONE)
        adView.setAdListener(AdVisibilityListener(adView))
        adView.loadAd(adRequest)
    }
}
