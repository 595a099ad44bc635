package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of every screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Leaves the screen as the BACK key does, so a screen that handles BACK handles this too.
     */
    fun goBack() {
        onBackPressed()
    }
}
