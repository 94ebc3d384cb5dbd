// Stand-in for the Channel Talk chat SDK's store binder of seven store states (no registry serves
// the SDK): a() is the callback a store change runs, calling the action with the states' current
// values (the changed value itself is not passed on).
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action7

class Binder7<A, B, C, D, E, F, G>(
    private val a: State<A>,
    private val b: State<B>,
    private val c: State<C>,
    private val d: State<D>,
    private val e: State<E>,
    private val f: State<F>,
    private val g: State<G>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(binder: Binder7<*, *, *, *, *, *, *>, action: Action7<*, *, *, *, *, *, *>, value: Any?) {
            val states = binder as Binder7<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
            (action as Action7<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).call(
                states.a.get(), states.b.get(), states.c.get(), states.d.get(),
                states.e.get(), states.f.get(), states.g.get(),
            )
        }
    }
}
