package app.main.navigation

import app.usecase.ReviewListUseCase2
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

internal class ImageSubscribeAction(
    private val owner: ReviewActionViewModel,
    private val pageId: Long
) : () -> Unit {
    override fun invoke() {
        // Withdraws the like of this review. Success does nothing, and the converted error goes
        // to messageEvent.
        val subscription = owner.likeReview.execute(ReviewListUseCase2.Param(pageId, false))
            .subscribe(
                Functions.EMPTY_ACTION,
                Consumer { owner.messageEvent.value = owner.errorMessageConverter.toMessage(it) }
            )
        // Tying the subscription to owner.disposables ends it when those disposables are cleared.
        subscription.addTo(owner.disposables)
    }
}
