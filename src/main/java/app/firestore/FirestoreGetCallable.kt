package app.firestore

import com.google.firebase.firestore.e_2
import store.FetchSource
import app.common2.RxAwaitUtils
import java.util.concurrent.Callable

public class FirestoreGetCallable(
    private val query: e_2,
    private val source: FetchSource,
) : Callable<@JvmSuppressWildcards Any?> {
    override fun call(): Any? = RxAwaitUtils.await(query.b(source))
}
