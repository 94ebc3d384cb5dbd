/*
 * Picks the content feed call that resolves a web destination from the play type. Content uses its
 * id plus the optional productId, and shorts and stories use only their own ids.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType
import show.grip.domain.model.WebDestination

class GetWebDestinationUseCase(private val webRepository: ContentFeedApi) : SingleUseCase<GetWebDestinationUseCase.Param, WebDestination> {

    data class Param(val playType: PlayType, val productId: String?)

    override fun execute(param: Param): Single<WebDestination> {
        /**
         * The when has no else branch, so it covers these three cases; productId is ignored unless
         * the type is Content.
         */
        return when (param.playType) {
            is PlayType.Content -> webRepository.fetchFeedSection(param.playType.contentId, param.productId)
            is PlayType.Shorts -> webRepository.observeFeedSearch(param.playType.shortsId)
            is PlayType.Story -> webRepository.fetchFeedByLanguage(param.playType.storyId)
        }
    }
}
