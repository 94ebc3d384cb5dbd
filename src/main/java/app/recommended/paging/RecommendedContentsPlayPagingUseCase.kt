/*
 * Adapts the coroutine-based ContentRepository to the Rx LoadMoreUseCase contract for one content
 * list keyed by id. fetch runs the suspending load inside a Completable. observe turns the
 * repository's Flow for that same id into a Flowable. The Factory holds the injected repository,
 * so callers supply only id and contentId.
 */
package app.recommended.paging

import app.recommended.content.ContentRepository
import app.usecase.LoadMoreUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class RecommendedContentsPlayPagingUseCase(
    private val repository: ContentRepository,
    val id: Long,
    val contentId: String,
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    /**
     * Fetches into the entry keyed by id; observe reads that same id, so both must
     * agree.
     */
    override fun fetch(param: Unit, isNew: Boolean): Completable = rxCompletable { repository.loadContents(id, contentId, isNew) }

    /**
     * Each item keeps only its content id, a type re-resolved from its code, and its cover URL;
     * list order is preserved.
     */
    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> =
        repository.contentById(id).asFlowable().map { contents ->
            contents.map { ContentKeyWithCover(it.contentId, ContentType.fromCode(it.contentType.code), it.coverUrl) }
        }

    class Factory @Inject constructor(private val repository: ContentRepository) {
        fun create(id: Long, contentId: String): RecommendedContentsPlayPagingUseCase =
            RecommendedContentsPlayPagingUseCase(repository, id, contentId)
    }
}
