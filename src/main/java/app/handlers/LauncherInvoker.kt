/*
 * Adapts a two-argument function by passing the callback to receiver.a and ignoring the
 * continuation.
 */
package app.handlers

import androidx.activity.result.c_2
import kotlin.coroutines.Continuation

class LauncherInvoker(private val receiver: c_2) : Function2<Function0<Unit>, Continuation<*>, Unit> {
    override operator fun invoke(p1: Function0<Unit>, p2: Continuation<*>) {
        receiver.a(p1)
    }
}
