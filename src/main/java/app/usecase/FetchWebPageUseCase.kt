/*
 * Returns the Single from fetchFeedReady as is; its success value is typed Any, and the Unit
 * argument is not read.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single

class FetchWebPageUseCase(
    private val webRepository: ContentFeedApi,
): SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return webRepository.fetchFeedReady()
    }
}
