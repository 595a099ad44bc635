/*
 * A Kotlin function that forwards a tapped lesson to LessonsActivity, which opens the detail
 * screen for it.
 */
package com.tortator.fluently.v2lessons

import com.base.database.PodLesson

internal class LessonClickFunction(private val activity: LessonsActivity) : (PodLesson) -> Unit {
    override fun invoke(lesson: PodLesson) = onItemClicked(lesson)

    fun onItemClicked(lesson: PodLesson) {
        LessonsActivity.onLessonSelected(activity, lesson)
    }
}
