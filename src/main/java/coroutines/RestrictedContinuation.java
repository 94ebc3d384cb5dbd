/*
 * Base continuation that accepts only a completion running in EmptyCoroutineContext and always
 * reports that context itself.
 */
package coroutines;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation base that only accepts a completion running in the empty coroutine context.
 */
public abstract class RestrictedContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {

    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);

        // A null completion passes. Any other context throws IllegalArgumentException, after the
        // super constructor has already run.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        // The context is fixed and does not come from the completion.
        return EmptyCoroutineContext.INSTANCE;
    }
}
