/*
 * Backs paged loading of a feed tab through LoadMoreUseCase. fetch wraps the repository load for
 * the tab in a Completable, and observe streams the repository's cached entries back as
 * ContentKeyWithCover lists. The repository comes from injection through Factory, while the tab,
 * feed id, sequence and type are fixed per instance.
 */
package app.feed.usecase

import app.domain.entry.ResourceIds2
import app.feed.entry.FeedEntry
import app.usecase.LoadMoreUseCase
import feed.repository.FeedRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class FeedContentsPagingUseCase(
    val repository: FeedRepository,
    val tabType: ResourceIds2,
    val feedId: String,
    val feedSeq: Long,
    val feedType: String
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    override fun fetch(param: Unit, isPaging: Boolean): Completable =
        rxCompletable {
            // A fresh load passes null instead of the stored feedId; only a paging request sends
            // feedId, together with the isPaging flag itself.
            val initFeedId = if (isPaging) feedId else null
            when (tabType) {
                ResourceIds2.RECOMMEND -> {
                    repository.updateFeedEntry(
                        initFeedId, feedSeq, feedType, isPaging
                    )
                }
                ResourceIds2.FOLLOWING -> {
                    repository.loadFollowingFeed(
                        initFeedId, feedType, isPaging
                    )
                }
            }
        }

    /**
     * The observed flow differs from the one fetch fills per tab; keys include only content
     * entries, so other entries are dropped.
     */
    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> {
        val feeds = when (tabType) {
            ResourceIds2.RECOMMEND -> repository.observeFollowingFeed(feedSeq)
            ResourceIds2.FOLLOWING -> repository.observeFeedState(feedType)
        }
        // asFlowable bridges the coroutine Flow to RxJava, and each emitted list is remapped as a
        // whole, so every repository update yields a full new key list.
        return feeds.asFlowable().map { it.toKeyWithCovers() }
    }

    /**
     * Declared as a member extension, so it can be called only inside this class or with an
     * instance in scope.
     */
    fun List<FeedEntry>.toKeyWithCovers() =
        this.filterIsInstance<FeedEntry.FeedContentEntry>()
            .map { ContentKeyWithCover(it.feed.contentId, ContentType.fromCode(it.feed.contentType), it.feed.coverUrl) }

    /**
     * The repository is injected once, and create builds a new use case for each tab and feed
     * combination.
     */
    class Factory @Inject constructor(private val repository: FeedRepository) {
        fun create(tabType: ResourceIds2, feedId: String, feedSeq: Long, feedType: String): FeedContentsPagingUseCase =
            FeedContentsPagingUseCase(repository, tabType, feedId, feedSeq, feedType)
    }

}
