package app.rx.convert;

import cB.E_2;
import cB.L_2;
import cB.N_2;
import cB.s0_2;
import kotlin.Unit;

public final class CompletableSubscribeCoroutine implements Jy.e_2 {

    public final L_2 dispatcher;

    public final vz.f_2 context;

    public final kotlin.jvm.functions.Function2 block;

    public CompletableSubscribeCoroutine(
        vz.f_2 context,
        kotlin.jvm.functions.Function2 block
    ) {
        // The dispatcher is always s0_2.a; callers only choose the context.
        this.dispatcher = s0_2.a;
        this.context = context;
        this.block = block;
    }

    @Override
    public final void a(Uy.b_2.a_2 observer) {
        vz.f_2 newContext = E_2.b(dispatcher, context);
        cB.a_2<Unit> coroutine = new CompletableCoroutine(newContext, observer);
        // Registered before H0 starts the block, so cancellation is in place before any work runs.
        observer.b(new JobCancellable(coroutine));
        coroutine.H0(N_2.DEFAULT, coroutine, block);
    }
}
