/*
 * Handles a tap on a shorts card's more button. It applies the same login gate as content cards,
 * then builds share data locally from the shorts id, description, cover and owner profile. It
 * emits a more dialog of type "SHORTS" with a shorts report target, then logs a "more" click.
 * There is no awaited share request, so the only suspension points are the user lookup and the two
 * emissions.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.flow.first
import app.navigation2.NavigationIntent
import app.model5.ReportDomain
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

/**
 * 숏폼 더보기 버튼 클릭 코루틴 핸들러
 * - 로그인 확인 후 ShareData를 생성하여 더보기 다이얼로그 인텐트로 전송합니다.
 */
internal class ShortsMoreButtonClickedCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val shortsEntry: FeedEntryDomain.FeedShortsEntryDomain,
    private val position: Int,
) {
    /**
     * The steps run strictly in order. A failure in the user lookup or in the dialog emission
     * stops every later step, including the click log.
     */
    suspend operator fun invoke() {
        // ---------------------------------------------------------------------------
        // [Step 1] 로그인 확인
        // ---------------------------------------------------------------------------
        val isLogin = viewModel.userFlowProvider.get().first().user.isLoggedIn

        // The login state comes from the first user emission at the moment of the tap. A
        // logged-out user gets only the sign-in intent.
        if (!isLogin) {
            // 미로그인 상태면 로그인 유도 인텐트 전송
            viewModel.navigationIntents.emit(NavigationIntent.ShowSignInDialog)
            return
        }

        // The dialog's analytics event carries only the position and the shorts id, while the
        // logged click also sets the "recommend" menu source.
        val shortsItem = shortsEntry.feed
        // The owner supplies the channel id, plus the profile image and user name shown in the
        // share item content.
        val ownerUser = shortsItem.owner

        // ---------------------------------------------------------------------------
        // [Step 2] 숏폼 공유 데이터 생성
        // ---------------------------------------------------------------------------
        val shortsShareData = ShareData.ShortsShareData(
            viewModel.shortsShareDataFactory.create(shortsItem.shortsId),
            Referrer.Shorts(shortsItem.shortsId),
            ShareData.Content(
                description = shortsItem.description,
                imageUrl = shortsItem.coverUrl
            ),
            ShareData.ItemContent(
                imageUrl = ownerUser.profileUrl,
                desc = ownerUser.userName
            ),
            null,
            shortsItem.viewCount
        )

        // ---------------------------------------------------------------------------
        // [Step 3] 더보기 다이얼로그 인텐트 전송
        // ---------------------------------------------------------------------------
        viewModel.navigationIntents.emit(
            NavigationIntent.ShowMoreDialog(
                channelId = ownerUser.userId,
                shareData = shortsShareData,
                isReportable = false,
                reportTarget = ReportDomain.ShortsReportDomain(shortsItem.shortsId),
                analyticsEvent = AnalyticsEvent(
                    position = position,
                    targetItemId = shortsItem.shortsId
                ),
                menuSource = shortsEntry.viewId,
                isFirstArtistNotice = viewModel.getResumePoint() == 0L,
                feedId = shortsEntry.feedId,
                contentId = shortsItem.shortsId,
                contentType = "SHORTS"
            )
        )

        // ---------------------------------------------------------------------------
        // [Step 4] 클릭 로깅
        // ---------------------------------------------------------------------------
        viewModel.trackEvent(
            viewId = shortsEntry.viewId,
            menuKey = "more",
            event = AnalyticsEvent(
                position = position,
                menuSource = "recommend",
                targetItemId = shortsItem.shortsId
            )
        )
    }
}
