/*
 * Saves a more-list response into the data store of one of three repositories, picked by kind,
 * passing the list id and a noMore flag; it always returns Unit.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

public class MoreListResponseHandler(
    private val target: Any,
    private val listId: Long,
    private val cursor: Long?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        val response = data as MoreListResponse
        // Only a cursor of exactly 0 gives true; a null or nonzero cursor gives false.
        val noMore = cursor != null && cursor == 0L
        when (kind) {
            0 -> (target as ProductRepositoryImpl).productDataStore.saveMoreList(listId, response, noMore)
            1 -> (target as ReviewRepositoryImpl).reviewFeedDataStore.saveMoreList(listId, response, noMore)
            else -> (target as UserRepositoryImpl).userDataStore.saveMoreList(listId, response, noMore)
        }
        return Unit
    }
}
