/*
 * Fetches exhibition contents for ownerId at the position given by the Long input. It attaches a
 * MoreListUpdater through a CallbackWrapper of kind 1 and passes the result to Zy.k_2 and Uy.l_2.
 * The updater receives pageSize as its userId and the input as its cursor.
 */
package app.feed3

import app.callback4.CallbackWrapper

class PagedFetchFunction(
    val source: ContentRepositoryImpl,
    val ownerId: Long,
    val pageSize: Long,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val numVal = p1 as Long
        val exhibitionContents = source.api.getExhibitionContents(
            ownerId, numVal
        )
        val callback4 = CallbackWrapper(
            1,
            MoreListUpdater(
                source,
                pageSize, numVal
            )
        )
        return Uy.l_2(Zy.k_2(exhibitionContents, callback4))
    }
}
