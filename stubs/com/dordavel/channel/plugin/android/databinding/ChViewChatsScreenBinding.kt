// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_chats_screen layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import io.channel.plugin.android.view.button.NewChatButton
import io.channel.plugin.android.view.loadingbox.LoadingBox

internal class ChViewChatsScreenBinding private constructor(
    private val rootView: LinearLayout,
    val chGnbChatsScreen: GlobalNavigation,
    val chLoadingBoxChatsScreen: LoadingBox,
    val chRecyclerViewChatsScreen: RecyclerView,
    val chButtonChatsScreenNewChat: NewChatButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No view gets an id here, while the views of a generated binding carry their layout ids.
         * With attachToParent true and a null parent, nothing is added, where the generated
         * binding would throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChatsScreenBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val gnb = GlobalNavigation(context).also { root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
            val loadingBox = LoadingBox(context).also { root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)) }
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            loadingBox.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val newChat = NewChatButton(context).also { root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewChatsScreenBinding(root, gnb, loadingBox, list, newChat)
        }
    }
}
