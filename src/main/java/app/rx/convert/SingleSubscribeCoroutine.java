package app.rx.convert;

import Jy.D_2;
import cB.E_2;
import cB.L_2;
import cB.N_2;
import cB.s0_2;

public final class SingleSubscribeCoroutine implements D_2 {

    public final L_2 dispatcher;

    public final vz.f_2 context;

    public final kotlin.jvm.functions.Function2 block;

    public SingleSubscribeCoroutine(
        vz.f_2 context,
        kotlin.jvm.functions.Function2 block
    ) {
        // The dispatcher is always s0_2.a; callers only choose the context.
        this.dispatcher = s0_2.a;
        this.context = context;
        this.block = block;
    }

    @Override
    public final void b(Zy.a_2.a_3 observer) {
        vz.f_2 newContext = E_2.b(dispatcher, context);
        cB.a_2 coroutine = new SingleCoroutine<>(newContext, observer);
        // Registered before H0 starts the block, so cancellation is in place first.
        observer.b(new JobCancellable(coroutine));
        coroutine.H0(N_2.DEFAULT, coroutine, block);
    }
}
