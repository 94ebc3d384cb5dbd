/*
 * Builds an RxJava Single from a suspending block with kotlinx rx2's rxSingle, always using an
 * empty context.
 */
package app.rx.convert

import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun <T : Any>rxSingle(block: suspend CoroutineScope.() -> T): Single<T> {
  val context: CoroutineContext = EmptyCoroutineContext
  // Always passes, since an empty context holds no Job.
  require(context[Job] == null)
  return kotlinx.coroutines.rx2.rxSingle(context, block)
}
