/*
 * Maps every item of a list response to a filter entry and returns the Completable that stores
 * them in the review cache under type.
 */
package app.feed3

import app.util.Mappers
import io.reactivex.rxjava3.core.Completable
import show.grip.data.api.responses.ListResponse

class ListFilterFunction(
    val repository: ReviewRepositoryImpl,
    val type: Int
) : Function1<ListResponse, Completable> {

    override fun invoke(it: ListResponse): Completable {
        // A null list is treated as empty, so the insert still runs with an empty list.
        val filters = Mappers.forList(repository.reviewFilterResponseMapper).map(it.list.orEmpty())
        return repository.reviewCacheDao.insertReviewFilter(type, filters)
    }
}
