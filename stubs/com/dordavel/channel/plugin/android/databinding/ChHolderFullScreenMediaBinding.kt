// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_holder_full_screen_media layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.view.media.FullScreenMediaView

class ChHolderFullScreenMediaBinding private constructor(
    private val rootView: FullScreenMediaView,
) : ViewBinding {
    override fun getRoot(): FullScreenMediaView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChHolderFullScreenMediaBinding {
            val root = FullScreenMediaView(inflater.context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (attachToParent) parent?.addView(root)
            return ChHolderFullScreenMediaBinding(root)
        }
    }
}
