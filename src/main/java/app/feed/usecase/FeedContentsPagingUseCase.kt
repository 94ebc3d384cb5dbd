package app.feed.usecase

import app.domain.entry.ResourceIds2
import app.feed.entry.FeedEntry
import app.usecase.LoadMoreUseCase
import feed.repository.FeedRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class FeedContentsPagingUseCase(
    val repository: FeedRepository,
    val tabType: ResourceIds2,
    val feedId: String,
    val feedSeq: Long,
    val feedType: String
) : LoadMoreUseCase<Unit>() {

    override fun createLoader(param: Unit, isPaging: Boolean): Completable =
        rxCompletable {
            // A first load passes a null feed id so the repository starts from the beginning;
            // paging continues from feedId.
            val initFeedId = if (isPaging) feedId else null
            when (tabType) {
                ResourceIds2.RECOMMENDED -> {
                    repository.updateFeedEntry(
                        initFeedId, feedSeq, feedType, isPaging
                    )
                }
                ResourceIds2.OTHER -> {
                    repository.loadFollowingFeed(
                        initFeedId, feedType, isPaging
                    )
                }
            }
        }

    /**
     * The observed flow differs from the one createLoader fills per tab; keys include only shorts
     * entries, so other entries are dropped.
     */
    override fun observeKeys(param: Unit): Flowable<List<ContentKeyWithCover>> {
        val feeds = when (tabType) {
            ResourceIds2.RECOMMENDED -> repository.observeFollowingFeed(feedSeq)
            ResourceIds2.OTHER -> repository.observeFeedState(feedType)
        }
        return feeds.asFlowable().map { it.toKeyWithCovers() }
    }

    fun List<FeedEntry>.toKeyWithCovers() =
        this.filterIsInstance<FeedEntry.FeedShortsEntry>()
            .map { ContentKeyWithCover(it.feed.shortsId, ContentType.UNKNOWN, it.feed.coverUrl) }

}
