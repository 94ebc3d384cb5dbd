// Stand-in for the Channel Talk chat SDK's observable store value (no registry serves the SDK):
// holds one value, read with get and replaced with set; each set is told to the listeners that
// the store binders (bind.StoreBinder) add.
package com.dordavel.channel.plugin.android.store.state

open class State<T>(@Volatile private var value: T) {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    fun get(): T = value

    fun set(value: T) {
        this.value = value
        listeners.forEach { it() }
    }

    internal fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    internal fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
