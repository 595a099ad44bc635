package com.tortator.fluently.v2lessons

import androidx.recyclerview.widget.RecyclerView
import com.base.database.PODLesson
import com.tortator.fluently.ViewIds
import com.tortator.fluently.adapter.MissionAdapter

/**
 * Success callback for the lesson query. It runs on the main thread because it binds the
 * RecyclerView.
 */
internal class LessonListConsumer(private val activity: LessonsActivity) : (List<PODLesson>) -> Unit {
    override fun invoke(lessons: List<PODLesson>) = showLessons(lessons)

    /**
     * Installs a fresh adapter on every call. An empty list shows no rows.
     */
    fun showLessons(lessons: List<PODLesson>) {
        val mRecyclerView = activity.findViewById<RecyclerView>(ViewIds.rvMissionList)
        val mExampleAdapter = MissionAdapter()
        mExampleAdapter.setMissions(lessons)
        mExampleAdapter.setOnItemClick(LessonClickFunction(activity))
        mRecyclerView.adapter = mExampleAdapter
    }
}
