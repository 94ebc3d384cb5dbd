/*
 * Wraps a receiver and a kind code as a one-argument function with five targets. Kind 0 goes to
 * ReviewDetailViewModel.showError, 1 to BaseViewModel.handleError, 2 to
 * CursorPagingSource.convertRows, 3 to ProducerReviewsNavDestFragment.showMoreDialog, and any
 * other kind to ObserveStreamingUseCase.invoke. The constructors give FunctionReferenceImpl the
 * owner, name and JVM signature, and invoke casts the receiver and argument for the kind.
 */
package app.callbacks5

import android.database.Cursor
import app.db.QueryPagingSource
import app.room.CursorPagingSource
import app.viewmodel2.BaseViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import live.streaming.usecase.ObserveStreamingUseCase
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import app.layout.model.ReviewMoreAction

/**
 * Bound one-argument callable references; [kind] selects the target.
 */
class MultiFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), (Any?) -> Any? {

    /**
     * Fixes kind 2, so invoke turns a Cursor's rows into a list through the paging source and
     * returns that list.
     */
    constructor(pagingSource: QueryPagingSource) : this(
        2,
        pagingSource,
        CursorPagingSource::class.java,
        "convertRows",
        "convertRows(Landroid/database/Cursor;)Ljava/util/List;"
    )

    /**
     * Kinds 3 and 4 get their own descriptions. Any other kind is described as
     * BaseViewModel.handleError.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            3 -> ProducerReviewsNavDestFragment::class.java
            4 -> ObserveStreamingUseCase::class.java
            else -> BaseViewModel::class.java
        },
        when (kind) {
            3 -> "showMoreDialog"
            4 -> "invoke"
            else -> "handleError"
        },
        when (kind) {
            3 -> "showMoreDialog(Lshow/grip/presentation/shared/model/ReviewMoreAction;)V"
            4 -> "invoke(Ljava/lang/String;)Lio/reactivex/Flowable;"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    )

    /**
     * Fixes kind 0, so invoke passes this view model and the throwable to the static showError.
     */
    constructor(viewModel: ReviewDetailViewModel) : this(
        0,
        viewModel,
        ReviewDetailViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V"
    )

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                ReviewDetailViewModel.showError(receiver as ReviewDetailViewModel, p0 as Throwable)
                Unit
            }
            1 -> {
                (receiver as BaseViewModel).handleError(p0 as Throwable)
                Unit
            }
            // Kinds 2 and 4 return the target's result, a List and a Flowable. Every other kind
            // returns Unit.
            2 -> (receiver as CursorPagingSource).convertRows(p0 as Cursor)
            3 -> {
                (receiver as ProducerReviewsNavDestFragment).showMoreDialog(p0 as ReviewMoreAction)
                Unit
            }
            else -> (receiver as ObserveStreamingUseCase).invoke(p0 as String)
        }
    }
}
