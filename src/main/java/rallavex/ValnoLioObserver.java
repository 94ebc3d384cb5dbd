/*
 * Coroutine body run once per emission: create discards the emitted value and builds a fresh
 * instance bound to the same fragment, so only the fact of an emission matters. Each run sends
 * Unit through updateEvent of the fragment's ValnoLioSharedViewModel and returns without
 * suspending.
 */
package rallavex;

import kotlin.jvm.functions.Function2;
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment;
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel;

import fB.r0_2;

import kotlin.Unit;
import rz.u_2;

import xz.f_2;
import xz.j_2;

import vz.d_2;
import wz.a_2;

@f_2(c = "co.dalleno.feed.ui.following.fragment.RallaVexListFragment$observeValnoLioData$1", f = "RallaVexListFragment.kt", l = {}, m = "invokeSuspend")
public final class ValnoLioObserver extends j_2 implements Function2 {
    public final RallaVexListFragment this$0;

    public ValnoLioObserver(RallaVexListFragment rallaVexListFragment, d_2<? super ValnoLioObserver> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = rallaVexListFragment;
    }

    @Override
    public final d_2<Unit> create(Object obj, d_2<?> continuation) {
        return (d_2<Unit>) (d_2) new ValnoLioObserver(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ValnoLioObserver) create(obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Forwards the event to the shared recommend gripper view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        // The shared view model is resolved through the fragment's lazy holder on each run instead
        // of being cached here.
        r0_2 updateEvent = ((ValnoLioSharedViewModel) this.this$0.sharedViewModelLazy.getValue()).updateEvent;
        Unit unit = Unit.INSTANCE;
        // The same Unit value is both the event sent and the body's result.
        updateEvent.b(unit);
        return unit;
    }
}
