/*
 * Turns a reported play time into a tracking event for a content card, together with the formatted
 * current resume point and the card's id, type code and position.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import kotlin.math.round

/**
 * 콘텐츠 재생 시간 변경 콜백 핸들러.
 * Long(ms) → Float(초, 0.1초 반올림)으로 변환 후 트래킹 이벤트를 전송합니다.
 */
internal class ContentPlayTimeChangedCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val playTime: Long,
    private val contentEntry: FeedEntryDomain.FeedContentEntryDomain,
    private val position: Int,
) {
    suspend operator fun invoke() {
        val resumePoint = viewModel.getResumePoint()
        val playTimeFloat = playTime.toSeconds()

        val event = AnalyticsEvent(
            position = position,
            menuSource = "recommend",
            resumePoint = viewModel.formatResumePoint(resumePoint),
            sourceItemId = contentEntry.feed.contentId,
            sourceSubType = contentEntry.feed.contentType.code,
            playTime = playTimeFloat
        )
        viewModel.trackPlayTime(contentEntry.viewId, "content", event)
    }

    private fun Long.toSeconds(): Float {
        // Converts milliseconds to seconds rounded to one decimal. For example, 1234 ms becomes
        // 12.34 tenths, which rounds to 12 and gives 1.2. For 1250 ms, the tie 12.5 rounds to
        // even, also giving 1.2.
        return (round(this / 1000.0 * 10) / 10).toFloat()
    }
}
