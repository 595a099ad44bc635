/*
 * Passes its bound PodLesson to the adapter's onItemClick, read at tap time rather than at bind
 * time.
 */
package com.tortator.fluently.adapter

import android.view.View
import com.base.database.PodLesson

internal class MissionClickListener(
    private val adapter: MissionAdapter,
    private val mission: PodLesson
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemClick(mission)
    }
}
