// Stand-in for the Channel Talk chat SDK's request of its chat server (no registry serves the SDK,
// and no chat server is here): call runs the request, which always fails with a RetrofitException
// without HTTP status, handed to the error action; bind ties it to a presenter's bindings.
package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.presenter.BasePresenter
import rx.functions.Action1

class ApiCaller<T> internal constructor(private val path: String) : Binder() {
    internal var errorAction: Action1<RetrofitException>? = null

    @JvmOverloads
    fun call(@Suppress("UNUSED_PARAMETER") action: Action1<T>? = null): ApiCaller<T> {
        errorAction?.call(RetrofitException(null, "no chat server for $path"))
        return this
    }

    fun bind(presenter: BasePresenter): Binder {
        presenter.addBinder(this)
        return this
    }

    override fun unbind() {
        errorAction = null
    }
}
