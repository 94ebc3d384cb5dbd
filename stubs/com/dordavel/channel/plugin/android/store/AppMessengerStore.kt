// Stand-in for the Channel Talk chat SDK's messenger integration store (no registry serves the SDK,
// no chat server is here): the channel's messenger apps start unknown.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class AppMessengerStore : Store() {
    val appMessengers = State<List<AppMessenger>?>(null)

    override fun reset() {
        appMessengers.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): AppMessengerStore = getInstance(AppMessengerStore::class.java) as AppMessengerStore
    }
}
