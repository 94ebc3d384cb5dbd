package usecase

import app.data.LiveRepository
import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType
import java.util.Optional

/**
 * The notice of a content (live, live cast, VOD or clip), read from the content of that viewing
 * type; empty when the content has no notice.
 */
class GetTorvaDex(
    private val liveRepository: UserRepository,
    private val galnoToRepository: LiveRepository,
    private val vodRepository: SearchApi,
    private val clipRepository: PlaylistQueryApi,
) {

    data class Params(val contentId: String, val contentViewingType: ContentViewingType)

    fun execute(params: Params): Flowable<Optional<String>> {
        val contentId = params.contentId
        val notice: Flowable<Optional<String>> = when (params.contentViewingType) {
            ContentViewingType.LIVE -> liveRepository.fetchUserAddress(contentId).map { Optional.ofNullable(it.notice) }
            ContentViewingType.LIVE_CAST -> galnoToRepository.fetchLiveStatus(contentId).map { Optional.ofNullable(it.notice) }
            ContentViewingType.VOD -> vodRepository.fetchSearchSuggestions(contentId).map { Optional.ofNullable(it.notice) }
            ContentViewingType.CLIP -> clipRepository.fetchPlaylistByKey(contentId).map { Optional.ofNullable(it.notice) }
        }
        // A blank notice is no notice.
        return notice.map { it.filter(String::isNotBlank) }
    }
}
