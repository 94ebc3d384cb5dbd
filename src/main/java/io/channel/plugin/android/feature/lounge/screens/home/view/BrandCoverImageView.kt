/*
 * Shows a brand cover made of two parts: the image at the given URL, loaded center-cropped through
 * GlideManager, and a gradient overlay in the cover color drawn as the background of a separate
 * view.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewBrandCoverImageBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class BrandCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewBrandCoverImageBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewBrandCoverImageBinding {
        return ChViewBrandCoverImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBrandCover(
        coverImageUrl: String,
        coverColorSpec: ColorSpec.Argb,
    ) {
        GlideManager
            .with(context)
            .load(coverImageUrl)
            .centerCrop()
            .into(binding.chImageBrandCoverImage)

        // Five colors with no explicit positions are spread evenly from top to bottom. The color
        // is transparent at the top, alpha 0.6 a quarter down, opaque in the middle, alpha 0.8 at
        // three quarters and transparent again at the bottom.
        binding.chBackgroundBrandCoverGradient.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    coverColorSpec.withAlpha(0.0).colorInt,
                    coverColorSpec.withAlpha(0.6).colorInt,
                    coverColorSpec.colorInt,
                    coverColorSpec.withAlpha(0.8).colorInt,
                    coverColorSpec.withAlpha(0.0).colorInt,
                )
            )
    }
}
