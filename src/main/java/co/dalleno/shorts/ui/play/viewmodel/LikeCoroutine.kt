/*
 * Toggles the like on the view model's current shorts. The caller passes the like state from
 * before the click, so true means unlike and false means like. A marketing event is logged only
 * after a like succeeds.
 */
package co.dalleno.shorts.ui.play.viewmodel

import show.grip.domain.model.MarketingLog

class LikeCoroutine(
    private val viewModel: ShortsViewModel,
    private val liked: Boolean,
) {
    /**
     * The flag is the state before the tap. For example, liked = true leads to unlikeShorts, and
     * liked = false leads to likeShorts plus the marketing event.
     */
    suspend fun run() {
        val state = viewModel.let { it }

        if (liked) {
            onUnlike(state)
        }
        else {
            onLike(state)
        }
    }

    private suspend fun onUnlike(state: ShortsViewModel) {
        state.shorts.unlikeShorts(state.shortsId)
    }

    /**
     * The marketing event is sent only once likeShorts has returned, so a failed like throws
     * before anything is logged. The seller id falls back to an empty string when no owner id is
     * found.
     */
    private suspend fun onLike(state: ShortsViewModel) {
        state.shorts.likeShorts(state.shortsId)

        // The marketing event is only sent when a like is added
        viewModel.marketingLogger.logMarketing(
            MarketingLog.Shorts(
                MarketingLog.Shorts.Action.LIKE,
                mapOf(
                    MarketingLog.Shorts.Key.ID to viewModel.shortsId,
                    MarketingLog.Shorts.Key.SELLER_USER_ID to (viewModel.getOwnerId() ?: "")
                )
            )
        )
    }
}
