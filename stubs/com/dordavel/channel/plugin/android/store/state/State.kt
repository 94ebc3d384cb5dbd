// Stand-in for the Channel Talk chat SDK's observable store value (no registry serves the SDK):
// holds one value, read with get and replaced with set.
package com.dordavel.channel.plugin.android.store.state

open class State<T>(@Volatile private var value: T) {
    fun get(): T = value

    fun set(value: T) {
        this.value = value
    }
}
