package app.recommend

import adapter.BindingModelListAdapter
import androidx.lifecycle.LiveData
import livedata.BindingLifecycle2

/**
 * What the recommend page's list binding (RefreshableListBinding on content_recommend_view) reads
 * and calls: the refreshing and loading flags, the rows, load-more at the list end, pull to
 * refresh and the visible range. BriviZoViewModel implements it.
 */
interface BriviZoContract {
    val refreshingStateHolder: BindingLifecycle2

    val loadingStateHolder: BindingLifecycle2

    val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>>

    fun onLastContentItemVisible()

    fun onRefreshed()

    fun onVisibleItemPositionsChangedLatest(range: IntProgression)
}
