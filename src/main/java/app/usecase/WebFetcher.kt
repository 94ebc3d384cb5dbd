/*
 * Returns the Single of WebDestination from fetchFeedState directly. The Unit parameter is unused,
 * and no mapping or error handling is added.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ContentFeedApi
import show.grip.domain.model.WebDestination

class WebFetcher(private val webRepository: ContentFeedApi) : SingleUseCase<Unit, WebDestination> {

    override fun execute(param: Unit): Single<WebDestination> {
        return webRepository.fetchFeedState()
    }

}
