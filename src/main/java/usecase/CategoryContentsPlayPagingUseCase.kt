/*
 * Pages one category's contents for play by cursor: loadPage supplies the page loader that
 * ContentsPlayCursorPagingUseCase declares, fetching each page from ContentApi for this pager's
 * categorySeq. Factory takes the injected ContentApi and binds a category seq to each new pager.
 */
package usecase

import api.contentqna.ContentApi
import app.usecase.ContentsPlayCursorPagingUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents of one category, as the category contents play screen pages them. */
class CategoryContentsPlayPagingUseCase(
    private val repository: ContentApi,
    val categorySeq: Long,
) : ContentsPlayCursorPagingUseCase() {

    /**
     * Each call goes to the repository afresh; this class caches no page.
     */
    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.getCategoryContentList(categorySeq, cursor)

    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(categorySeq: Long): CategoryContentsPlayPagingUseCase =
            CategoryContentsPlayPagingUseCase(repository, categorySeq)
    }
}
