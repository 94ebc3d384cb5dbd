// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_holder_chats layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.presentation.common.message.view.ChatView

internal class ChHolderChatsBinding private constructor(
    private val rootView: FrameLayout,
    val chViewChats: ChatView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChHolderChatsBinding {
            val context = inflater.context
            val root = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            val chats = ChatView(context).also { root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChHolderChatsBinding(root, chats)
        }
    }
}
