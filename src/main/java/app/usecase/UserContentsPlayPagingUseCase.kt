/*
 * Feeds one user's pages into ContentsPlayCursorPagingUseCase; a refresh replaces the list with
 * the first page, a later fetch appends until the server reports no more.
 */
package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents of one user, as the user contents play screen pages them. */
class UserContentsPlayPagingUseCase(
    private val repository: ContentApi,
    val userId: String,
) : ContentsPlayCursorPagingUseCase() {

    /**
     * getYourContents takes the user id first, then the cursor.
     */
    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        repository.getYourContents(userId, cursor)

    class Factory @Inject constructor(private val repository: ContentApi) {
        fun create(userId: String): UserContentsPlayPagingUseCase = UserContentsPlayPagingUseCase(repository, userId)
    }
}
