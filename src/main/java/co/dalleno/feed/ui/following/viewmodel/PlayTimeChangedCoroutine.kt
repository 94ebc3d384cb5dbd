/*
 * Logs how long a following-feed content item has played, as seconds rounded to one decimal, in a
 * "content" event sent through sendLog.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.KAnalyticsEvent
import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain

class PlayTimeChangedCoroutine(
    private val model: RallaVexListViewModel,
    private val playTimeMillis: Long,
    private val content: FeedContentEntryDomain,
    private val itemIndex: Int
) {
    /**
     * Example: 1234 ms gives 12.34 after scaling, rounds to 12, and yields 1.2. Because round
     * sends halves to even, 1250 ms gives 12.5, which rounds to 12, also yielding 1.2.
     */
    suspend fun invoke() {
        // 0.1초 단위에서 반올림
        val value =
            (kotlin.math.round(playTimeMillis / 1000.0 * 10) / 10).toFloat()

        model.sendLog(
            viewId = content.viewId,
            action = "content",
            data = KAnalyticsEvent(
                type = itemIndex,
                page = "following",
                id = content.content.contentId,
                contentType = content.content.contentType.code,
                playTime = value
            )
        )
    }
}
