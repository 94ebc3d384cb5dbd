/*
 * Handles a tap on a content card's more button in the recommend feed. It reads the current user
 * once and sends logged-out users to the sign-in dialog. Otherwise it awaits share data from the
 * share use case, emits a more dialog of type "CONTENT", and then records a "more" click. Both
 * events carry the card position and the content id and type code.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.flow.first
import app.navigation2.NavigationIntent
import app.model5.ReportDomain
import app.rx.convert.CoroutineAwaiter
import show.grip.domain.model.ContentKey
import app.usecase.ShareUseCase2

/**
 * 콘텐츠 더보기 버튼 클릭 코루틴 핸들러
 * 로그인 상태이면 공유 데이터를 만들어 더보기 다이얼로그를 표시하고 클릭을 기록합니다.
 */
internal class ContentMoreButtonClickCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val contentEntry: FeedEntryDomain.FeedContentEntryDomain,
    private val position: Int,
) {
    /**
     * Suspends on the first user emission, then on the share request, then on each intent
     * emission, in that order. If any of these throws, none of the later steps run.
     */
    suspend operator fun invoke() {
        // 로그인 상태 확인
        val isLogin = viewModel.userFlowProvider.get().first().user.isLoggedIn

        // A logged-out user gets only the sign-in intent, with no share request, dialog or
        // tracking event.
        if (!isLogin) {
            // 미로그인 상태면 로그인 유도
            viewModel.navigationIntents.emit(NavigationIntent.ShowSignInDialog)
            return
        }

        // 공유 데이터 생성
        val feed = contentEntry.feed
        // The awaiter bridges the share use case result into this coroutine. The !! makes a null
        // result throw here, before any dialog is shown or any tracking is sent.
        val shareData = CoroutineAwaiter.await(
            viewModel.shareUseCase.share(
                ShareUseCase2.Param(
                    contentKey = ContentKey(feed.contentId, feed.contentType),
                    title = feed.title,
                    coverUrl = feed.coverUrl,
                    userProfileUrl = feed.user.profileUrl,
                    userName = feed.user.userName,
                    viewCount = feed.viewCount
                )
            )
        )!!

        // 재생 위치가 없으면 처음 보는 것으로 간주
        val isFirstArtistNotice = viewModel.getResumePoint() == 0L

        // Analytics 이벤트 공통 데이터
        val analyticsEvent = AnalyticsEvent(
            sourceItemId = feed.contentId,
            sourceSubType = feed.contentType.code,
            position = position
        )

        // 더보기 다이얼로그 표시
        viewModel.navigationIntents.emit(
            NavigationIntent.ShowMoreDialog(
                channelId = feed.user.userId,
                shareData = shareData,
                isReportable = false,
                reportTarget = ReportDomain.ContentReportDomain(feed.contentId),
                analyticsEvent = analyticsEvent,
                menuSource = contentEntry.viewId,
                isFirstArtistNotice = isFirstArtistNotice,
                feedId = contentEntry.feedId,
                contentId = feed.contentId,
                contentType = "CONTENT"
            )
        )

        // 트래킹 기록
        viewModel.trackEvent(
            viewId = contentEntry.viewId,
            menuKey = "more",
            event = AnalyticsEvent(
                position = position,
                menuSource = "recommend",
                sourceItemId = feed.contentId,
                sourceSubType = feed.contentType.code
            )
        )
    }
}
