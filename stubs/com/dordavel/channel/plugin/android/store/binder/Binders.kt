// Stand-in for the Channel Talk chat SDK's store binders of one to four store states (no registry
// serves the SDK): bind gives a StoreBinder that calls the action with the states' current values.
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Action3
import rx.functions.Action4

class Binder1<A>(private val a: State<A>) {
    fun bind(action: Action1<A>): StoreBinder = StoreBinder(listOf(a)) { action.call(a.get()) }
}

class Binder2<A, B>(private val a: State<A>, private val b: State<B>) {
    fun bind(action: Action2<A, B>): StoreBinder = StoreBinder(listOf(a, b)) { action.call(a.get(), b.get()) }
}

class Binder3<A, B, C>(private val a: State<A>, private val b: State<B>, private val c: State<C>) {
    fun bind(action: Action3<A, B, C>): StoreBinder =
        StoreBinder(listOf(a, b, c)) { action.call(a.get(), b.get(), c.get()) }
}

class Binder4<A, B, C, D>(
    private val a: State<A>,
    private val b: State<B>,
    private val c: State<C>,
    private val d: State<D>,
) {
    fun bind(action: Action4<A, B, C, D>): StoreBinder =
        StoreBinder(listOf(a, b, c, d)) { action.call(a.get(), b.get(), c.get(), d.get()) }
}
