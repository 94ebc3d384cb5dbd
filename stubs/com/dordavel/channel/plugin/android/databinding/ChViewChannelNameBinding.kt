// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_channel_name layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.avatar.AvatarView
import io.channel.plugin.android.view.button.OperationTimeView

internal class ChViewChannelNameBinding private constructor(
    private val rootView: FrameLayout,
    val chLayoutDefaultType: LinearLayout,
    val chAvatarDefaultTypeChannelProfile: AvatarView,
    val chTextDefaultTypeChannelName: TextView,
    val chButtonDefaultTypeShowOperationTime: OperationTimeView,
    val chLayoutEmptyCoverAreaType: LinearLayout,
    val chTextEmptyCoverAreaTypeChannelName: ChTextView,
    val chButtonEmptyCoverAreaTypeShowOperationTime: OperationTimeView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * These views are created in code without ids, carrying only what is set here, such as the
         * empty-cover group starting GONE. A generated binding inflates its layout and looks up
         * each field by id, throwing when one is missing, which cannot happen in this stub.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChannelNameBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val defaultType = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
            val avatar = AvatarView(context).also { defaultType.addView(it) }
            val defaultName = TextView(context).also { defaultType.addView(it) }
            val defaultButton = OperationTimeView(context).also { defaultType.addView(it) }
            val emptyCoverType = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also {
                it.visibility = View.GONE
                root.addView(it)
            }
            val emptyCoverName = ChTextView(context).also { emptyCoverType.addView(it) }
            val emptyCoverButton = OperationTimeView(context).also { emptyCoverType.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewChannelNameBinding(
                root, defaultType, avatar, defaultName, defaultButton, emptyCoverType, emptyCoverName, emptyCoverButton,
            )
        }
    }
}
