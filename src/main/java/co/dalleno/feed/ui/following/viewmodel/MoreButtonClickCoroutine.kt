/*
 * Handles the more button on a following-feed content item. A signed-out user gets the sign-in
 * dialog and nothing else. Otherwise, share data is fetched through the share use case, the more
 * dialog is shown with that data, and a "more" analytics event is logged. The steps run one after
 * another, so the dialog and the log both wait on the share result.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.KAnalyticsEvent
import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await
import app.navigation2.NavigationIntent
import app.model5.ReportDomain
import usecase.ShareUseCase

class MoreButtonClickCoroutine(
    private val model: RallaVexListViewModel,
    private val contentItem: FeedContentEntryDomain,
    private val itemIndex: Int
) {
    suspend fun invoke() {
        // Only the first user state is read, a snapshot taken at tap time. first suspends until
        // the flow emits a state.
        val loggedIn = model.myUserFlow.observe().first().user.isLoggedIn

        if (!loggedIn) {
            model.navigationIntents.emit(
                NavigationIntent.ShowSignInDialog
            )

            // Returning here skips the share fetch and the logging, so taps from signed-out users
            // are never recorded.
            return
        }

        val content = contentItem.content
        val contentKey =
            show.grip.domain.model.ContentKey(
                contentId = content.contentId,
                type = content.contentType
            )

        val user = content.user


        val shareDataAsync = model.shareUseCase.share(
            ShareUseCase.Param(
                contentKey = contentKey,
                contentTitle = content.title,
                contentCover = content.coverUrl,
                contentAuthor = user.userName,
                contentAuthorId = user.handle,
                viewCount = content.viewCount
            )
        )

        // await suspends on the Rx result. If the share call fails, the exception propagates and
        // neither the dialog nor the log happens.
        val shareData =
            shareDataAsync.await()

        // For every item handled here, isMine is fixed to false and type to "CONTENT".
        model.navigationIntents.emit(
            NavigationIntent.ShowMoreDialog(
                userId = user.userId,
                shareData = shareData,
                isMine = false,
                report = ReportDomain.ContentReportDomain(
                    contentId = content.contentId
                ),
                event = KAnalyticsEvent(
                    type = itemIndex,
                    id = content.contentId,
                    contentType = content.contentType.code
                ),
                viewId = contentItem.viewId,
                isRecommended = contentItem.isRecommend,
                feedId = contentItem.feedId,
                contentId = content.contentId,
                type = "CONTENT"
            )
        )

        val contentTypeCode = content.contentType.code

        model.logEvent(
            contentItem.viewId,
            "more",
            KAnalyticsEvent(
                type = itemIndex,
                page = "following",
                id = content.contentId,
                contentType = contentTypeCode
            )
        )
    }
}
