/*
 * Checks small shared pieces of the app under Robolectric: sharing a file through the
 * FileProvider, a Parcel round trip of a profile image, the point at which ContentActivity loads,
 * NonNullChecks, the RxJava lambda adapters and error stub, and the ad listeners of each screen.
 * Every test stands alone and uses only the application context, a throwaway activity or plain
 * objects.
 */
package com.tortator.fluently

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.ads.AdVisibilityListener
import app.ui.ContentActivity
import app.util.NonNullChecks
import com.base.network.response.ResUserProfileImage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.tortator.fluently.detail.BannerAdListener as DetailBanner
import com.tortator.fluently.home.BannerAdListener as HomeBanner
import com.tortator.fluently.v2lessons.LessonAdVisibilityListener
import com.tortator.fluently.v3podcast.PodcastAdVisibilityListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.FunctionAction
import io.reactivex.rxkotlin.FunctionConsumer
import io.reactivex.rxkotlin.OnErrorNotImplementedException
import io.reactivex.rxkotlin.OnErrorStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts loadContent calls so the test can tell when loading happens; the view is a bare View,
     * since only its existence matters.
     */
    class Content : ContentActivity() {
        var loads = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
        override fun loadContent() { loads++ }
    }

    @Test
    fun appFileIsSharedThroughTheFileProvider() {
        val file = File(app.filesDir, "share/note.txt").apply { parentFile!!.mkdirs(); writeText("shared") }
        val uri = FileProvider.getUriForFile(app, "com.tortator.fluently.provider", file)
        // The expected URI fixes the provider's authority and the path name under which it maps
        // filesDir.
        assertEquals("content://com.tortator.fluently.provider/files/share/note.txt", uri.toString())
        // Reading back through the content resolver shows the URI resolves to the same file.
        assertEquals("shared", app.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) })
    }

    @Test
    fun profileImageSurvivesParcel() {
        val image = ResUserProfileImage("s.png", "m.png", "l.png")
        // Writing leaves the position at the end, so it is reset to 0 before the object is read
        // back.
        val parcel = Parcel.obtain().apply { image.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(image, ResUserProfileImage.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun contentLoadsOnceTheFragmentViewExists() {
        val content = Content()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Nothing loads while the fragment is not yet attached.
        assertEquals(0, content.loads)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, content).commitNow()
        // commitNow runs the transaction at once, so the view is created and loading has happened
        // exactly once by the time it returns.
        assertEquals(1, content.loads)
    }

    @Test
    fun requireNonNullPassesValuesAndRejectsNull() {
        val value = Any()
        // The same instance comes back, not a copy.
        assertSame(value, NonNullChecks.requireNonNull(value, "unused"))
        // The message given to requireNonNull is the exception's message.
        assertEquals("no value", assertThrows(NullPointerException::class.java) {
            NonNullChecks.requireNonNull<Any>(null, "no value")
        }.message)
    }

    @Test
    fun rxHelpersWrapErrorsAndAdaptLambdas() {
        val error = IllegalStateException("boom")
        // The cause is the very error passed in, so OnErrorStub wraps it one level only.
        assertSame(error, assertThrows(OnErrorNotImplementedException::class.java) { OnErrorStub(error) }.cause)
        var ran = false
        // blockingAwait runs the action on this thread before returning, so ran can be checked
        // directly.
        Completable.fromAction(FunctionAction { ran = true }).blockingAwait()
        assertEquals(true, ran)
        val seen = mutableListOf<Int>()
        // Observable.just emits during subscribe on this thread, so both values are in seen once
        // subscribe returns.
        Observable.just(1, 2).subscribe(FunctionConsumer { seen += it })
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun adListenersShowLoadedAdsAndHideFailedOnes() {
        // Each listener is made from the AdView it controls, so one loop can check all five.
        val listeners = listOf<(AdView) -> AdListener>(::AdVisibilityListener,
            ::HomeBanner, ::DetailBanner,
            ::LessonAdVisibilityListener, ::PodcastAdVisibilityListener)
        for (make in listeners) {
            // The view starts gone, so becoming visible after onAdLoaded shows the listener
            // reveals a loaded ad.
            val view = AdView(app).apply { visibility = View.GONE }
            view.adListener = make(view)
            view.adListener.onAdLoaded()
            assertEquals(View.VISIBLE, view.visibility)
            // The test expects a real load in this environment to fail, and the failure hides the
            // view again.
            view.loadAd(AdRequest.Builder().build())
            assertEquals(View.GONE, view.visibility)
        }
    }
}
