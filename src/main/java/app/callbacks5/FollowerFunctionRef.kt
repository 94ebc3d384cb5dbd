/*
 * Wraps a receiver and a kind code as a one-argument function. Kind 0 forwards the argument to
 * ReviewDetailViewModel.showError, kind 1 to FollowingUsersViewModel.handleError, and any other
 * kind to BehaviorSubject2.onNext. The constructors pass an owner class, method name and JVM
 * signature to FunctionReferenceImpl, which uses them to describe the target.
 */
package app.callbacks5

import app.rx.BehaviorSubject2
import app.screens.FollowerListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

/**
 * Bound one-argument callable references; [kind] selects the target.
 */
class FollowerFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), (Any?) -> Any? {

    constructor(viewModel: FollowerListViewModel) : this(
        1,
        viewModel,
        FollowingUsersViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V"
    )

    /**
     * Kind 2 is described as BehaviorSubject2.onNext. Every other kind is described as
     * ReviewDetailViewModel.handleError.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            2 -> BehaviorSubject2::class.java
            else -> ReviewDetailViewModel::class.java
        },
        when (kind) {
            2 -> "onNext"
            else -> "handleError"
        },
        when (kind) {
            2 -> "onNext(Ljava/lang/Object;)V"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // A receiver or argument of the wrong type for the kind fails with ClassCastException.
        // Void targets return Unit.
        return when (kind) {
            0 -> {
                ReviewDetailViewModel.showError(receiver as ReviewDetailViewModel, p0 as Throwable)
                Unit
            }
            1 -> {
                (receiver as FollowingUsersViewModel).handleError(p0 as Throwable)
                Unit
            }
            else -> {
                (receiver as BehaviorSubject2<String>).onNext(p0 as String)
                Unit
            }
        }
    }
}
