// Stand-in for the Channel Talk chat SDK's in-app popup store (no registry serves the SDK): the
// message waiting to be shown as a popup, cleared when the lounge shows.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class PopupStore : Store() {
    val popupMessage = State<Message?>(null)

    override fun reset() {
        popupMessage.set(null)
    }

    companion object {
        @JvmStatic
        fun get(): PopupStore = getInstance(PopupStore::class.java) as PopupStore
    }
}
