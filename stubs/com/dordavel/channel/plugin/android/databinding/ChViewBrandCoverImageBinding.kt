// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_brand_cover_image layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import android.widget.ImageView

class ChViewBrandCoverImageBinding private constructor(
    private val rootView: FrameLayout,
    val chImageBrandCoverImage: ImageView,
    val chBackgroundBrandCoverGradient: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewBrandCoverImageBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val chImageBrandCoverImage = ImageView(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            val chBackgroundBrandCoverGradient = View(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            if (attachToParent) parent?.addView(root)
            return ChViewBrandCoverImageBinding(root, chImageBrandCoverImage, chBackgroundBrandCoverGradient)
        }
    }
}
