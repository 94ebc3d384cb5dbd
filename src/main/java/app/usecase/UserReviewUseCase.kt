/*
 * Returns the repository's status Single for a user id. photoOnly defaults to false, so callers
 * may omit it.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Single

class UserReviewUseCase(private val reviewRepository: ContentApi) :
    SingleUseCase<UserReviewUseCase.Param, Any> {

    override fun execute(param: Param): Single<Any> =
            reviewRepository.fetchContentStatus(param.userId, param.photoOnly)

    data class Param(val userId: String, val photoOnly: Boolean = false)
}
