// Stand-in for the Channel Talk chat SDK's user selector (no registry serves the SDK): binds an
// action to the messenger user of the user store.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

object UserSelector {
    @JvmStatic
    fun bindUser(action: (User?) -> Unit): Binder = Binder1(UserStore.get().user).bind { action(it) }
}
