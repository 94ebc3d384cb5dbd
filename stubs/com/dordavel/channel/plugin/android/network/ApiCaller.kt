// Stand-in for the Channel Talk chat SDK's request of its chat server (no registry serves the SDK):
// call runs the request against the in-memory chat server (global.Api) and hands its answer to the
// action, or its RetrofitException to the error action; the complete action runs after either.
// bind ties it to a presenter's bindings; it is running only until it has been answered.
package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder
import rx.functions.Action1

class ApiCaller<T> internal constructor(private val request: () -> T) : Binder() {
    internal var errorAction: Action1<RetrofitException>? = null
    private var completeAction: (() -> Unit)? = null
    private var answered = false

    fun onError(action: (RetrofitException) -> Unit): ApiCaller<T> = apply { errorAction = Action1 { action(it) } }

    fun onComplete(action: () -> Unit): ApiCaller<T> = apply { completeAction = action }

    @JvmOverloads
    fun call(action: Action1<T>? = null): ApiCaller<T> {
        try {
            val result = request()
            answered = true
            action?.call(result)
        } catch (e: RetrofitException) {
            answered = true
            errorAction?.call(e)
        }
        completeAction?.invoke()
        return this
    }

    fun callWithoutResult(action: () -> Unit): ApiCaller<T> = call { action() }

    override val isRunning: Boolean
        get() = !answered

    override fun unbind() {
        errorAction = null
        completeAction = null
    }
}
