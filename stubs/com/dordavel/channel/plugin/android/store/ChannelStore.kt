// Stand-in for the Channel Talk chat SDK's channel store (no registry serves the SDK; the chat
// server is the in-memory global.Api): the channel starts unknown; ChannelIO.boot sets the channel of its plugin key.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Channel

class ChannelStore : Store() {
    val channelState = State<Channel?>(null)

    override fun reset() {
        channelState.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): ChannelStore = getInstance(ChannelStore::class.java) as ChannelStore
    }
}
