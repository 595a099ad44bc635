/*
 * Shows the lessons of catalog 3, loading them from the lesson DAO on an IO thread, passing them
 * to PodcastListConsumer and opening DetailActivity for a tapped row. Leaving the screen needs two
 * back presses within two seconds. The banner ad is requested again on each resume.
 */
package com.tortator.fluently.v3podcast

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.base.database.PodLesson
import com.base.database.appDatabase
import com.tortator.fluently.R
import com.tortator.fluently.detail.DetailActivity
import app.ads.adRequest
import app.base.BaseActivity
import com.google.android.gms.ads.AdView
import core.rx.lifecycle.ext.bindToLifeCycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PodcastActity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity3_podcast)

        loadLesson(3) // Podcast catalog Id -> 3
    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView>(R.id.adView)
        // The ad is hidden before each request, so nothing shows until PodcastAdVisibilityListener
        // sees a load succeed.
        adView.visibility = View.GONE
        adView.adListener = PodcastAdVisibilityListener(adView)
        adView.loadAd(adRequest)
    }

    private fun loadLesson(catalogId: Int) {
        val single = appDatabase.lessonDao()
                .getLessonsByCatalog(catalogId)
                .bindToLifeCycle(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(onSuccess = PodcastListConsumer(this))
    }

    /**
     * True from a first back press until the second press or the delayed reset.
     */
    private var exitPending = false

    private fun handleBackPress() {
        if (exitPending) finish()
        else {
            exitPending = true
            val toast = Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG)
            toast.show()
            // The handler posts to the thread that creates it, which here is the main thread. For
            // example, presses at 0 s and 1.5 s exit the screen, while presses at 0 s and 2.5 s
            // only start a new window.
            android.os.Handler().postDelayed(BackPressResetRunnable(this), 2000)
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    companion object {
        fun onLessonSelected(activity: PodcastActity, lesson: PodLesson) {
            activity.onItemClickListener(lesson)
        }

        fun setExitPending(activity: PodcastActity, exitPending: Boolean) {
            activity.exitPending = exitPending
        }
    }

    private fun onItemClickListener(lesson: PodLesson) {
        val intent = Intent(this, DetailActivity::class.java)
        val extraSetter = PodcastExtraSetter(lesson)
        extraSetter.putLessonExtra(intent)
        startActivityForResult(intent, -1, null)
    }
}
