package firestore.fetch

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.firebase.firestore.DocumentReference
import kotlin.jvm.internal.Ref

/**
 * Reads one document by listening for snapshots until a snapshot passes the cache rule and every
 * filter.
 */
internal class DocumentReader(private val documentReference: DocumentReference) {

    /**
     * Если включено, снимки из локального кэша пропускаются
     */
    internal var enabled: Boolean = false

    /**
     * Фильтры для чтения данных. Каждый фильтр может включать
     * или не включать документ в выходной результат
     */
    internal val filters: ArrayList<DocumentSnapshot.() -> Boolean> = arrayListOf()

    /**
     * Выполняет операцию чтения и приостанавливает выполнение до
     * момента исполнения запроса
     */
    suspend fun await(): DocumentSnapshot? = suspendCancellableCoroutine { cont ->
        val handle: Ref.ObjectRef<ListenerRegistration?> = Ref.ObjectRef()
        // The handle is created empty because the registration exists only after the listener is
        // added. Events arriving first see a null handle.
        val callback = DocumentCallback<DocumentSnapshot>(handle, cont, this)
        handle.element = documentReference.addSnapshotListener(Dispatchers.Default.asExecutor(), callback)
        // When the coroutine is cancelled, the listener is removed so it stops receiving
        // snapshots.
        cont.invokeOnCancellation { handle.element?.remove() }
        // A snapshot may have completed the read before the registration was stored.
        if (!cont.isActive) handle.element?.remove()
    }
}
