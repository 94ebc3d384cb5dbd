// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_channel_error layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.avatar.AvatarView

class ChViewChannelErrorBinding private constructor(
    private val rootView: LinearLayout,
    val chImageChannelError: ImageView,
    val chAvatarChannelError: AvatarView,
    val chTextChannelErrorTitle: ChTextView,
    val chTextChannelErrorDescription: ChTextView,
    val chButtonChannelErrorRefresh: ChTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attachToParent is true but parent is null, this stub quietly returns an unattached
         * root, whereas the generated binding would throw on the null parent. None of the views
         * built here has an id either.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChannelErrorBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val chImageChannelError = ImageView(context).also {
                it.setImageResource(R.drawable.ch_icon_chat_error)
                root.addView(it)
            }
            val chAvatarChannelError = AvatarView(context).also { root.addView(it) }
            val chTextChannelErrorTitle = ChTextView(context).also { root.addView(it) }
            val chTextChannelErrorDescription = ChTextView(context).also { root.addView(it) }
            val chButtonChannelErrorRefresh = ChTextView(context).also {
                it.setTextKey("ch.error.refresh")
                root.addView(it)
            }
            if (attachToParent) parent?.addView(root)
            return ChViewChannelErrorBinding(
                root, chImageChannelError, chAvatarChannelError, chTextChannelErrorTitle,
                chTextChannelErrorDescription, chButtonChannelErrorRefresh,
            )
        }
    }
}
