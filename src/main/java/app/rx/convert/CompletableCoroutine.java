/*
 * Coroutine whose outcome drives an RxJava CompletableEmitter. Normal completion calls onComplete,
 * while cancellation or failure is offered to the emitter as an error. Anything the emitter
 * refuses or throws goes to ExceptionHandler.handleUncaught with this coroutine's context.
 */
package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.CompletableEmitter;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

import kotlin.Unit;

public final class CompletableCoroutine extends AbstractCoroutine<Unit> {

    public final @NotNull CompletableEmitter observer;

    public CompletableCoroutine(
        @NotNull CoroutineContext parentContext,
        @NotNull CompletableEmitter observer
    ) {
        // Passes initParentJob false and active true, so the coroutine is created already active
        // and does not attach to a parent job in the constructor.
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
            ExceptionsKt.addSuppressed(cause, t);
        }
        ExceptionHandler.handleUncaught(getContext(), cause);
    }

    @Override
    protected final void onCompleted(Unit value) {
        try {
            observer.onComplete();
        } catch (Throwable e) {
            ExceptionHandler.handleUncaught(getContext(), e);
        }
    }
}
