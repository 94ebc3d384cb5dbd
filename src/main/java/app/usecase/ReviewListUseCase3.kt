/*
 * Calls fetchContentAccess with the user id and initial flag from Param and returns the resulting
 * Completable unchanged.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable

class ReviewListUseCase3(
        private val reviewRepository: ContentApi
) : CompletableUseCase<ReviewListUseCase3.Param> {

    /**
     * initial is only forwarded; this class never reads it.
     */
    data class Param(
            val userId: String,
            val initial: Boolean
    )

    override fun execute(param: Param): Completable = reviewRepository.fetchContentAccess(param.userId, param.initial)
}

// EOF
