package app.main.navigation

import app.reviewerrors.ReviewErrorHandler
import app.usecase.ReviewListUseCase
import app.viewmodel2.DisposableUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

internal class ImageSubscribeAction(
    private val owner: ReviewActionViewModel,
    private val pageId: Long
) : () -> Unit {
    override fun invoke() {
        // Requests the review list for this page with hasImage set to false. Success does nothing,
        // and errors go to ReviewErrorHandler.
        val subscription = owner.reviewListUseCase(ReviewListUseCase.ReviewListParam(pageId = pageId, hasImage = false))
            .subscribe(
                Functions.EMPTY_ACTION,
                Consumer(ReviewErrorHandler(owner, 23))
            )
        // Tying the subscription to owner.disposables ends it when those disposables are cleared.
        DisposableUtils.addTo(subscription, owner.disposables)
    }
}
