package com.tortator.fluently.v2lessons

import com.base.database.PODLesson

/**
 * Adapter click callback that forwards the tapped lesson to the activity's detail navigation.
 */
internal class LessonClickFunction(private val activity: LessonsActivity) : (PODLesson) -> Unit {
    override fun invoke(lesson: PODLesson) = onItemClicked(lesson)

    fun onItemClicked(lesson: PODLesson) {
        LessonsActivity.onLessonSelected(activity, lesson)
    }
}
