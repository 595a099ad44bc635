/*
 * RecyclerView that exposes a replaceable loadmore callback and attaches a LoadMoreScrollListener,
 * which calls that callback when a downward scroll nears the end of a grid list.
 */
package com.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    /**
     * Set this to the page-loading action; the default does nothing.
     */
    var loadmore : () -> Unit = EmptyLoadMoreAction

    init {
        attachScrollListener()
    }

    /**
     * Runs only once, from init, so the listener is added only when a GridLayoutManager already
     * exists during construction, for example one built from XML attributes. A layout manager set
     * later does not add it.
     */
    private fun attachScrollListener() {
        val layoutManager = layoutManager
        if (layoutManager is GridLayoutManager) {
            // registers the load-more scroll listener
            addOnScrollListener(LoadMoreScrollListener(this))
        }
    }
}
