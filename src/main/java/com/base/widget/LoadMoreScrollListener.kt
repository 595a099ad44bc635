package com.base.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val loadMoreView : LoadMoreRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only downward scrolls can trigger loading.
        if (dy > 0) {
            // The cast throws if the view's manager is not a GridLayoutManager.
            val layoutManager: LinearLayoutManager = loadMoreView.layoutManager as GridLayoutManager
            val adapter = recyclerView.adapter!!

            val totalItemCount = adapter.itemCount

            // request more items when the list is within 3 items of its end
            if (layoutManager.findLastVisibleItemPosition() + 3 > totalItemCount) {
                // With 20 items this runs once the last visible is 18 or more, and again on each further
                // downward scroll.
                loadMoreView.loadmore()
            }
        }
    }
}
