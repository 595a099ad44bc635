package com.tortator.fluently.v3podcast

import com.base.database.PODLesson

/**
 * Adapter click callback that forwards the tapped podcast lesson to the activity's detail
 * navigation.
 */
internal class PodcastItemClickFunction(private val activity: PodcastActity) : (PODLesson) -> Unit {
    override fun invoke(lesson: PODLesson) = onItemClicked(lesson)

    fun onItemClicked(lesson: PODLesson) {
        PodcastActity.onLessonSelected(activity, lesson)
    }
}
