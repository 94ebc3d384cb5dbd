/*
 * Feeds the pages found for one query into ContentsPlayCursorPagingUseCase, which starts at cursor
 * 0 on a refresh and then follows the cursor each page returns.
 */
package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents found for one search query, as the search contents play screen pages them. */
class SearchContentsPlayPagingUseCase(
    private val repository: ContentApi,
    val query: String,
) : ContentsPlayCursorPagingUseCase() {

    /**
     * The search answer is copied field by field into a MoreListResponse, keeping its cursor, more
     * flag and list.
     */
    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.searchContents(query, cursor).map { MoreListResponse(cursor = it.cursor, more = it.more, list = it.list) }

    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(query: String): SearchContentsPlayPagingUseCase = SearchContentsPlayPagingUseCase(repository, query)
    }
}
