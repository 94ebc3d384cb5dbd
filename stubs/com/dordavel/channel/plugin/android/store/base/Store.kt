// Stand-in for the Channel Talk chat SDK's store base (no registry serves the SDK): one instance per
// store class, made on first use.
package com.dordavel.channel.plugin.android.store.base

abstract class Store {
    abstract fun reset()

    companion object {
        private val instances = HashMap<Class<*>, Store>()

        @JvmStatic
        fun getInstance(storeClass: Class<out Store>): Store = synchronized(instances) {
            instances.getOrPut(storeClass) { storeClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }
        }
    }
}
