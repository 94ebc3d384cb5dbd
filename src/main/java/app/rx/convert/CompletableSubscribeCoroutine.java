/*
 * RxJava CompletableOnSubscribe that runs the suspending block in a new CompletableCoroutine for
 * every subscriber. The emitter's cancel hook cancels that coroutine's job, and the coroutine in
 * turn completes or fails the emitter, so each subscription gets its own run of the block.
 */
package app.rx.convert;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableEmitter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;

public final class CompletableSubscribeCoroutine implements CompletableOnSubscribe {

    public final CoroutineScope dispatcher;

    public final CoroutineContext context;

    public final kotlin.jvm.functions.Function2 block;

    public CompletableSubscribeCoroutine(
        CoroutineContext context,
        kotlin.jvm.functions.Function2 block
    ) {
        // The dispatcher is always GlobalScope; callers only choose the context.
        this.dispatcher = GlobalScope.INSTANCE;
        this.context = context;
        this.block = block;
    }

    @Override
    public final void subscribe(CompletableEmitter observer) {
        // Computed per subscription, merging GlobalScope's context with the supplied one.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(dispatcher, context);
        AbstractCoroutine<Unit> coroutine = new CompletableCoroutine(newContext, observer);
        // Registered before start() runs the block, so cancellation is in place before any work runs.
        observer.setCancellable(new JobCancellable(coroutine));
        // The coroutine is passed as receiver, so block receives it as its first argument and the
        // continuation as its second.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }
}
