/*
 * Shows one lesson: it reads a PodLesson from its arguments, streams the lesson's PDF into a
 * PDFView, and binds to and starts EnglishPlayerService to play the lesson's audio. The play, next
 * and previous buttons drive the bound service, and sticky String events from EventBus also keep
 * the play icon in step while the fragment is started. A notification is built on pause and
 * cancelled on resume. The interstitial loads on resume and may be shown on destroy.
 */
package com.tortator.fluently.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.base.database.PodLesson
import app.ads.adRequest
import app.base.BaseFragment
import app.network.api
import com.tortator.fluently.R
import com.tortator.fluently.service.EnglishPlayerService
import com.tortator.fluently.service.NotificationHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import core.rx.lifecycle.ext.bindToLifeCycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var podLesson: PodLesson
    private lateinit var disposables: CompositeDisposable
    /**
     * Stays null until onServiceConnected runs; the click handlers and onPause check it before
     * use.
     */
    private var playerService: EnglishPlayerService? = null

    /**
     * Built on first access, normally the loadAd call in onResume; context!! means that access
     * needs an attached fragment.
     */
    private val interstitial: InterstitialAd by lazy {
        InterstitialAd(context).apply {
            setAdUnitId(context!!.getString(R.string.KEY_ADS_INT_ID))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reads the lesson, fills the title and toolbar, starts the PDF download and binds the player.
     * With no lesson it finishes the host activity and returns before any of that, leaving
     * podLesson uninitialized.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        val lesson = arguments?.getSerializable("lesson") as? PodLesson
                ?: savedInstanceState?.getSerializable("lesson") as? PodLesson
        if (lesson == null) {
            activity?.finish()
            return
        }
        podLesson = lesson

        setupToolbar()

        disposables = CompositeDisposable()
        requireView().findViewById<AppCompatTextView>(R.id.tvName).apply {
            text = podLesson.name
            isSelected = true
        }

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

        // When the document link is null no download starts, and the shimmer keeps running.
        podLesson.pdfLink?.also {
            // The request runs on the IO scheduler and its result is handled on the main thread;
            // view can be null by then, so every lookup uses safe calls, and both outcomes stop
            // and hide the shimmer.
            api.getFile(it).bindToLifeCycle(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.stopShimmer()
                        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE

                        it.printStackTrace()
                    }, onNext = {
                        val body = it.byteStream()
                        view?.findViewById<PDFView>(R.id.pdfView)?.fromStream(body)?.load()

                        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.stopShimmer()
                        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
                    })
        }

        // All three controls are children of the audioController layout and share the onClick
        // handler below.
        requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivNext).setOnClickListener(this)
        requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setOnClickListener(this)
        requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPre).setOnClickListener(this)

        // BIND_AUTO_CREATE creates the service if needed and delivers it through
        // serviceConnection, while startService keeps it running after the unbind in onDestroy.
        val intent = Intent(context, EnglishPlayerService::class.java)
        context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        context?.startService(intent)
    }

    /**
     * Stores the service and syncs the play icon. Example: reopening the lesson whose mp3Link
     * already equals sourceUrl skips startPlayback, so audio that is already playing keeps going
     * and the icon shows pause.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as EnglishPlayerService.LocalBinder
            playerService = binder.service
            // Only restart playback when the service is playing a different lesson.
            if (!podLesson.mp3Link!!.contentEquals(playerService!!.sourceUrl)) {
                playerService!!.sourceUrl = podLesson.mp3Link!!
                playerService!!.title = podLesson.name!!
                playerService!!.startPlayback()
            }
            // The pause icon appears only when the player is both prepared and playing; in every
            // other case, including an unprepared player, the icon shows play.
            if (playerService!!.isPrepared && playerService!!.mediaPlayer!!.isPlaying) {
                requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_pause)
            } else {
                requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_play)
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
        }
    }

    /**
     * The title and the back arrow both rely on podLesson being set; the arrow closes the host
     * activity.
     */
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = podLesson.name
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.finish()
        }
    }

    private fun unbindPlayerService() {
        context?.unbindService(serviceConnection)
    }

    /**
     * Example: lastAdTime starts at 0, so the first loaded ad is shown. A destroy 45 seconds later
     * gives 45000 ms, which is not over 60000, so no ad is shown. At 61 seconds the ad is shown
     * and the time is reset.
     */
    override fun onDestroy() {
        // The interstitial is shown at most once a minute.
        if (interstitial.isLoaded && System.currentTimeMillis() - AdTimestamp.lastAdTime > TimeUnit.MINUTES.toMillis(1)) {
            AdTimestamp.lastAdTime = System.currentTimeMillis()
            interstitial.show()
        }
        // This matches the bindService call in initialize, which the no-lesson path never reaches.
        if (::podLesson.isInitialized) unbindPlayerService()
        super.onDestroy()
    }

    /**
     * Builds a notification with the lesson name and a flag that is true when the player is not
     * playing. Any exception, including a missing context, is caught and printed so super.onPause
     * still runs.
     */
    override fun onPause() {
        try {
            if (playerService != null && playerService!!.mediaPlayer != null) {
                NotificationHelper.buildNotification(context!!, !playerService!!.mediaPlayer!!.isPlaying, podLesson.name!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * Pairs with onPause: returning to the screen removes the notification. Each resume also
     * requests a new interstitial, so one may be loaded by onDestroy.
     */
    override fun onResume() {
        super.onResume()
        NotificationHelper.cancelNotification(context!!)
        interstitial.loadAd(adRequest)
    }

    /**
     * Registration lasts from onStart to onStop. Because onMessageEvent is sticky, the last String
     * posted is delivered right after registering, so the icon catches up with changes made while
     * the fragment was stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Copies the arguments, including "lesson", into the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.also {
            outState.putAll(it)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Every control needs a bound and prepared player, and a Snackbar is shown otherwise. Next
     * calls seekRelative(true) and previous calls seekRelative(false).
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivNext -> {
                if (playerService != null && playerService!!.isPrepared) {
                    playerService!!.seekRelative(true)
                } else {
                    Snackbar.make(v, "Network slowly, please check it", Snackbar.LENGTH_SHORT).show()
                }
            }
            R.id.ivPre -> {
                if (playerService != null && playerService!!.isPrepared) {
                    playerService!!.seekRelative(false)
                } else {
                    Snackbar.make(v, "Network slowly, please check it", Snackbar.LENGTH_SHORT).show()
                }
            }
            R.id.ivPlay -> {
                if (playerService != null && playerService!!.isPrepared) {
                    // The icon is switched here directly rather than through an event: it shows
                    // play after pausing and pause after resuming.
                    val isPlaying = playerService!!.mediaPlayer!!.isPlaying
                    if (isPlaying) {
                        playerService!!.pauseOrResume(true)
                        requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_play)
                    } else {
                        playerService!!.pauseOrResume(false)
                        requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_pause)
                    }
                } else {
                    Snackbar.make(v, "Network slowly, please check it", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Handled on the main thread: "1" shows the play icon, "2" shows the pause icon, "3" and "4"
     * show network toasts, and any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when {
            event.contentEquals("1") -> {
                requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_play)
            }
            event.contentEquals("2") -> {
                requireView().findViewById<View>(R.id.audioController).findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_pause)
            }
            event.contentEquals("3") -> {
                Toast.makeText(context, "Network connected.", Toast.LENGTH_LONG).show()
            }
            event.contentEquals("4") -> {
                Toast.makeText(context, "Network not connect.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
