package app.feed.event

import app.domain.entry.FeedViewMode
import app.navigation2.NavigationIntent

/**
 * What a feed list's rows, scroll listeners and story menu report to the list's view model.
 */
interface ContentPresenter {
    /** The row nearest the vertical middle of the screen after a scroll settles. */
    fun onCenterItemChanged(itemPosition: Int)

    /** A user in the followed-users row was tapped (live users open their live). */
    fun onFollowingUserClick(viewId: String, userId: String, isLive: Boolean)

    /** The More tile of a row was tapped; its scheme is opened. */
    fun onMoreClick(viewId: String, scheme: String)

    /** The following feed's view-mode switch picked this mode. */
    fun onViewModeChanged(viewMode: FeedViewMode)

    /** Last visible item of a horizontal story row once its scrolling settles. */
    fun onLastVisibleItem(position: Int)

    /** Last visible item of a horizontal shorts row once its scrolling settles. */
    fun onLastVisibleItemPositionChanged(position: Int)

    /** A horizontal story row's title was tapped (no story id: the row's list is opened). */
    fun onViewEvent(storyId: String?, viewId: String?)

    /** A feed banner was tapped; its scheme is opened. */
    fun onBannerClicked(scheme: String)

    fun onStoryMenuItemCopyClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemReportClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemBlockClick(event: NavigationIntent.ShowMoreDialog)

    fun onStoryMenuItemDeleteClick(event: NavigationIntent.ShowMoreDialog)
}
