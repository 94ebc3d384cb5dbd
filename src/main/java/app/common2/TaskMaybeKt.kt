package app.common2

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.CancellationException

/**
 * Emits the task's result, completes empty when the result is null and fails with the task's
 * exception.
 */
fun <T : Any> Task<T>.toMaybeList(): Maybe<T> = Maybe.create { emitter ->
    addOnSuccessListener { result ->
        if (result != null) emitter.onSuccess(result) else emitter.onComplete()
    }
    addOnFailureListener { error -> emitter.onError(error) }
    addOnCanceledListener { emitter.onError(CancellationException("Task was cancelled")) }
}
