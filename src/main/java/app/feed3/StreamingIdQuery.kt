/*
 * Serves four uses for one streaming id, chosen by kind: a count stream, a navigation destination,
 * a match check, or a listener-backed stream of the info document.
 */
package app.feed3

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class StreamingIdQuery(
    private val streamingId: String,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(target: Any): Any = when (kind) {
        0 -> (target as LiveFirestoreDataSource).observeMbulkCount(streamingId)
        1 -> NavDestination.QuickPlayShorts(target as Long, null, streamingId, null)
        // Returns true only when the pair's first element is a String equal to streamingId; any
        // other first element, null included, throws.
        2 -> ((target as Pair<*, *>).first as String) == streamingId
        else -> {
            val infoRef = (target as FirestoreRepository)
                .getPropertiesCollection(streamingId)
                .document("info")
            
            // With BUFFER, listener events are held until downstream requests them rather than
            // dropped, and retryWhen decides whether to resubscribe after an error.
            Flowable.create(
                ListenerAdapter(infoRef, 8),
                BackpressureStrategy.BUFFER
            )
                .map(FunctionAdapter(14, RepositoryMappers(25)))
                .filter(ProductExhibitionQueryCallable(18, LiveDataMapper(24)))
                .map(CircleBindingBase(20, BooleanSupplierFunction(18)))
                .retryWhen(MappingDispatcher(27, MultiCaseFunction(24)))
        }
    }
}
