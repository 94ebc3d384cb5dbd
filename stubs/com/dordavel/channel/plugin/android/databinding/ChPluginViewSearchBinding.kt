// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_plugin_view_search layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.view.textfield.ChEditText

class ChPluginViewSearchBinding private constructor(
    private val rootView: FrameLayout,
    val chTextFieldViewSearchKeyword: ChEditText,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChPluginViewSearchBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val keyword = ChEditText(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
            if (attachToParent) parent?.addView(root)
            return ChPluginViewSearchBinding(root, keyword)
        }
    }
}
