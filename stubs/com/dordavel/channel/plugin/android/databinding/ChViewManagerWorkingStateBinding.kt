// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_manager_working_state layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.avatar.AvatarView
import io.channel.plugin.android.view.base.ChImageView

class ChViewManagerWorkingStateBinding private constructor(
    private val rootView: FrameLayout,
    val chLayoutInOperation: LinearLayout,
    val chTextExpectedResponseDelay: ChTextView,
    val chIconInOperationState: ChImageView,
    val chLayoutManagerAvatars: LinearLayout,
    val chBackgroundManagerWorkingStateFirst: FrameLayout,
    val chAvatarManagerWorkingStateFirst: AvatarView,
    val chBackgroundManagerWorkingStateSecond: FrameLayout,
    val chAvatarManagerWorkingStateSecond: AvatarView,
    val chBackgroundManagerWorkingStateThird: FrameLayout,
    val chAvatarManagerWorkingStateThird: AvatarView,
    val chLayoutOutOfOperation: LinearLayout,
    val chIconOutOfOperationState: ImageView,
    val chTextOutOfOperationState: ChTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Unlike a generated binding, which inflates the layout against parent and adds the root
         * to parent unchecked, here the views get no ids, the root gets no layout params from
         * parent, and a null parent is skipped.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewManagerWorkingStateBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val inOperation = LinearLayout(context).also { root.addView(it) }
            val avatars = LinearLayout(context).also { inOperation.addView(it) }
            val backgrounds = List(3) { FrameLayout(context).also { avatars.addView(it) } }
            val avatarViews = backgrounds.map { background -> AvatarView(context).also { background.addView(it) } }
            val icon = ChImageView(context).also { inOperation.addView(it) }
            val delay = ChTextView(context).also { inOperation.addView(it) }
            val outOfOperation = LinearLayout(context).also { it.visibility = View.GONE; root.addView(it) }
            val outIcon = ImageView(context).also { outOfOperation.addView(it) }
            val outText = ChTextView(context).also { outOfOperation.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewManagerWorkingStateBinding(
                root, inOperation, delay, icon, avatars,
                backgrounds[0], avatarViews[0], backgrounds[1], avatarViews[1], backgrounds[2], avatarViews[2],
                outOfOperation, outIcon, outText,
            )
        }
    }
}
