/*
 * Renders a BoxedInformationComponent as a row with guide text, a value tinted in the brand's
 * primary color, an optional " / denominator" suffix and an image loaded by URL. The layout is
 * inflated once when the view is built. Each renderView call then applies the layout params,
 * injects the image loader and fills the bound views.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstBoxedInformationViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class BoxedInformationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), ComponentView {
    private val binding: BstBoxedInformationViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes children of this ConstraintLayout
        // itself.
        binding = BstBoxedInformationViewBinding.inflate(inflater, this, true)
    }

    /**
     * This is filled only by the inject call inside renderView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun renderView(component: CampaignComponent, layoutParams: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, actionListener: ComponentView.ActionListener?) {
        // Any other CampaignComponent subtype fails here with a plain Exception before any view is
        // touched.
        if (component !is BoxedInformationComponent) {
            throw Exception("BoxedInformation needs BoxedInformationComponent")
        }

        layoutParams?.let { setLayoutParams(it) }

        // This has to run before imageLoader is used a few lines below.
        WelveVia.welveViaComponent.inject(this)

        with(binding) {
            infoGuideTextView.text = component.leftText
            infoTextView.text = component.rightText
            infoTextView.setTextColor(brandColorTheme.getPrimaryColor(context))
            imageLoader.loadImage(infoImageView, component.imageUrl)

            // For example, rightText "3" with rightDenominatorText "10" shows "3" next to " / 10".
            // When the denominator is null, that view is GONE, so it takes no space.
            if (component.rightDenominatorText != null) {
                infoDenominatorTextView.visibility = View.VISIBLE
                infoDenominatorTextView.text =
                    " / ${component.rightDenominatorText}"
            } else {
                infoDenominatorTextView.visibility = View.GONE
            }
        }
    }
}
