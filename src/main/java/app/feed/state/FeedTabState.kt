/*
 * Holds the feed tabs' fragment list and title list, both empty by default.
 */
package app.feed.state

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

data class FeedTabState(
    val tabFragments: List<FragmentInfo> = emptyList(),
    val tabTitles: List<String> = emptyList()
)
