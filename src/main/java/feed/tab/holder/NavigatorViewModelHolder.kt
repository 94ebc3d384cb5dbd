package feed.tab.holder

import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel

/**
 * Only wraps the navigator view model so it can be passed around as a single typed holder.
 */
class NavigatorViewModelHolder(
    val navigatorViewModel: FeedTabNavigatorViewModel
)
