/*
 * Saves the response under id, and a null response throws. The flag is true only for cursor 0, so
 * a null cursor or cursor 5 gives false.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListResponseHandler4(
    val owner: ContentRepositoryImpl,
    val id: Long,
    val cursor: Long?,
) : Fz.l_2 {
    override fun invoke_2(p1: Any?): Any {
        val response = (p1 as MoreListResponse?)!!
        owner.myContentDataStore.saveMoreList(
            id, response, cursor != null && cursor.toLong() == 0L)
        return rz.I_2.a
    }
}
