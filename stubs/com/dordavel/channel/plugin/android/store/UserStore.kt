// Stand-in for the Channel Talk chat SDK's user store (no registry serves the SDK, no chat server is
// here but the in-memory one, global.Api): the messenger user starts unknown; ChannelIO.boot sets the
// member it boots, and the server its unread count and main chat.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class UserStore : Store() {
    val user = State<User?>(null)

    override fun reset() {
        user.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): UserStore = getInstance(UserStore::class.java) as UserStore
    }
}
