/*
 * Binds the refresh listener and spinner state of a SwipeRefreshLayout. The layout holds one
 * listener, so each binding replaces the previous one.
 */
package app.binding6

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout Binding Adapters
 */
object SwipeRefreshBindings {

    /**
     * Set refresh listener for SwipeRefreshLayout
     */
    @JvmStatic
    fun setSwipeRefreshListener(
        swipeRefreshLayout: SwipeRefreshLayout,
        onRefreshListener: SwipeRefreshLayout.OnRefreshListener
    ) {
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    /**
     * Set refreshing state
     */
    @JvmStatic
    fun setSwipeRefreshing(
        swipeRefreshLayout: SwipeRefreshLayout,
        refreshing: Boolean
    ) {
        // Setting this from code shows or hides the spinner without calling the refresh listener.
        swipeRefreshLayout.isRefreshing = refreshing
    }
}
