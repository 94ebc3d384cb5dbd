/*
 * Fetches one review-home page for a cursor and, on success, passes the response to
 * MoreListPageSaver, which stores it under rangeStart and rangeEnd.
 */
package app.feed3

import io.reactivex.rxjava3.core.Single

class CursorPageLoader3(private val repository: CardRepositoryImpl, private val pageSize: Int, private val offset: Int, private val rangeStart: Long, private val rangeEnd: Long) : Function1<Long, Single<*>> {
  override fun invoke(cursor: Long): Single<*> {
    return this.repository.cardApi.getReviewHome(this.pageSize, this.offset, cursor).doOnSuccess(MoreListPageSaver(this.repository, this.rangeStart, this.rangeEnd, cursor)::invoke)
  }
}
