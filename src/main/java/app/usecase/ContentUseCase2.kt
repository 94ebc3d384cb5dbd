/*
 * Passes a category sequence and an initial flag straight to the repository's
 * subscription-availability call and returns that Completable unchanged.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentUseCase2(private val contentRepository: SubscriptionApi) :
    CompletableUseCase<ContentUseCase2.Param> {

    data class Param(val categorySeq: Long, val initial: Boolean)

    override fun execute(param: Param): Completable = contentRepository.observeSubscriptionAvailability(
        param.categorySeq,
        param.initial
    )
}
