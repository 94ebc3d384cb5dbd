/*
 * Fetches product entries for entryId at the cursor and returns that stream with a
 * SearchResultHandler, built from limit, cursor, entryId and flag, run on each success.
 */
package app.feed3

public class TimestampedFetchFunction(
    private val repository: ProductRepositoryImpl,
    private val entryId: String,
    private val limit: Long,
    private val flag: Boolean,
) : Function1<Long, Any?> {
    override fun invoke(cursor: Long): Any {
        val response = repository.productApi.fetchEntries(entryId, cursor)
        val processTimestamp = SearchResultHandler(repository, limit, cursor, entryId, flag)
        val operation = response.doOnSuccess(processTimestamp)
        return operation
    }
}
