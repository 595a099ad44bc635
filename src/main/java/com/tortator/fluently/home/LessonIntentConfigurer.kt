/*
 * Fills a LessonsActivity intent with a title and a catalog_id chosen from the clicked view's id.
 * For example, R.id.podcast gives 3, R.id.voa gives 4 and R.id.bbc gives 1.
 */
package com.tortator.fluently.home

import android.content.Intent
import android.view.View
import com.tortator.fluently.R

internal class LessonIntentConfigurer(private val view: View) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        // Any other view id leaves the intent without extras.
        when (view.id) {
            R.id.podcast -> {
                intent.putExtra("title", "Podcast english")
                intent.putExtra("catalog_id", 3)
            }
            R.id.voa -> {
                intent.putExtra("title", "VOA english")
                intent.putExtra("catalog_id", 4)
            }
            R.id.bbc -> {
                intent.putExtra("title", "BBC english")
                intent.putExtra("catalog_id", 1)
            }
            else -> Unit
        }
    }
}
