/*
 * Shows the lessons loaded for a catalog by building a new MissionAdapter over a mutable copy of
 * the list, sending row clicks to LessonsActivity and installing the adapter on the list view.
 * Each call replaces the previous adapter, and an empty list gives an empty list view.
 */
package com.tortator.fluently.v2lessons

import androidx.recyclerview.widget.RecyclerView
import com.base.database.PodLesson
import com.tortator.fluently.R
import com.tortator.fluently.adapter.MissionAdapter

internal class LessonListConsumer(private val activity: LessonsActivity) : (List<PodLesson>) -> Unit {
    override fun invoke(lessons: List<PodLesson>) = showLessons(lessons)

    fun showLessons(lessons: List<PodLesson>) {
        val recyclerView = activity.findViewById<RecyclerView>(R.id.rvMissionList)
        val lessonAdapter = MissionAdapter()
        lessonAdapter.missions = lessons.toMutableList()
        lessonAdapter.onItemClick = LessonClickFunction(activity)
        recyclerView.adapter = lessonAdapter
    }
}
