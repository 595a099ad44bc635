/*
 * A Kotlin function that forwards a tapped podcast lesson to PodcastActity, which opens its detail
 * screen.
 */
package com.tortator.fluently.v3podcast

import com.base.database.PodLesson

internal class PodcastItemClickFunction(private val activity: PodcastActity) : (PodLesson) -> Unit {
    override fun invoke(lesson: PodLesson) = onItemClicked(lesson)

    fun onItemClicked(lesson: PodLesson) {
        PodcastActity.onLessonSelected(activity, lesson)
    }
}
