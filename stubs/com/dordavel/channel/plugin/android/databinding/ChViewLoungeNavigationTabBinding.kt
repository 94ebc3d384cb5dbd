// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_lounge_navigation_tab layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import io.channel.libs.blurview.BlurView

class ChViewLoungeNavigationTabBinding private constructor(
    private val rootView: FrameLayout,
    val chViewNavigationBackground: BlurView,
    val chNavigationTab: TabLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewLoungeNavigationTabBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val background = BlurView(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            val tab = TabLayout(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
            if (attachToParent) parent?.addView(root)
            return ChViewLoungeNavigationTabBinding(root, background, tab)
        }
    }
}
