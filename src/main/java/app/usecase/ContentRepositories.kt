package app.usecase

import app.data.LiveRepository
import app.data.SearchApi
import app.data.UserRepository
import app.model7.TipIconDomain
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ContentViewingType

/**
 * A content's tips by viewing type: the stored live, live cast or VOD's tip icons counted per tip (`tipSeq` to its
 * icon count); a clip has none.
 */
class ContentRepositories(
    private val liveRepository: UserRepository,
    private val galnoToRepository: LiveRepository,
    private val vodRepository: SearchApi,
) {
    operator fun invoke(contentId: String, contentViewingType: ContentViewingType): Flowable<Map<Long, Int>> {
        val tips: Flowable<List<TipIconDomain>> = when (contentViewingType) {
            ContentViewingType.LIVE -> liveRepository.fetchUserAddress(contentId).map { it.tipIcons }
            ContentViewingType.LIVE_CAST -> galnoToRepository.fetchLiveStatus(contentId).map { it.tipIcons }
            ContentViewingType.VOD -> vodRepository.fetchSearchSuggestions(contentId).map { it.tipIcons }
            ContentViewingType.CLIP -> Flowable.just(emptyList())
        }
        return tips.map { icons -> icons.groupingBy { it.tipSeq }.eachCount() }
    }
}
