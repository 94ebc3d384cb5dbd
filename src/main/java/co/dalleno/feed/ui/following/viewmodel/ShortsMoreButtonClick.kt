/*
 * Handles the more button on a shorts entry. A signed-out user gets the sign-in dialog. Otherwise
 * the code builds share data, a report target and an analytics event, emits a more dialog with
 * them, then sends a "more" log. The login check reads only the first value of the user flow, so
 * it reflects the state at the moment of the tap.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent
import app.domain.entry.EntryType
import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain
import app.model5.ReportDomain
import app.navigation2.NavigationIntent
import kotlinx.coroutines.flow.first
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

class ShortsMoreButtonClick(
    private val viewModel: RallaVexListViewModel,
    private val entry: FeedShortsEntryDomain,
    private val position: Int
) {
    suspend operator fun invoke() {
        // Returning here means a signed-out tap neither opens the dialog nor sends the log.
        if (!viewModel.userRepository.getMyUserFlow().first().user.isLoggedIn) {
            viewModel.navigationIntents.emit(NavigationIntent.ShowSignInDialog)
            return
        }

        val shortsEntry = entry.entry
        val shareUrl = viewModel.shareUrlProvider.getShortsShareUrl(shortsEntry.entryId)
        val shareData = ShareData.ShortsShareData(
            url = shareUrl,
            referrer = Referrer.Shorts(shortsEntry.entryId),
            shortsContent = ShareData.Content(shortsEntry.title, shortsEntry.thumbnail),
            itemContent = ShareData.ItemContent(shortsEntry.writer.coverThumbnail, shortsEntry.writer.name),
            viewCount = shortsEntry.viewCount
        )

        val report = ReportDomain.ShortsReportDomain(shortsEntry.entryId)
        // This event travels inside the dialog intent and has no promotion position. The separate
        // log sent below adds the "following" position.
        val log = AnalyticsEvent(
            productPosition = position,
            productFeedDetailClick = shortsEntry.entryId
        )
        // The dialog is keyed by the writer id, and isMemberManage is false for shorts, unlike the
        // story more button.
        viewModel.navigationIntents.emit(
            NavigationIntent.ShowMoreDialog(
                id = shortsEntry.writer.writerId,
                share = shareData,
                isMemberManage = false,
                report = report,
                event = log,
                feedId = entry.id,
                isRecommendation = entry.isRecommendation,
                feedType = entry.feedType,
                entryId = shortsEntry.entryId,
                entryType = EntryType.SHORTS.name
            )
        )

        // Runs after the dialog emit, so emit must first return, which can mean suspending until
        // the navigation flow takes the intent.
        viewModel.sendLog(
            entry.id,
            "more",
            AnalyticsEvent(
                productPosition = position,
                promotionPosition = "following",
                productFeedDetailClick = shortsEntry.entryId
            )
        )
    }
}
