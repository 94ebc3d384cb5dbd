// Stand-in for the Channel Talk chat SDK's lounge selector (no registry serves the SDK): calls the
// action whenever the lounge should be fetched, that is each time the chat server becomes ready.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

object LoungeSelector {
    @JvmStatic
    fun bindFetchEvent(action: () -> Unit): Binder =
        Binder1(SocketStore.get().socketState).bind { if (it == SocketStatus.READY) action() }
}
