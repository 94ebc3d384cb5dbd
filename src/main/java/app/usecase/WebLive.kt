/*
 * liveId and the nullable webUrl are fixed when the object is built; execute ignores its Unit
 * argument and passes both to fetchFeedRelated.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single

class WebLive(
    private val webRepository: ContentFeedApi,
    private val liveId: String,
    private val webUrl: String?
) : SingleUseCase<Unit, Any> {
    override fun execute(param: Unit) =
        webRepository.fetchFeedRelated(liveId, webUrl)
}
