/*
 * Every branch works on the id in idRef. Type 0 tests whether a string equals it. Type 1 builds a
 * retried message stream from a Firestore query under that id. Any other type maps the
 * repository's streaming observation for the id and adds a retry policy.
 */
package app.handlers

import app.chat.retry.RetryPolicies
import app.chat.rx.MessageFilters
import app.chat.rx.MessageMappers
import app.firestore3.FirestoreRepository
import app.firestore.QueryExtensions
import app.streaming.retry.StreamingRetryPolicies
import app.streaming.rx.StreamingMappers
import ui.rx.LiveFirestoreDataSource
import com.google.firebase.firestore.Query

// One callback class shared by several call sites; [type] selects the behaviour.
class StreamIdHandler(
    @JvmField val idRef: String,
    @JvmField val type: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            (value as String) == idRef
        }
        1 -> {
            val dataSource = value as LiveFirestoreDataSource
            // After dataSource.reference.b(idRef).d("s"), limitToLast(1000L) keeps at most the
            // last 1000 documents in the query's order; the single is then mapped, filtered,
            // turned into a flowable and given a retry policy.
            val query: Query = dataSource.reference.b(idRef).d("s").limitToLast(1000L)
            val single = QueryExtensions.toSingle(query)
            val mapper = MessageMappers(11)
            val mapped = Zy.s_2(single) { mapper(it) }
            val filter = MessageFilters(7)
            val filtered = Zy.i_2(mapped) { filter(it) }
            val retryPolicy = RetryPolicies(10)
            val flowable = filtered.t()
            Vy.o0_2(Vy.i0_2(flowable) { retryPolicy(it) })
        }
        else -> {
            val repository = value as FirestoreRepository
            val mapper = StreamingMappers(17)
            val mapped = repository.observeStreaming(idRef)
                .m { mapper(it) }
            val retryPolicy = StreamingRetryPolicies(14)
            Vy.i0_2(mapped) { retryPolicy(it) }
        }
    }
}
