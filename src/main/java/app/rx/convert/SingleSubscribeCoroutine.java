/*
 * RxJava SingleOnSubscribe that starts a fresh SingleCoroutine running the suspending block for
 * each subscriber. Disposing the subscription cancels the coroutine's job, and the block's result
 * or failure comes back through the emitter.
 */
package app.rx.convert;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;


public final class SingleSubscribeCoroutine implements SingleOnSubscribe {

    public final CoroutineScope dispatcher;

    public final CoroutineContext context;

    public final kotlin.jvm.functions.Function2 block;

    public SingleSubscribeCoroutine(
        CoroutineContext context,
        kotlin.jvm.functions.Function2 block
    ) {
        // The dispatcher is always GlobalScope; callers only choose the context.
        this.dispatcher = GlobalScope.INSTANCE;
        this.context = context;
        this.block = block;
    }

    @Override
    public final void subscribe(SingleEmitter observer) {
        // Recomputed on every subscribe call, so each subscriber's coroutine gets its own context.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(dispatcher, context);
        AbstractCoroutine coroutine = new SingleCoroutine<>(newContext, observer);
        // Registered before start() runs the block, so cancellation is in place first.
        observer.setCancellable(new JobCancellable(coroutine));
        // CoroutineStart.DEFAULT schedules the block on the context's dispatcher at once; the
        // coroutine itself is also the receiver handed to block.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }
}
