// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_chats_screen_loading layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation

class ChViewChatsScreenLoadingBinding private constructor(
    private val rootView: FrameLayout,
    val chGnbChatsScreenLoading: GlobalNavigation,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChatsScreenLoadingBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val chGnbChatsScreenLoading = GlobalNavigation(context).also { root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewChatsScreenLoadingBinding(root, chGnbChatsScreenLoading)
        }
    }
}
