/*
 * Tests the lesson detail screen against a local HTTP server that answers every path with a tiny
 * PDF body and records each requested path. The open helper plays the system's part: it registers
 * fake media info for the MP3 URL with Robolectric's media player, creates the player service, and
 * makes binding hand out that service's binder, so the screen and the test talk to the same
 * service instance. The tests then check the play icon and the service state, the warning shown
 * while the player is still preparing, finishing when no lesson is given, recreation, and the
 * sticky EventBus strings that drive the icon and toasts.
 */
package com.tortator.fluently

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.sun.net.httpserver.HttpServer
import com.tortator.fluently.detail.DetailActivity
import com.tortator.fluently.detail.DetailFragment
import com.tortator.fluently.service.EnglishPlayerService
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    /**
     * Synchronized because the server's handler thread adds paths while the test thread reads
     * them.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var service: EnglishPlayerService
    private var screen: ActivityController<DetailActivity>? = null

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port on loopback; the real port is read back for the
        // base URL.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            requests += ex.requestURI.path
            val body = "%PDF-1.4\n".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        base = "http://localhost:${server.address.port}"
    }

    @After
    fun cleanUp() {
        // Null when a test never called open, so there is no screen to shut down.
        screen?.pause()?.stop()?.destroy()
        // The default EventBus is shared by the whole process, so sticky events would otherwise
        // reach the next test's screen.
        EventBus.getDefault().removeAllStickyEvents()
        server.stop(0)
    }

    /** Acts as the OS: the service exists and binding hands out its binder, then the lesson opens. */
    private fun open(preparationDelay: Int = 0): DetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val mp3 = "$base/lesson.mp3"
        // ShadowMediaPlayer needs media info registered for a data source before it can be
        // prepared: a 60 000 ms duration, plus the preparation delay in ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), ShadowMediaPlayer.MediaInfo(60_000, preparationDelay))
        service = Robolectric.buildService(EnglishPlayerService::class.java).create().get()
        // Binding to the service's component returns this service's own binder, so what the screen
        // does is visible through the service field.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, EnglishPlayerService::class.java), service.onBind(null))
        val intent = Intent(app, DetailActivity::class.java)
            .putExtra("lesson", lesson(7, "At the market", 1, "$base/lesson.pdf", mp3))
        screen = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return screen!!.get()
    }

    private fun DetailActivity.playIcon() =
        shadowOf(findViewById<View>(R.id.audioController).findViewById<ImageView>(R.id.ivPlay).drawable).createdFromResId

    /**
     * Collects the text of every TextView under this view, depth first.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun opensLessonReadsPdfAndPlaysAudio() {
        val activity = open()
        assertEquals("At the market", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals("At the market", activity.findViewById<TextView>(R.id.tvName).text.toString())
        // Waits for the loading placeholder to be hidden before checking that the PDF was
        // requested from the server.
        waitUntil { activity.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        assertTrue(requests.contains("/lesson.pdf"))
        assertEquals("$base/lesson.mp3", service.sourceUrl)
        // With no preparation delay the player is prepared and already playing, so the button
        // shows the pause icon.
        assertTrue(service.isPrepared && service.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_pause, activity.playIcon())

        activity.findViewById<View>(R.id.ivPlay).performClick()
        assertFalse(service.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_play, activity.playIcon())
    }

    @Test
    fun controlsWarnWhilePlayerIsStillPreparing() {
        // A 100 000 ms preparation delay is longer than any time the test lets pass, so the player
        // stays unprepared.
        val activity = open(preparationDelay = 100_000)
        assertFalse(service.isPrepared)
        assertEquals(R.drawable.ic_play, activity.playIcon())
        activity.findViewById<View>(R.id.ivNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The warning is looked for among the window's own text views, not among toasts.
        assertTrue(activity.window.decorView.texts().contains("Network slowly, please check it"))
    }

    @Test
    fun finishesWithoutLessonAndBindsNothing() {
        // As on a device, unbinding a connection that was never bound throws.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true)
        // No "lesson" extra is given, so the screen finishes during setup.
        val controller = Robolectric.buildActivity(DetailActivity::class.java).setup()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun recreatedScreenKeepsOneLessonFragment() {
        open()
        screen!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation there is exactly one lesson fragment and one bound connection, so
        // neither is doubled by the new instance.
        assertEquals(1, screen!!.get().supportFragmentManager.fragments.filterIsInstance<DetailFragment>().size)
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.size)
    }

    @Test
    fun stickyStringsDriveIconAndToasts() {
        val activity = open()
        // The sticky strings map to screen reactions: "1" shows the play icon, "2" the pause icon,
        // "3" the connected toast and "4" the not-connected toast.
        EventBus.getDefault().postSticky("1")
        assertEquals(R.drawable.ic_play, activity.playIcon())
        EventBus.getDefault().postSticky("2")
        assertEquals(R.drawable.ic_pause, activity.playIcon())
        EventBus.getDefault().postSticky("3")
        assertEquals("Network connected.", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().postSticky("4")
        assertEquals("Network not connect.", ShadowToast.getTextOfLatestToast())
    }
}
