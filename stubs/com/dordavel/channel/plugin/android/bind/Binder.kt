// Stand-in for the Channel Talk chat SDK's binding handle (no registry serves the SDK): whatever a
// view or presenter binds to a store is released with unbind, or, once tied to a view with bind,
// when that view leaves its window.
package com.dordavel.channel.plugin.android.bind

import android.view.View
import io.channel.plugin.android.base.presenter.BasePresenter

abstract class Binder {
    abstract fun unbind()

    /** Ties this binding to [view] under the name [action]; it ends when the view leaves its window. */
    @Suppress("UNUSED_PARAMETER")
    fun bind(view: View, action: BindAction): Binder = bind(view)

    /** Ties this binding to [presenter] under the name [action]; it ends with the presenter's bindings. */
    fun bind(presenter: BasePresenter, @Suppress("UNUSED_PARAMETER") action: BindAction): Binder {
        presenter.addBinder(this)
        return this
    }

    fun bind(view: View): Binder {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                unbind()
            }
        })
        return this
    }
}
