/*
 * Plain holder; the adapter looks up child views by id on each bind instead.
 */
package com.common.ui.moreapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AppViewHolder(view: View): RecyclerView.ViewHolder(view)
