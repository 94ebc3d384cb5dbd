package app.coroutines

import android.content.BroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the broadcast alive while [block] runs in [scope] with [context]; the pending result is
 * finished when the block ends, whether it completes or fails.
 */
fun BroadcastReceiver.goAsync(
    context: CoroutineContext,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    val pendingResult = goAsync()
    scope.launch(context) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
