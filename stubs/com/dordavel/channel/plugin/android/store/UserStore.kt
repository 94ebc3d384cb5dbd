// Stand-in for the Channel Talk chat SDK's user store (no registry serves the SDK, no chat server is
// here): the messenger user starts unknown and stays so, as boot never succeeds.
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
