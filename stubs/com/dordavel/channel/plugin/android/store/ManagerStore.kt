// Stand-in for the Channel Talk chat SDK's manager store (no registry serves the SDK, no chat
// server is here): the channel's managers by id and its operators start unknown.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Manager

class ManagerStore : Store() {
    val managers = State<Map<String, Manager>?>(null)
    val operators = State<List<Manager>?>(null)

    override fun reset() {
        managers.set(null)
        operators.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): ManagerStore = getInstance(ManagerStore::class.java) as ManagerStore
    }
}
