/*
 * Declares one callback per tap, scroll or focus change in the feed list, which an implementer
 * turns into actions. Every method returns Unit, and the interface sets no order between calls.
 * Many callbacks carry a viewId plus an index or position naming the row that raised them. Some
 * clicks also carry an AnalyticsEvent, so the receiver gets the logging data together with the
 * tap.
 */
package listener

import analytics.AnalyticsEvent
import android.graphics.Bitmap
import app.domain.entry.Category
import app.domain.entry.ContentEntryDomain
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedViewMode
import app.domain.entry.ShortsEntryDomain
import app.domain.entry.StoryEntryDomain
import app.model5.ReportDomain
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

/**
 * The following feed's item events, as `RallaVexListViewModel` receives them from the list: clicks,
 * visibility changes and the refresh of the list.
 */
interface FeedListListener {
    fun onFollowingViewModeSwitchClicked(viewMode: FeedViewMode)
    /**
     * lastVisiblePosition is the last visible item of a horizontally scrolling shorts row, not of
     * the outer list.
     */
    fun onHorizontalShortsVisibleChanged(lastVisiblePosition: Int)
    fun onHorizontalStoryVisibleChanged(lastVisiblePosition: Int)
    fun onPopularMoreClicked(type: Category, id: Long)
    fun onLiveUserClicked(viewId: String, userId: String, isOnAir: Boolean)
    fun onUserPageSelected(index: Int, userId: String, viewId: String)
    fun onShareClicked(shareData: ShareData, parameter: AnalyticsEvent, viewId: String)
    /**
     * Takes no arguments; the whole list is refreshed, not a single row.
     */
    fun onRefreshed()
    fun onFollowButtonClicked(index: Int, viewId: String, userId: String, userName: String, parameter: AnalyticsEvent)
    fun onStoryLikeClicked(position: Int, index: Int, storyId: String, viewId: String, isLiked: Boolean)
    fun onMoreClicked(viewId: String, scheme: String)
    fun onImageClicked(index: Int, imageUrls: List<String>)
    fun onFocusViewChanged(position: Int)
    fun onLikeListClicked(index: Int, storyId: String, viewId: String)
    fun onSchemeClicked(scheme: String)
    /**
     * Same parameters as onShortsClicked; only the method chosen tells a product tap from a tap on
     * the shorts itself.
     */
    fun onShortsProductClicked(shorts: ShortsEntryDomain, feedId: String, viewId: String, position: Int, index: Int)
    /**
     * Unlike the shorts and content clicks, this carries no index or position, only the play type,
     * referrer and analytics data.
     */
    fun onProductClicked(playType: PlayType, referrer: Referrer, viewId: String, parameter: AnalyticsEvent)
    fun onMoreShortsClicked(index: Int, feedId: String, viewId: String, shorts: ShortsEntryDomain)
    fun onShortsClicked(shorts: ShortsEntryDomain, feedId: String, viewId: String, position: Int, index: Int)
    fun onCommentClicked(index: Int, storyId: String, userId: String, viewId: String)
    fun onFeedClicked(feedId: String, id: String, feedType: String)
    fun onReportClicked(reportParamDomain: ReportDomain)
    fun onBlockConfirmClicked(userId: String)
    /**
     * contentId, contentTitle and contentType are nullable, so implementers must handle a
     * reservation that arrives without them.
     */
    fun onReservationClicked(reservationId: String, viewId: String, isReserved: Boolean, contentId: String?, contentTitle: String?, contentType: String?, index: Int)
    fun onContentClicked(content: ContentEntryDomain, feedId: String, viewId: String, position: Int, index: Int, tag: String?)
    fun onStoryListMoreClicked(storyId: String?, viewId: String)
    fun onShortsListMoreClicked(viewId: String)
    fun onSoundToggleClicked(viewId: String, parameter: AnalyticsEvent)
    /**
     * The share image comes in as an already built Bitmap, so the caller has to produce it before
     * calling.
     */
    fun onStoryShareClicked(story: StoryEntryDomain, viewId: String, index: Int, shareBitmap: Bitmap)
    fun onHashtagClicked(hashtag: String, viewId: String, story: StoryEntryDomain, index: Int)
    fun onExpandClicked(viewId: String, story: StoryEntryDomain, index: Int)
    fun onStoryImageVisibleChanged(viewId: String, story: StoryEntryDomain, index: Int, position: Int)
    fun onUserInfoClicked(viewId: String, userId: String)
    /**
     * Takes the FeedEntryDomain wrapper rather than the bare ShortsEntryDomain used by
     * onShortsClicked.
     */
    fun onShortsEntryVisible(index: Int, shortsEntry: FeedEntryDomain.FeedShortsEntryDomain)
    /**
     * contentId is passed as a Long here, while the click callbacks pass ids as Strings.
     */
    fun onContentShareClicked(contentId: Long, index: Int, feed: FeedEntryDomain.FeedContentEntryDomain)
    fun onStoryEntryShareClicked(storyEntry: FeedEntryDomain.FeedStoryEntryDomain, index: Int, shareBitmap: Bitmap)
    fun onShortsShareClicked(contentId: Long, index: Int, feed: FeedEntryDomain.FeedShortsEntryDomain)
    fun onShortsMoreClicked(index: Int, shortsEntry: FeedEntryDomain.FeedShortsEntryDomain)
    fun onContentEntryVisible(index: Int, contentEntry: FeedEntryDomain.FeedContentEntryDomain)
    fun onUserClicked(viewId: String, userId: String, parameter: AnalyticsEvent)
    fun onProfileClicked(viewId: String, userId: String, isOnAir: Boolean, parameter: AnalyticsEvent)
    fun onStoryClicked(viewId: String, story: StoryEntryDomain, position: Int, index: Int)
    fun onReplayClicked(index: Int, viewId: String, shortsId: String)
}
