// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_message_input_button layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

class ChViewMessageInputButtonBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewMessageInputButtonBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            if (attachToParent) parent?.addView(root)
            return ChViewMessageInputButtonBinding(root)
        }
    }
}
