/*
 * Last-resort reporting for errors that a coroutine could not deliver to its RxJava emitter.
 */
package app.rx.convert;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ExceptionHandler {

    // Cancellation is ignored; if reporting the error throws, both go to the context's handler.
    public static void handleUncaught(
        @NotNull CoroutineContext context,
        @NotNull Throwable exception
    ) {
        // This is java.util.concurrent.CancellationException, which Kotlin coroutine cancellation
        // exceptions extend, so ordinary job cancellation is never reported.
        if (exception instanceof CancellationException) {
            return;
        }
        try {
            RxJavaPlugins.onError(exception);
        } catch (Throwable suppressed) {
            ExceptionsKt.addSuppressed(exception, suppressed);
            CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
        }
    }
}
