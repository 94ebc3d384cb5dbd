/*
 * Builds the media tab request for one user, query and curation type from a cursor, and passes the
 * response with a CarouselMediaFunction of the same repository and page size to Zy.k_2.
 */
package app.feed3

import game.type.CurationType

/** Loads the page after a cursor; a zero cursor loads the first page. */
class CacheEntryLoader(
    val api: DiscoverRepository,
    val userId: Long,
    val query: String,
    val sortType: CurationType,
    val pageSize: Long
) : Function1<Long, Uy.l_2<*>> {

    override fun invoke(cursor: Long): Uy.l_2<*> {
        // A zero cursor goes out as null, so the first page is requested with no last-created-at;
        // any other cursor, say 1700, is sent unchanged.
        val lastCreatedAt = if (cursor == 0L) null else cursor
        val mediaTabData = api.datasource
            .getMediaTab(
                userId = userId,
                lastObjectCreatedAt = lastCreatedAt,
                query = query,
                curationType = sortType.name,
                disclosureIds = null
            )

        return Uy.l_2(Zy.k_2(mediaTabData, CarouselMediaFunction(pageSize = pageSize, repository = api)))
    }
}
