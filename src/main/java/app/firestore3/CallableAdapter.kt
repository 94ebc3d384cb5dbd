/*
 * Wraps a Firestore query read from the given source in a Callable, so each call starts a new get
 * and passes its Task to RxAwaitUtils.toSingle.
 */
package app.firestore3

import app.common2.RxAwaitUtils
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import io.reactivex.Single
import java.util.concurrent.Callable

fun callableAdapter(source: Query, payload: Source): Callable<Single<QuerySnapshot>> = Callable {
  RxAwaitUtils.toSingle(source.get(payload))
}
