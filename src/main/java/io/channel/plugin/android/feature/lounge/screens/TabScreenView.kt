/*
 * Base for lounge tab views that releases the tab's presenter when the view leaves the window.
 */
package io.channel.plugin.android.feature.lounge.screens

import android.content.Context
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import androidx.viewbinding.ViewBinding

internal abstract class TabScreenView<T : ViewBinding>(context: Context) : BaseView<T>(context) {
    abstract val presenter: BasePresenterContract

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Runs when the pager adapter removes the page, since removeView detaches it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.release()
    }
}
