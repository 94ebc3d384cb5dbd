/*
 * Wraps a receiver and a kind code as a one-argument function. Kind 0 goes to
 * ReviewDetailViewModel.showError, 1 to SearchContentFragment.showMoreDialog, 2 to
 * FollowingUsersViewModel.handleError, and any other kind to ObserveStreamingStateUseCase.invoke.
 * The only public constructor derives from the kind the owner class, method name and JVM signature
 * given to FunctionReferenceImpl.
 */
package app.callbacks5

import kotlin.jvm.internal.FunctionReferenceImpl
import live.streaming.usecase.ObserveStreamingStateUseCase
import app.model7.ContentAndUserEntry
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.content.SearchContentFragment

/**
 * Bound one-argument callable references; [kind] selects the target.
 */
class SearchFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), (Any?) -> Any? {

    /**
     * Kind 2 keeps the default name and signature, handleError(Throwable), with
     * FollowingUsersViewModel as owner. Any kind other than 1, 2 or 3 is described as
     * ReviewDetailViewModel.handleError.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            1 -> SearchContentFragment::class.java
            2 -> FollowingUsersViewModel::class.java
            3 -> ObserveStreamingStateUseCase::class.java
            else -> ReviewDetailViewModel::class.java
        },
        when (kind) {
            1 -> "showMoreDialog"
            3 -> "invoke"
            else -> "handleError"
        },
        when (kind) {
            1 -> "showMoreDialog(Lshow/grip/domain/model/ContentAndUserEntry;)V"
            3 -> "invoke(Ljava/lang/String;)Lio/reactivex/Flowable;"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    )

    override fun invoke(p0: Any?): Any? {
        // Only the else branch returns a value, the Flowable from the use case. The other branches
        // return Unit.
        return when (kind) {
            0 -> {
                ReviewDetailViewModel.showError(receiver as ReviewDetailViewModel, p0 as Throwable)
                Unit
            }
            1 -> {
                (receiver as SearchContentFragment).showMoreDialog(p0 as ContentAndUserEntry)
                Unit
            }
            2 -> {
                (receiver as FollowingUsersViewModel).handleError(p0 as Throwable)
                Unit
            }
            else -> (receiver as ObserveStreamingStateUseCase).invoke(p0 as String)
        }
    }
}
