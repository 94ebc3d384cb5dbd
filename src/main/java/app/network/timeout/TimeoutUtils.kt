/*
 * Builds a c_2 from the name, timeout, callback, d_2.a and this receiver scope.
 */
package app.network.timeout

import io.ktor.network.util.c_2
import io.ktor.network.util.d_2
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.createTimeoutChannel(
    name: String,
    timeMillis: Long,
    onTimeout: suspend () -> Unit
): c_2 = c_2(
    name,
    timeMillis,
    d_2.a,
    this,
    onTimeout
)
