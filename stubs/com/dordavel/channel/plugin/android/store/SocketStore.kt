// Stand-in for the Channel Talk chat SDK's socket store (no registry serves the SDK): the state of
// the connection to the chat server; the in-memory chat server (global.Api) is ready once a member
// is booted (ChannelIO.boot).
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class SocketStore : Store() {
    val socketState = State<SocketStatus?>(null)

    override fun reset() {
        socketState.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): SocketStore = getInstance(SocketStore::class.java) as SocketStore
    }
}
