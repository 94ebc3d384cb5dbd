// Stand-in for the Channel Talk chat SDK's base custom view (no registry serves the SDK): a
// FrameLayout that makes its view binding once, at construction, through initBinding, and resolves
// colour specs against its context (view.base.ChannelThemedView's rules).
package io.channel.plugin.android.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.themedColor
import io.channel.plugin.android.view.base.themedStateColorList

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

    internal fun getThemedColor(colorSpec: ColorSpec): Int = themedColor(this, colorSpec)

    internal fun getThemedColor(view: View, colorSpec: ColorSpec): Int = themedColor(view, colorSpec)

    internal fun getThemedStateColorList(view: View, colorResId: Int): ColorStateList? =
        themedStateColorList(view, colorResId)
}
