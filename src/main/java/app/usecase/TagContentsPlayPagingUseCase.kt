/*
 * Feeds one tag's pages into ContentsPlayCursorPagingUseCase, which keeps the cursor and the
 * growing list between fetches.
 */
package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents of one tag, as the tag contents play screen pages them. */
class TagContentsPlayPagingUseCase(
    private val repository: ContentApi,
    val tagSeq: Long,
) : ContentsPlayCursorPagingUseCase() {

    /**
     * getContentList takes the cursor first and the tag seq second, the reverse of the
     * constructor's order.
     */
    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.getContentList(cursor, tagSeq)

    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(tagSeq: Long): TagContentsPlayPagingUseCase = TagContentsPlayPagingUseCase(repository, tagSeq)
    }
}
