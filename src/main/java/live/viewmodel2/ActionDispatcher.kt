package live.viewmodel2

import analytics.AnalyticsEvent
import app.model7.Live
import app.usecase.executeUnit
import show.grip.domain.model.PutInCart

// kind 0 puts the item in the cart; any other kind logs and opens the share for the live.
class ActionDispatcher(
        val working: LiveViewModel,
        val kind: Int
    ) : (Any?) -> Any {
        override fun invoke(it: Any?): Any = when (kind) {
            0 -> {
                // Only the arrival of the event matters, not its content.
                it as PutInCart
                // A failed cart update is swallowed, so the stream feeding it keeps running.
                working.putCartUseCase.executeUnit().onErrorComplete()
            }
            else -> {
                val live = it as Live?
                val event = AnalyticsEvent(
                    contentId = working.liveId,
                    contentType = working.contentType.code
                )
                // The share is logged before the null check, so it is recorded even when the live
                // is missing.
                working.logEvent("top", "share.content", event)
                // A null live throws here, after logging and before the share opens.
                val sharedLive = live!!
                val contentKey = working.liveContent.contentKey
                val user = sharedLive.user
                working.navigator.showShare(
                    contentKey,
                    sharedLive.title,
                    sharedLive.imageUrl,
                    user.profileUrl,
                    user.userName,
                    sharedLive.liveSeq
                )
                Unit
            }
        }
    }
