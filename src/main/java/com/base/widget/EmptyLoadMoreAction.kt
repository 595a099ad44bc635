package com.base.widget

/**
 * Shared no-op default for LoadMoreRecyclerView.loadmore.
 */
internal object EmptyLoadMoreAction : Function0<Unit> {
    override fun invoke() {
        // do nothing here
    }

}
