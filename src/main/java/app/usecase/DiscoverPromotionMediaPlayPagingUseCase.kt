package app.usecase

import app.data.StatsApi
import game.type.CurationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

/**
 * The media of one discover promotion component, as the promotion content play screen pages them
 * (the promotion play list the repository keeps per component and curation type).
 */
class DiscoverPromotionMediaPlayPagingUseCase(
    private val discoverRepository: StatsApi,
    val promotionComponentSeq: Long,
    val mediaId: String,
    val mediaType: CurationType,
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    /**
     * Content media give their content's key, shorts media a key of the shorts id and cover;
     * entries without that part are skipped.
     */
    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> =
        discoverRepository.fetchStatsDetail(promotionComponentSeq, mediaType).map { entries ->
            when (mediaType) {
                CurationType.CONTENT -> entries.mapNotNull { it.content?.content?.contentKeyWithCover }
                CurationType.SHORTS -> entries.mapNotNull { entry ->
                    entry.shorts?.let { ContentKeyWithCover(it.shortsId, ContentType.UNKNOWN, it.coverUrl) }
                }
            }
        }

    /**
     * Only a refresh sends the starting media id; a load-more request passes null. Subscribed on the io scheduler, as
     * a load-more first reads the stored cursor from the database and the screen awaits it on the main thread.
     */
    override fun fetch(param: Unit, isNew: Boolean): Completable =
        discoverRepository.observeStatsWithFilter(promotionComponentSeq, isNew, if (isNew) mediaId else null, mediaType)
            .subscribeOn(Schedulers.io())

    class Factory @Inject constructor(private val repository: StatsApi) {
        fun create(promotionComponentSeq: Long, mediaId: String, mediaType: CurationType): DiscoverPromotionMediaPlayPagingUseCase =
            DiscoverPromotionMediaPlayPagingUseCase(repository, promotionComponentSeq, mediaId, mediaType)
    }
}
