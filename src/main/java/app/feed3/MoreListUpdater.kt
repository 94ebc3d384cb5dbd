/*
 * Writes a more-list response into the repository cache for userId and marks it as load-more only
 * when cursor equals 0; a null cursor or 5 gives false.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListUpdater(val repository: ContentRepositoryImpl, val userId: Long, val cursor: Long?) :
    Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        val r = param as MoreListResponse
        val isLoadMore =  (cursor != null && cursor == 0L)
        repository.cacheMoreList(this.userId, r, isLoadMore)
        return Unit
    }
}
