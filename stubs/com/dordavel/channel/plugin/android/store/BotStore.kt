// Stand-in for the Channel Talk chat SDK's bot store (no registry serves the SDK): the channel's
// default bot; the in-memory chat server (global.Api) has no bots, so it stays unknown.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class BotStore : Store() {
    val defaultBotId = State<String?>(null)

    override fun reset() {
        defaultBotId.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): BotStore = getInstance(BotStore::class.java) as BotStore
    }
}
