// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_chat_title layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.avatar.AvatarView
import io.channel.plugin.android.view.loadingbox.LoadingBox

class ChViewChatTitleBinding private constructor(
    private val rootView: LoadingBox,
    val chLayoutChatTitleAvatar: FrameLayout,
    val chLayoutChatTitleSingleAvatar: FrameLayout,
    val chAvatarChatTitleSingleAvatar: AvatarView,
    val chLayoutChatTitleDoubleAvatar: FrameLayout,
    val chAvatarChatTitleTopAvatar: AvatarView,
    val chAvatarChatTitleBottomAvatar: AvatarView,
    val chTextChatTitleTitle: ChTextView,
    val chTextChatTitleOperationTime: ChTextView,
) : ViewBinding {
    override fun getRoot(): LoadingBox = rootView

    companion object {
        /**
         * Every child here is built in code without an id or any layout attributes, so the single
         * and double avatar groups both start visible. A generated binding instead inflates its
         * layout resource and binds each field by its view id.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChatTitleBinding {
            val context = inflater.context
            val root = LoadingBox(context)
            val row = LinearLayout(context).also { root.addView(it) }
            val avatar = FrameLayout(context).also { row.addView(it) }
            val single = FrameLayout(context).also { avatar.addView(it) }
            val singleAvatar = AvatarView(context).also { single.addView(it) }
            val double = FrameLayout(context).also { avatar.addView(it) }
            val topAvatar = AvatarView(context).also { double.addView(it) }
            val bottomAvatar = AvatarView(context).also { double.addView(it) }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { row.addView(it) }
            val title = ChTextView(context).also { texts.addView(it) }
            val operationTime = ChTextView(context).also { texts.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewChatTitleBinding(
                root, avatar, single, singleAvatar, double, topAvatar, bottomAvatar, title, operationTime,
            )
        }
    }
}
