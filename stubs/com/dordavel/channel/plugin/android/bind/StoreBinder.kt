// Stand-in for the Channel Talk chat SDK's store binder (no registry serves the SDK): calls its
// action with the current values of its store states at once and again on each change of one of
// them, until unbind; revoke calls it again with the current values.
package com.dordavel.channel.plugin.android.bind

import com.dordavel.channel.plugin.android.store.state.State

class StoreBinder internal constructor(
    private val states: List<State<*>>,
    private val dispatch: () -> Unit,
) : Binder() {
    private val listener: () -> Unit = { dispatch() }

    init {
        states.forEach { it.addListener(listener) }
        dispatch()
    }

    fun revoke() {
        dispatch()
    }

    override fun unbind() {
        states.forEach { it.removeListener(listener) }
    }
}
