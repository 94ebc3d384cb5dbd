/*
 * Resumes a suspended one-shot document read from a Firestore snapshot listener. The first
 * snapshot that exists, is not from cache when reader.enabled is set, and passes every reader
 * filter resumes the continuation and removes the registration held in handle. An error removes
 * the registration and resumes with the exception. Other snapshots are ignored, so the listener
 * keeps waiting.
 */
package firestore.fetch

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

internal class DocumentCallback<T>(
    private val handle: Ref.ObjectRef<ListenerRegistration?>,
    private val continuation: CancellableContinuation<DocumentSnapshot?>,
    private val reader: DocumentReader
) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            handle.element?.remove()
            continuation.resumeWithException(error)
            return
        }

        value?.let { snapshot ->
            if (snapshot.exists() && (!reader.enabled || !snapshot.metadata.isFromCache)) {
                for (filter in reader.filters) {
                    if (!filter(snapshot)) {
                        return@let
                    }
                }

                // Stops a second resume, which would throw, if another snapshot arrives before the
                // removal takes effect.
                if (continuation.isActive) {
                    handle.element?.remove()
                    continuation.resume(snapshot)
                }
            }
        }
    }
}
