/*
 * Maps a data source to a stream for one streaming id, with kind choosing the call.
 */
package app.feed3

class StreamingIdMapper(
    private val streamingId: String,
    private val kind: Int
) : Function1<Any, Any> {
    /**
     * Kinds 0 and 1 expect a LiveFirestoreDataSource and every other kind a FirestoreRepository; a
     * wrong target throws ClassCastException.
     */
    override fun invoke(target: Any): Any = when (kind) {
        0 -> (target as LiveFirestoreDataSource).observeLiveInfo(streamingId)
        1 -> (target as LiveFirestoreDataSource).observeMbulkOnce(streamingId)
        else -> {
            (target as FirestoreRepository).observeBulk(streamingId)
                .Y(CallbackWrapper(27, ValueMapper(22)))
                .retryWhen(CallbackAdapter(20, MultiCaseFunction(23)))
        }
    }
}
