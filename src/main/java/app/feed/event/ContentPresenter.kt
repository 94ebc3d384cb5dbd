package app.feed.event

import app.navigation2.NavigationIntent
import listener.FeedListListener

/**
 * A feed list's row events ([FeedListListener]) and what its story menu reports to the list's view model.
 */
interface ContentPresenter : FeedListListener {
    fun onStoryMenuItemCopyClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemReportClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemBlockClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemDeleteClick(event: NavigationIntent.ShowMoreDialog)
}
