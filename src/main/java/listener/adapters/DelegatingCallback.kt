/*
 * Adapts one target object to several listener interfaces, with each method casting target to its
 * own type and forwarding the call. There is no kind switch: each method has a single behaviour,
 * and a mismatched target fails with ClassCastException.
 */
package listener.adapters

import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog
import com.dordavel.channel.plugin.android.network.ApiCaller
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter
import io.channel.plugin.android.model.response.RouteInfoResponse
import io.channel.plugin.android.socket.SocketManager

class DelegatingCallback(val target: Any?) : I1.b_2.c_2, Wu.a_2.a_3, Py.h_2, OnReactionsTabChangeListener, ApiCaller.CompleteFunction, ApiCaller.SuccessFunction<Any?>, Mh.c_2.a_2 {

override fun d(p0: Any, p1: Any, p2: Any): Any? {
        return (target as Fz.q_2).l(p0, p1, p2)
        }

override fun onTabChanged(index: Int) {
        ReactionsDialog.c(target as ReactionsDialog, index)
        }

/**
 * Stores the completer in the target's k field and returns a fixed label.
 */
override fun c(completer: I1.b_2.a_2?): String {
        (target as androidx.camera.view.e_2).k.set(completer)
        return "textureViewImpl_waitForNextFrame"
        }

override fun a(provider: Wu.b_2) {
        val owner = target as Ku.a_2
        // Under owner's lock, owner.c is assigned even when the instance is null, and b() runs
        // only on a non-null instance.
        synchronized(owner) {
            val instance = provider.get() as hu.a_2?
            owner.c = instance
            if (instance != null) { instance.b() }
        }
        }

override fun call() {
        HomeScreenPresenter.f(target as HomeScreenPresenter)
        }

override fun call(value: Any?) {
        SocketManager.a(target as SocketManager, value as RouteInfoResponse)
        }
}
