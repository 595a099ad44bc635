package com.tortator.fluently.v3podcast

import android.content.Intent
import com.base.database.PodLesson

internal class PodcastExtraSetter(private val lesson : PodLesson) {
    fun putLessonExtra(intent : Intent) {
        // This putExtra overload requires PodLesson to be Parcelable or Serializable.
        intent.putExtra("lesson", lesson)
    }
}
