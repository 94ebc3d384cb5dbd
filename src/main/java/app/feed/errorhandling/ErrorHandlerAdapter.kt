/*
 * Adapts four receiver types to one single-argument function. The kind picks both the cast and the
 * call, so a receiver that does not match its kind fails with ClassCastException.
 */
package app.feed.errorhandling

import live.streaming.usecase.StreamingInfoUseCase
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

/** Calls the receiver's bound function selected by [kind] with the given argument. */
internal class ErrorHandlerAdapter(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (receiver as RecommendUserListViewModel).handleError(arg as Throwable)
        1 -> (receiver as ReviewDetailViewModel).handleError(arg as Throwable)
        // Kind 2 calls the use case itself as a function on a String. Any kind other than 0, 1 or
        // 2 falls to the last branch.
        2 -> (receiver as StreamingInfoUseCase)(arg as String)
        else -> (receiver as GameAndChatInputSharedViewModel).getRemainingText(arg as String)
    }
}
