/*
 * Coroutine body that triggers one refresh of the fragment's list view model per run; create drops
 * the emitted value, so every emission has the same effect whatever it holds. The body returns
 * Unit without suspending.
 */
package rallavex;

import kotlin.jvm.functions.Function2;
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment;

import kotlin.Unit;
import rz.u_2;

import xz.f_2;
import xz.j_2;

import vz.d_2;
import wz.a_2;

@f_2(c = "co.dalleno.feed.ui.following.fragment.RallaVexListFragment$observeValnoLioData$2", f = "RallaVexListFragment.kt", l = {}, m = "invokeSuspend")
public final class ValnoLioRefreshCollector extends j_2 implements Function2 {
    public final RallaVexListFragment this$0;

    public ValnoLioRefreshCollector(RallaVexListFragment rallaVexListFragment, d_2<? super ValnoLioRefreshCollector> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = rallaVexListFragment;
    }

    @Override
    public final d_2<Unit> create(Object obj, d_2<?> continuation) {
        return (d_2<Unit>) (d_2) new ValnoLioRefreshCollector(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a new instance, so runs share no state.
        return ((ValnoLioRefreshCollector) create(obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        // getViewModel2 is called on each run, so the refresh goes to whichever view model the
        // fragment returns at that moment.
        this.this$0.getViewModel2().refresh();
        return Unit.INSTANCE;
    }
}
