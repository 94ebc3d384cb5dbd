// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_component_cancel_button layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChImageView

class ChComponentCancelButtonBinding private constructor(
    private val rootView: FrameLayout,
    val chViewButtonBackground: ChCardView,
    val chImageButtonIcon: ChImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChComponentCancelButtonBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val chViewButtonBackground = ChCardView(context).also { root.addView(it) }
            val chImageButtonIcon = ChImageView(context).also { chViewButtonBackground.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChComponentCancelButtonBinding(root, chViewButtonBackground, chImageButtonIcon)
        }
    }
}
