/*
 * Coroutine whose outcome drives an RxJava SingleEmitter: a returned value goes to onSuccess, and
 * cancellation or failure is offered to the emitter through tryOnError.
 */
package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;


public final class SingleCoroutine<T> extends AbstractCoroutine<T> {

    public final @NotNull SingleEmitter<T> observer;

    public SingleCoroutine(
        @NotNull CoroutineContext parentContext,
        @NotNull SingleEmitter<T> observer
    ) {
        super(parentContext, false, true);
        this.observer = observer;
    }

    @Override
    protected final void onCancelled(@NotNull Throwable cause, boolean handled) {
        try {
            // When observer.tryOnError returns false or throws, the cause goes to the uncaught handler.
            if (observer.tryOnError(cause)) {
                return;
            }
        } catch (Throwable t) {
            // The emitter's own failure is attached to cause as suppressed, so the uncaught
            // handler sees both.
            ExceptionsKt.addSuppressed(cause, t);
        }
        ExceptionHandler.handleUncaught(getContext(), cause);
    }

    @Override
    protected final void onCompleted(@NotNull T value) {
        try {
            // An exception thrown by onSuccess cannot be handed to the emitter again, so it goes
            // straight to handleUncaught with this coroutine's context.
            observer.onSuccess(value);
        } catch (Throwable e) {
            ExceptionHandler.handleUncaught(getContext(), e);
        }
    }
}
