package com.tortator.fluently.v3podcast

import android.content.Intent
import com.base.database.PODLesson

internal class PodcastExtraSetter(private val lesson : PODLesson) {
    fun putLessonExtra(intent : Intent) {
        // This putExtra overload requires PODLesson to be Parcelable or Serializable.
        intent.putExtra("lesson", lesson)
    }
}
