package com.tortator.fluently.v2lessons

import android.content.Intent
import com.base.database.PODLesson

internal class LessonExtraSetter(private val lesson : PODLesson) {
    fun putLessonExtra(intent : Intent) {
        // This putExtra overload requires PODLesson to be Parcelable or Serializable.
        intent.putExtra("lesson", lesson)
    }
}
