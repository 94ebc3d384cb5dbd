/*
 * Wraps a one-shot query fetch from a chosen source in a Callable that blocks the calling thread.
 */
package app.firestore

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import java.util.concurrent.Callable

public class FirestoreGetCallable(
    private val query: Query,
    private val source: Source,
) : Callable<@JvmSuppressWildcards Any?> {
    /**
     * Tasks.await throws if the fetch fails, or if this runs on the main thread.
     */
    override fun call(): Any? = Tasks.await(query.get(source))
}
