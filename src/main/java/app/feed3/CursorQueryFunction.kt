/*
 * Turns a paging cursor into a request for the following list of userId and productId at that
 * cursor. It attaches a MoreListResponseHandler through RxFunctionAdapter, then passes the result
 * through Zy.k_2 and Uy.l_2.
 */
package app.feed3

import app.adapters.RxFunctionAdapter

class CursorQueryFunction(
    val source: UserRepositoryImpl,
    val userId: String,
    val productId: String,
    val tagId: Long
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        // The input must be a Long; null or any other type throws ClassCastException here.
        val cursor = p1 as Long
        val request = source.userApi.getFollowingList(userId, productId, cursor)
        val handler = MoreListResponseHandler(source, tagId, cursor, 2)
        val adapter = RxFunctionAdapter(14, handler)
        return Uy.l_2(Zy.k_2(request, adapter))
    }
}
