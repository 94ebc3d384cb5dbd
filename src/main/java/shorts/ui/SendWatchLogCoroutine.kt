/*
 * Logs a shorts view to the marketing logger and records the watch in the repository. The duration
 * is the time since lastActionTimeMillis, and the start time is cleared afterwards.
 */
package shorts.ui

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import show.grip.domain.model.MarketingLog
import show.grip.domain.model.MarketingLog.Shorts.Key

/**
 * 숏츠 보기 로그 전송
 */
private suspend fun ShortsViewModel.sendWatchLog() {
    // With no start time, the function returns and nothing is logged. For example, a start at 1000
    // ms and a call at 4500 ms give a duration of 3500.
    val duration = lastActionTimeMillis?.let { System.currentTimeMillis() - it } ?: return
    marketingLogger.log(
        MarketingLog.Shorts(
            MarketingLog.Shorts.Action.VIEW,
            mapOf(
                Key.ID to shortsId,
                Key.SELLER_USER_ID to (getOwnerId() ?: ""),
                Key.DURATION to duration
            )
        )
    )

    shortsRepository.watchShorts.repository.watchShorts(shortsId, duration)
    // Clearing the start time keeps a repeated call from reporting the same interval twice.
    lastActionTimeMillis = null
}
