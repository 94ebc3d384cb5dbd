/*
 * Fetches a WebDestination keyed by the user id fixed at construction; the Unit argument is not
 * read.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.WebDestination

class UserWebFetchUseCase(
    private val webRepository: ContentFeedApi,
    private val userId: String
): SingleUseCase<Unit, WebDestination> {
    override fun execute(param: Unit): Single<WebDestination> {
        return webRepository.fetchFeedByKey(userId)
    }

    /**
     * Needed because userId is a constructor argument, so each user id gets its own instance.
     */
    interface UserWebFetchFactory {
        fun create(userId: String): UserWebFetchUseCase
    }
}
