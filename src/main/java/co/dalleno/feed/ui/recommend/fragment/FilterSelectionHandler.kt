package co.dalleno.feed.ui.recommend.fragment

/**
 * The category filter pick the recommend list's tab rows report: view id, filter (tag seq),
 * tab position and badge type, as FeedRecommendListFragment.onFilterSelected takes them.
 */
typealias FilterSelectionHandler = (String, Long, Int, Int) -> Unit
