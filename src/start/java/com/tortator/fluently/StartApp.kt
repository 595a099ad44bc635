/*
 * Runs a single Robolectric test that works as a launcher rather than a check: it asserts nothing
 * and only prints. The database URL is echoed first, the home screen is taken through its whole
 * start-up lifecycle, the main looper is drained, and then the content view tree is printed with
 * indentation by depth before the whole window is drawn into a bitmap and saved.
 */
package com.tortator.fluently

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.tortator.fluently.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * Does the host's part: Robolectric creates EnglishApplication from the manifest, then this
 * launches HomeActivity and reports what the screen shows, as text and as target/home.png.
 * The realtime database's tree is read from the system property firebase.database.url.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("firebase.database.url = " + System.getProperty(FirebaseDatabase.URL_PROPERTY))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the messages queued on the main looper during start-up, so posted view changes show
        // up in the report and the picture.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        report(root.findViewById(android.R.id.content), "")
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // (0 x 0) still gives a 1 x 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val png = File("target/home.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: ${png.absolutePath}")
    }

    private fun report(view: View, indent: String) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // View.NO_ID is -1, so only views with a positive id get a resource name such as "
        // #toolbar".
        val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Each level of nesting adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) report(view.getChildAt(i), "$indent  ")
    }
}
