/*
 * Default mission callback that does nothing, so MissionAdapter can always call onItemClick
 * without a null check.
 */
package com.tortator.fluently.adapter

import com.base.database.PodLesson

internal object NoOpMissionClickHandler : (PodLesson) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    fun ignoreMission(mission: PodLesson) {
    }

    override fun invoke(mission: PodLesson) {
        ignoreMission(mission)
    }
}
