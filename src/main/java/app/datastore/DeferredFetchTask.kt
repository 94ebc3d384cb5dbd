/*
 * A Callable that runs one of two deferred jobs, chosen by kind. Kind 0 pushes argument into the
 * owner's InquiryMarkStore relay. Any other kind reads through a Firestore reference: the source
 * argument selects either the cache path or a listener path, and the call returns whatever
 * RxAwaitUtils.await gives for the resulting task.
 */
package app.datastore

import app.common2.RxAwaitUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import show.grip.domain.model.InquiryNewMarkCount

class DeferredFetchTask(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Returns Unit, since the relay's accept gives no result. Subscribers of mark
                // receive the new count, and it becomes the replayed value.
                return (owner as InquiryMarkStore).mark.accept(argument as InquiryNewMarkCount)
            }
            else -> {
                val reference = owner as com.google.firebase.firestore.a_2
                val source = argument as Ju.y_2
                val task: Task<*>
                // Only the CACHE source takes this path; every other source value goes to the
                // listener path.
                if (source == Ju.y_2.CACHE) {
                    // Read the document from the local cache only
                    val client = reference.b.i
                    val key = reference.a
                    synchronized(client.d.a) {}
                    val lookup = Lu.p_2(client, key)
                    task = client.d.a(lookup)
                        .continueWith(Lu.q_2())
                        .continueWith(Tu.h_2.b, F3.m_2(reference, 1))
                } else {
                    // One-shot snapshot listener that completes the task with the first result
                    val result = TaskCompletionSource<Any?>()
                    // Receives the listener registration before the result task is awaited. It is
                    // passed, together with result, into the listener callback.
                    val registration = TaskCompletionSource<Any?>()
                    val options = Lu.l_2.a_2()
                    options.a = true
                    options.b = true
                    options.c = true
                    registration.setResult(reference.b(Tu.h_2.b, options, Ju.e_2(result, registration, source)))
                    task = result.task
                }
                // Both paths end here, so the caller sees one return shape whichever source was
                // used.
                return RxAwaitUtils.await(task)
            }
        }
    }
}
