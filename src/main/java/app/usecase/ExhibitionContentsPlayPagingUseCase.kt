/*
 * Feeds one exhibition's pages into ContentsPlayCursorPagingUseCase, which keeps the cursor and
 * the accumulated list and turns each entry into a content key with its cover.
 */
package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents of one exhibition, as the exhibition contents play screen pages them. */
class ExhibitionContentsPlayPagingUseCase(
    private val repository: ContentApi,
    val exhibitionSeq: Long,
) : ContentsPlayCursorPagingUseCase() {

    /**
     * Called with 0 on a refresh, else with the cursor of the last page loaded.
     */
    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.getExhibitionContents(exhibitionSeq, cursor)

    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(exhibitionSeq: Long): ExhibitionContentsPlayPagingUseCase =
            ExhibitionContentsPlayPagingUseCase(repository, exhibitionSeq)
    }
}
