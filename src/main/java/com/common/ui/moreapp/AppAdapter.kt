/*
 * Shows the fixed app catalog as a list and opens a store page when a row is tapped. The adapter
 * snapshots AppCatalog's values once, when it is constructed. Each bind fills in the icon, name
 * and description, then installs an AppClickListener that calls back into openAppStore with that
 * row's package name.
 */
package com.common.ui.moreapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AppAdapter : RecyclerView.Adapter<AppViewHolder>() {
    /**
     * Row order follows the catalog map's iteration order, which for mapOf is insertion order.
     */
    private val apps = AppCatalog.apps.values.toList()

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val appInfo = apps[position]
        val itemView = holder.itemView
        itemView.findViewById<AppCompatImageView>(com.common.R.id.iconApp).let {
            val placeholderDrawableResId = com.common.R.drawable.ic_image_placeholder
            // A row with no icon text skips Glide and shows the placeholder directly.
            if (appInfo.icon.isEmpty()) {
                it.setImageResource(placeholderDrawableResId)
            } else {
                // The placeholder shows while the image loads and stays in place if the load
                // fails.
                val options = RequestOptions().apply {
                    placeholder(placeholderDrawableResId)
                    error(placeholderDrawableResId)
                }
                Glide.with(it).load(appInfo.icon).apply(options).into(it)
            }
        }
        itemView.findViewById<AppCompatTextView>(com.common.R.id.titleApp).apply {
            text = appInfo.name
        }
        itemView.findViewById<AppCompatTextView>(com.common.R.id.descApp).apply {
            text = appInfo.description
        }
        // A new listener is set on every bind, so a recycled view always opens the app it
        // currently shows.
        itemView.setOnClickListener(AppClickListener(this, appInfo))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            LayoutInflater.from(parent.context).inflate(com.common.R.layout.more_app_item, parent, false)
        )
    }

    /**
     * Tries the store app's market URI first. If starting that activity throws, for example
     * because no app handles that scheme, it opens the store's web page for the same package
     * instead.
     */
    internal fun openAppStore(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=$packageName"))
            )
        } catch (exception: Exception) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
