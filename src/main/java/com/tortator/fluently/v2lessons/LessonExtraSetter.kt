package com.tortator.fluently.v2lessons

import android.content.Intent
import com.base.database.PodLesson

internal class LessonExtraSetter(private val lesson : PodLesson) {
    fun putLessonExtra(intent : Intent) {
        // This putExtra overload requires PodLesson to be Parcelable or Serializable.
        intent.putExtra("lesson", lesson)
    }
}
