// Stand-in for the Channel Talk chat SDK's base presenter (no registry serves the SDK): keeps the
// bindings and requests tied to it and ends them on unbindAll or release.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.contract.BasePresenterContract

abstract class BasePresenter : BasePresenterContract {
    private val binders = mutableListOf<Binder>()

    internal fun addBinder(binder: Binder) {
        binders.add(binder)
    }

    fun unbindAll() {
        binders.forEach { it.unbind() }
        binders.clear()
    }

    override fun release() {
        unbindAll()
    }
}
