/*
 * Builds the promotion entry request for one user, query and sort type from a cursor. It passes
 * the response with a PromotionPageFunction to Zy.k_2.
 */
package app.feed3

import game.type.CurationType

/** Loads the page after a cursor; with [resetCursor] the cursor is not sent. */
class CursorPageLoader(
    val api: DiscoverRepository,
    val userId: Long,
    val resetCursor: Boolean,
    val query: String,
    val sortType: CurationType,
    val pageSize: Long
) : Function1<Long, Uy.l_2<*>> {

    override fun invoke(cursor: Long): Uy.l_2<*> {
        // Unlike the media loader, a zero cursor is sent as 0; only resetCursor drops it, and then
        // every call sends null whatever the cursor.
        val nextCursorMarker = if (resetCursor) null else cursor
        val promotionData = api.datasource
            .getPromotionEntry(
                userId = userId,
                lastCreatedAt = nextCursorMarker,
                query = query,
                sortType = sortType.name
            )

        return Uy.l_2(Zy.k_2(promotionData, PromotionPageFunction(pageSize = pageSize, repository = api)))
    }
}
