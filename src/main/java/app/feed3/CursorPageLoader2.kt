/*
 * Fetches one page of a channel's category discover contents at a cursor, stores it, and reports
 * only completion or error.
 */
package app.feed3

import io.reactivex.rxjava3.core.Completable

internal class CursorPageLoader2(
    private val repository: DiscoverRepository,
    private val channelId: Long,
    private val limit: Long
) : Function1<Long, Completable> {

    override fun invoke(cursor: Long): Completable {
        val gripCompletable = repository.discoverApi.getCategoryDiscoverContents(channelId, cursor)
        // A cursor of 0 is passed to saveMoreList as the first page.
        return gripCompletable
            .doOnSuccess { response -> repository.discoverEntryDataStore.saveMoreList(limit, response, cursor == 0L) }
            .ignoreElement()
    }
}
