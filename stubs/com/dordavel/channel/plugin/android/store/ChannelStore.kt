// Stand-in for the Channel Talk chat SDK's channel store (no registry serves the SDK, no chat
// server is here): the channel starts unknown and stays so, as boot never succeeds.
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
