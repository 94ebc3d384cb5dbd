/*
 * Casts the argument to a Long cursor. It then passes source.api.getMoreList(cursor), with a
 * MoreListPairHandler for that cursor, pageSize and timeout, into Zy.k_2 and then Uy.l_2.
 */
package app.feed3

import paging.PagingFunctionAdapter

class CursorLoadMoreFunction(
    val source: ShortsObservable,
    val pageSize: Long,
    val timeout: Long,
) : Fz.l_2 {
    override fun invoke_2(p1: Any?): Any {
        val cursor = p1 as Long
        val checkGroup = source.api
        return Uy.l_2(
            Zy.k_2(
                checkGroup.getMoreList(cursor),
                PagingFunctionAdapter(3, MoreListPairHandler(source, pageSize, timeout, cursor)),
            ),
        )
    }
}
