/*
 * Plain holder; MissionAdapter looks up the row's child views again on every bind.
 */
package com.tortator.fluently.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
