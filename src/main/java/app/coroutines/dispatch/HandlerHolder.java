package app.coroutines.dispatch;

import android.os.Handler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Dispatcher over an Android Handler: blocks are posted to the handler's looper, delays are
 * posted with a delay ({@link DispatchTask}) and time-outs can be taken back ({@link HandlerDisposable}).
 */
public final class HandlerHolder extends ScheduledDispatcher {

    public final Handler androidHandler;

    public HandlerHolder(Handler androidHandler) {
        this.androidHandler = androidHandler;
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        androidHandler.post(block);
    }

    @Override
    @NotNull
    public MainCoroutineDispatcher getImmediate() {
        return this;
    }

    @Override
    public Object delay(long time, @NotNull Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, @NotNull CancellableContinuation<? super Unit> continuation) {
        DispatchTask task = new DispatchTask((CancellableContinuationImpl) continuation, this);
        androidHandler.postDelayed(task, timeMillis);
        continuation.invokeOnCancellation(cause -> {
            androidHandler.removeCallbacks(task);
            return Unit.INSTANCE;
        });
    }

    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        androidHandler.postDelayed(block, timeMillis);
        return new HandlerDisposable(this, block);
    }
}
