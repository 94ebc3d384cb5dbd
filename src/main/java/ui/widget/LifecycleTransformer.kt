package ui.widget

import Jy.r_2
import Jy.w_2
import Jy.x_2
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.s_2
import app.lifecycle3.ActionDispatcher
import app.rx.adapter.BoosterConsumerAdapter

class LifecycleTransformer<T>(
        val lifecycleHandle: LifecycleHandle,
        val state: s_2.b_2
) : x_2<T, T> {
    override fun a(upstream: r_2<T>): w_2<T> =
            upstream.flatMapSingle(BoosterConsumerAdapter(5, ActionDispatcher(this, 26)))
}
