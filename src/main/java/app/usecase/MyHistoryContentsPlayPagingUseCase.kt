/*
 * Feeds the watch history's pages into ContentsPlayCursorPagingUseCase; no id is bound, since the
 * history request takes only the cursor.
 */
package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The signed-in user's watch history, as the history contents play screen pages it. */
class MyHistoryContentsPlayPagingUseCase(
    private val repository: ContentApi,
) : ContentsPlayCursorPagingUseCase() {

    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.getContentHistory(cursor)

    /**
     * Each create gives a new use case with its own cursor and list, starting empty.
     */
    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(): MyHistoryContentsPlayPagingUseCase = MyHistoryContentsPlayPagingUseCase(repository)
    }
}
