package feed.shorts

import app.binding8.ListRefreshBinding
import javax.inject.Provider
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import feed.shorts.adapter.ShortsListAdapter

class ShortsListAdapterHolder(
    getBinding: FeedShortsListFragment.RequireBindingProperty,
    shortsAdapter: ShortsListAdapter,
) {
    /**
     * The binding is fetched through the provider on each use rather than captured at
     * construction.
     */
    val bindingProvider: Provider<ListRefreshBinding> = getBinding
    val shortsAdapter = shortsAdapter
}
