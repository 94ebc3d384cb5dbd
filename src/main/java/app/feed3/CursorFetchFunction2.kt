/*
 * Fetches a discover page for the cursor and list id, saves it via repository.saveDiscoverPage
 * with that cursor, and completes without emitting the data.
 */
package app.feed3

import io.reactivex.rxjava3.core.Completable

public class CursorFetchFunction2(
    private val repository: DiscoverRepository,
    private val entryListId: Long,
) : Function1<Long, Completable> {
    override fun invoke(cursor: Long): Completable {
        val data = repository.discoverApi.getDiscoverContents(cursor, entryListId)
        val processedData = data.doOnSuccess { response -> repository.saveDiscoverPage(response, cursor) }
        return processedData.ignoreElement()
    }
}
