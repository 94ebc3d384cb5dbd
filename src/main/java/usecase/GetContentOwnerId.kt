/*
 * Resolves the user id of a content's owner by its viewing type. Each of the four types reads its
 * content from a different repository and maps it to owner.userId. The result is one Flowable, so
 * a change of owner reaches subscribers as a new id.
 */
package usecase

import app.data.LiveRepository
import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType

/** The user id of the owner of a content (live, live cast, VOD or clip). */
class GetContentOwnerId(
    private val liveRepository: UserRepository,
    private val galnoToRepository: LiveRepository,
    private val vodRepository: SearchApi,
    private val clipRepository: PlaylistQueryApi,
) {

    data class Params(val contentId: String, val contentViewingType: ContentViewingType)

    fun execute(params: Params): Flowable<String> {
        val contentId = params.contentId
        /**
         * The when is an expression with no else, so it must cover every ContentViewingType value,
         * and a new value needs its own branch here.
         */
        return when (params.contentViewingType) {
            ContentViewingType.LIVE -> liveRepository.fetchUserAddress(contentId).map { it.owner.userId }
            // LIVE_CAST reads from the LiveRepository field named galnoToRepository, while LIVE
            // reads from the UserRepository field named liveRepository.
            ContentViewingType.LIVE_CAST -> galnoToRepository.fetchLiveStatus(contentId).map { it.owner.userId }
            ContentViewingType.VOD -> vodRepository.fetchSearchSuggestions(contentId).map { it.owner.userId }
            ContentViewingType.CLIP -> clipRepository.fetchPlaylistByKey(contentId).map { it.owner.userId }
        }.distinctUntilChanged()
    }
}
