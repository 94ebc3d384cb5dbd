package app.recommended.paging

import app.recommended.content.ContentRepository
import app.usecase.LoadMoreUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable

class RecommendedContentsPlayPagingUseCase(
    private val repository: ContentRepository,
    val id: Long,
    val contentId: String,
) : LoadMoreUseCase<Unit>() {

    /**
     * Fetches into the entry keyed by id; observeWithLoading reads that same id, so both must
     * agree.
     */
    override fun fetchOnce(params: Unit, force: Boolean): Completable = rxCompletable { repository.fetchContents(id, contentId, force) }

    /**
     * Only contentById(id) is observed; contentId affects the fetch alone, not which entry is
     * watched.
     */
    override fun observeWithLoading(params: Unit): Flowable<Loadable<List<Content>>> =
        repository.contentById(id).asFlowable().map { it.contents.loaded() }

}
