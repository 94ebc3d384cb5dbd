/*
 * Handles a shorts card tap by starting navigation to the shorts player and logging a "shorts"
 * click that carries the formatted resume point and the shorts id.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import feed.recommend.continuations.NavigateToShortsPlayerCoroutine
import app.domain.entry.ShortsEntryDomain
import kotlinx.coroutines.launch

/**
 * 숏츠 클릭 코루틴 핸들러
 *
 * 숏폼 카드 클릭 이벤트를 처리합니다.
 * - 숏폼 재생 화면 이동 작업을 별도 코루틴으로 실행합니다.
 * - 재생 위치를 포함해 클릭 이벤트를 전송합니다.
 */
internal class ShortsClickedCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val shortsItem: ShortsEntryDomain,
    private val contentId: String,
    private val step: Int,
    private val position: Int,
    private val sourceId: String,
) {
    suspend operator fun invoke() {
        // Launched in the view model scope, so invoke does not wait for the navigation. The
        // tracking below runs without waiting for the player to open.
        viewModel.viewModelScope.launch {
            NavigateToShortsPlayerCoroutine(
                viewModel = viewModel,
                shortsItem = shortsItem,
                contentId = contentId,
                step = step
            )()
        }

        val resumePoint = viewModel.getResumePoint()
        val event = AnalyticsEvent(
            position = position,
            menuSource = "recommend",
            resumePoint = viewModel.formatResumePoint(resumePoint),
            targetItemId = shortsItem.shortsId
        )

        // Here sourceId fills the view id argument of trackEvent.
        viewModel.trackEvent(sourceId, "shorts", event)
    }
}
