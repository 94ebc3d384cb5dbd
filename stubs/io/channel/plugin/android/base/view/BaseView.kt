// Stand-in for the Channel Talk chat SDK's base custom view (no registry serves the SDK): a
// FrameLayout that makes its view binding once, at construction, through initBinding.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.enumerate.BindingLifecycle

abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun initBinding(): T

    @Suppress("LeakingThis")
    val binding: T = initBinding()

    /** When the view's store bindings end; this stand-in holds none, so it only reports it. */
    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW
}
