/*
 * Passes each received more-list response to the repository cache for listId; isFirstPage is true
 * only for a non-null offset of 0.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListPageLoaderB(
        val repository: ContentRepositoryImpl,
        val listId: Long,
        val offset: Long?
) : Function1<MoreListResponse, Unit> {

    override fun invoke(listingsResponse: MoreListResponse) {

        val isFirstPage = offset != null && offset == 0L
        repository.cacheMoreList(listId, listingsResponse, isFirstPage)
    }

}
