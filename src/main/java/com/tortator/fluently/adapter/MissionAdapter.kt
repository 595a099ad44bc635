/*
 * RecyclerView adapter that shows one row per PodLesson with its name and cover image. Callers set
 * missions and onItemClick. Each bind creates a MissionClickListener that reads the adapter's
 * onItemClick at tap time, so a callback swapped later also applies to rows already bound.
 */
package com.tortator.fluently.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.base.database.PodLesson
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tortator.fluently.R

class MissionAdapter : RecyclerView.Adapter<MissionViewHolder>() {

    /**
     * Replacing or changing this list does not notify the adapter; callers must call a notify
     * method themselves.
     */
    var missions: MutableList<PodLesson> = ArrayList()
    /**
     * Taps are ignored until a caller assigns a real handler.
     */
    var onItemClick: (PodLesson) -> Unit = NoOpMissionClickHandler

    override fun getItemCount(): Int {
        return missions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        return MissionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mission, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        val mission = missions[position]
        val view = holder.itemView

        view.findViewById<AppCompatTextView>(R.id.tvName).text = mission.name

        val image = view.findViewById<AppCompatImageView>(R.id.ivLesson)
        // A null cover counts as empty, and the placeholder is then set directly without Glide.
        val thumbnailUrl = mission.coverImage.orEmpty()
        if (thumbnailUrl.isEmpty()) {
            image.setImageResource(R.drawable.image_placeholder)
        } else {
            // Glide shows the placeholder while loading and on error, and ties the request to the
            // view's lifecycle.
            Glide.with(image)
                .load(thumbnailUrl)
                .apply(RequestOptions().placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder))
                .into(image)
        }

        // A new listener is made on each bind, so a recycled row opens the mission now at its
        // position.
        view.setOnClickListener(MissionClickListener(this, mission))
    }
}
