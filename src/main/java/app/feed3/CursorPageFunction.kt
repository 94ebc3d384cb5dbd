/*
 * For a cursor, fetches one schedule page at baseUrl, then passes it through Zy and Uy with a
 * kind-4 handler that holds the timestamp and the same cursor.
 */
package app.feed3

class CursorPageFunction(
    private val repository: ScheduleRepositoryImpl,
    private val baseUrl: String,
    private val timestamp: Long
) : Function1<Long, Any> {
    
    override fun invoke(cursor: Long): Any {
        val page = repository.scheduleApi.fetch(baseUrl, cursor)
        val handler = IndexedFunctionAdapter(4, MoreListResponseHandler3(repository, timestamp, cursor))
        return Uy.l_2(Zy.k_2(page, handler))
    }
}
