// Stand-in for the Channel Talk chat SDK's base presenter (no registry serves the SDK): keeps the
// bindings and requests tied to it, each under the name of what it is for, tells whether one of a
// name is still running, and ends them by name, on unbindAll or on release.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.contract.BasePresenterContract

abstract class BasePresenter : BasePresenterContract {
    private val binders = mutableListOf<Pair<Binder, BindAction?>>()

    internal fun addBinder(binder: Binder, action: BindAction? = null) {
        binders.add(binder to action)
    }

    fun isRunning(action: BindAction): Boolean = binders.any { (binder, name) -> name == action && binder.isRunning }

    fun unbind(action: BindAction) {
        binders.filter { it.second == action }.forEach {
            it.first.unbind()
            binders.remove(it)
        }
    }

    fun unbindAll() {
        binders.forEach { it.first.unbind() }
        binders.clear()
    }

    override fun release() {
        unbindAll()
    }
}
