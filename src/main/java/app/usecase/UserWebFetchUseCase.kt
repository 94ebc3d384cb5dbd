package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single

/**
 * Binds one user id at construction, so execute ignores its Unit parameter.
 */
class UserWebFetchUseCase(
    private val webRepository: ContentFeedApi,
    private val userId: String
): SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return webRepository.fetchFeedByKey(userId)
    }

    /**
     * Factory supplying the user id, one use case per id.
     */
    interface UserWebFetchFactory {
        fun create(userId: String): UserWebFetchUseCase
    }
}
