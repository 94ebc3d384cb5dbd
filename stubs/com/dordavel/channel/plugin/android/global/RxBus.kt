// Stand-in for the Channel Talk chat SDK's event bus (no registry serves the SDK): what the chat
// server pushes (new messages and chats of the in-memory chat server, global.Api) goes to every
// presenter bound to it, on the main thread, until its binding ends.
package com.dordavel.channel.plugin.android.global

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.presenter.BasePresenter
import java.util.concurrent.CopyOnWriteArrayList

object RxBus {
    private val receivers = CopyOnWriteArrayList<(Any?) -> Unit>()

    @JvmStatic
    @JvmOverloads
    fun bind(action: (Any?) -> Unit, presenter: BasePresenter, bindAction: BindAction? = null): Binder {
        receivers.add(action)
        val binder = object : Binder() {
            override fun unbind() {
                receivers.remove(action)
            }
        }
        if (bindAction == null) binder.bind(presenter) else binder.bind(presenter, bindAction)
        return binder
    }

    @JvmStatic
    fun send(event: Any) {
        val deliver = { receivers.forEach { it(event) } }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver() else Handler(Looper.getMainLooper()).post(deliver)
    }
}
