/*
 * Lets a coroutine suspend until a Play services Task finishes. A task that is already complete is
 * answered at once. Otherwise a completion listener, run directly on the completing thread,
 * resumes the coroutine with the result, with the task's exception, or with a
 * CancellationException if the task was cancelled.
 */
package app.tasks2

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete) {
        val e = exception
        // The exception is checked before isCanceled, so a failed task rethrows its own exception
        // rather than a CancellationException.
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, {
            val e = it.exception
            if (e == null) {
                if (it.isCanceled) cont.resumeWithException(
                    CancellationException(
                        "Task $it was cancelled normally."
                    )
                )
                else cont.resume(it.result)
            } else {
                cont.resumeWithException(e)
            }
        })
    }
}

/** Runs the completion listener on the thread that completes the task. */
private object DirectExecutor : Executor {
    override fun execute(r: Runnable) = r.run()
}
