/*
 * Handles the more button on a story entry. A signed-out user gets the sign-in dialog. Otherwise
 * the code builds share data from the story, the given image and a placeholder cover, then emits a
 * more dialog and sends a "more" log.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.domain.entry.EntryType
import app.domain.entry.FeedEntryDomain.FeedStoryEntryDomain
import app.model5.ReportDomain
import app.navigation2.NavigationIntent
import co.dalleno.feed.R
import kotlinx.coroutines.flow.first

class StoryMoreButtonClick(
    private val viewModel: RallaVexListViewModel,
    private val entry: FeedStoryEntryDomain,
    private val image: Bitmap,
    private val position: Int
) {
    suspend operator fun invoke() {
        if (!viewModel.userRepository.getMyUserFlow().first().user.isLoggedIn) {
            viewModel.navigationIntents.emit(NavigationIntent.ShowSignInDialog)
        } else {
            val storyEntry = entry.entry
            // The default cover drawable is drawn into a bitmap at its minimum width and height.
            // If getDrawable returns null, the placeholder is null and is passed on that way.
            val placeHolderPot = ContextCompat.getDrawable(
                viewModel.context,
                R.drawable.default_story_cover
            )?.let { it.toBitmap(it.minimumWidth, it.minimumHeight) }
            val shareData = viewModel.createStoryShareData(storyEntry, image, placeHolderPot)
            val entryId = storyEntry.entryId
            val report = ReportDomain.StoryReportDomain(entryId)
            // Unlike shorts, the story id goes into productDescription rather than
            // productFeedDetailClick.
            val log = AnalyticsEvent(
                productPosition = position,
                productDescription = entryId
            )
            // isMemberManage is true here, while the shorts more button passes false. The dialog
            // is keyed by the writer id.
            viewModel.navigationIntents.emit(
                NavigationIntent.ShowMoreDialog(
                    id = storyEntry.writer.writerId,
                    share = shareData,
                    isMemberManage = true,
                    report = report,
                    event = log,
                    feedId = entry.id,
                    isRecommendation = entry.isRecommendation,
                    feedType = entry.feedType,
                    entryId = entryId,
                    entryType = EntryType.STORY.name
                )
            )
            // Sent after the dialog intent is emitted. It carries the "following" promotion
            // position, which the dialog's event lacks.
            viewModel.sendLog(
                entry.id,
                "more",
                AnalyticsEvent(
                    productPosition = position,
                    promotionPosition = "following",
                    productDescription = entryId
                )
            )
        }
    }
}
