/*
 * Shows the podcast lessons by building a new MissionAdapter over a mutable copy of the list,
 * sending row clicks to PodcastActity and setting the adapter on the rvLessons
 * LoadMoreRecyclerView. An empty list gives an empty view.
 */
package com.tortator.fluently.v3podcast

import com.base.database.PodLesson
import com.base.widget.LoadMoreRecyclerView
import com.tortator.fluently.R
import com.tortator.fluently.adapter.MissionAdapter

internal class PodcastListConsumer(private val activity: PodcastActity) : (List<PodLesson>) -> Unit {
    override fun invoke(lessons: List<PodLesson>) = showLessons(lessons)

    fun showLessons(lessons: List<PodLesson>) {
        val recyclerView = activity.findViewById<LoadMoreRecyclerView>(R.id.rvLessons)
        val lessonAdapter = MissionAdapter()
        lessonAdapter.missions = lessons.toMutableList()
        lessonAdapter.onItemClick = PodcastItemClickFunction(activity)
        recyclerView.adapter = lessonAdapter
    }
}
