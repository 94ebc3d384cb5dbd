package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.booster.listeners.RibbonBannerClickListener
import com.zenvitec.booster.databinding.BstRibbonBannerBinding
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.ui.ViewUtil

/**
 * One ribbon banner above or below the key visual: a title and a button, tinted with the brand
 * color on the emphasized part. A tap is tracked and opens the banner's target.
 */
internal class RibbonBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = BstRibbonBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(ribbonBannerComponent: RibbonBannerComponent, color: Int, index: Int) {
        binding.title.text = ribbonBannerComponent.title
        binding.button.text = ribbonBannerComponent.buttonText
        when (ribbonBannerComponent.type) {
            RibbonBannerComponent.Type.BANNER_EMPHASIS -> ViewUtil.changeBackgroundTint(binding.root, color)
            RibbonBannerComponent.Type.BUTTON_EMPHASIS -> ViewUtil.changeBackgroundTint(binding.button, color)
            RibbonBannerComponent.Type.UNKNOWN -> {}
        }
        // index is this banner's place among the banners at the same position, sent with the click.
        setOnClickListener(RibbonBannerClickListener(this, ribbonBannerComponent, index))
    }

    /**
     * Gives the navigator the banner's deeplink, campaign id and destination by key.
     */
    class ComponentFieldResolver(private val component: RibbonBannerComponent) : (String) -> String? {
        override fun invoke(key: String): String? = when (key) {
            ActivityNavigator.DEEPLINK_KEY -> component.deeplink
            ActivityNavigator.CAMPAIGN_ID_KEY -> component.campaignId
            ActivityNavigator.DESTINATION_KEY -> component.destination
            else -> null
        }
    }
}
