/*
 * Records a click on a live card's reservation or alert control as a tracking event under the
 * card's view id.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent

/**
 * 라이브 예약/알림 클릭 코루틴 핸들러
 */
internal class LiveReservationClickedCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val viewId: String,
    private val isReservation: Boolean,
    private val position: Int,
    private val sourceItemId: String,
    private val sourceId: String,
    private val feedId: String,
) {
    suspend operator fun invoke() {
        val resumePoint = viewModel.getResumePoint()
        
        // 예약 상태에 따른 메뉴 키 결정
        val menuKey = if (isReservation) "reservation" else "content"
        
        // Unlike the other handlers, this one passes the resume point unformatted as milliseconds,
        // and it uses the feed id as the target item.
        val event = AnalyticsEvent(
            position = position,
            menuSource = "recommend",
            sourceItemId = sourceItemId,
            sourceSubSubType = sourceId,
            targetItemId = feedId,
            resumePointMillis = resumePoint
        )
        viewModel.trackEvent(viewId, menuKey, event)
    }
}
