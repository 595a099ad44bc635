/*
 * Lists the lessons of one catalog. onCreate reads the title and catalog id from the launching
 * intent, queries the lesson DAO on an IO thread and passes the result on the main thread to
 * LessonListConsumer. Row clicks come back here and open DetailActivity with the chosen lesson,
 * and the banner ad is requested again on every resume.
 */
package com.tortator.fluently.v2lessons

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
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

class LessonsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity2_lessons)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        val catalogId = intent.getIntExtra("catalog_id", -1)
        // A missing catalog_id extra gives the default -1, so the screen closes without querying;
        // any id of 0 or above is loaded.
        if (catalogId < 0) return finish()
        loadLesson(catalogId)
    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView>(R.id.adView)
        // The ad is hidden before each request; LessonAdVisibilityListener shows it only after a
        // successful load.
        adView.visibility = View.GONE
        adView.adListener = LessonAdVisibilityListener(adView)
        adView.loadAd(adRequest)
    }

    private fun loadLesson(catalogId: Int) {
        val single = appDatabase.lessonDao()
                .getLessonsByCatalog(catalogId)
                .bindToLifeCycle(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(onSuccess = LessonListConsumer(this))
    }

    companion object {
        fun onLessonSelected(activity: LessonsActivity, lesson: PodLesson) {
            activity.onItemClickListener(lesson)
        }
    }

    private fun onItemClickListener(lesson: PodLesson) {
        val intent = Intent(this, DetailActivity::class.java)
        val extraSetter = LessonExtraSetter(lesson)
        extraSetter.putLessonExtra(intent)
        // A negative request code means no result is delivered back, so this acts as a plain
        // start.
        startActivityForResult(intent, -1, null)
    }
}
