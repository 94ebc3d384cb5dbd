package util

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Emits the task's result when it succeeds and fails with its exception (or a cancellation) otherwise. */
fun <T : Any> Task<T>.asSingle(): Single<T> = Single.create { emitter ->
    addOnCompleteListener { task ->
        val error = task.exception
        when {
            error != null -> emitter.onError(error)
            task.isCanceled -> emitter.onError(java.util.concurrent.CancellationException("Task was cancelled"))
            else -> emitter.onSuccess(task.result)
        }
    }
}

/** Completes when the task succeeds and fails with its exception (or a cancellation) otherwise. */
fun Task<*>.asCompletable(): Completable = Completable.create { emitter ->
    addOnCompleteListener { task ->
        val error = task.exception
        when {
            error != null -> emitter.onError(error)
            task.isCanceled -> emitter.onError(java.util.concurrent.CancellationException("Task was cancelled"))
            else -> emitter.onComplete()
        }
    }
}
