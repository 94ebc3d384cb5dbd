/*
 * Shows a campaign image component in one image view and picks the loading method from the
 * component's size style. renderView checks the component type, applies any layout params from the
 * caller and injects imageLoader. It then loads the URL either scaled to fit or at an undetermined
 * size.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class ImageComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attributeSet, defStyleAttr),
    ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type fails at once with an exception.
        if (component !is ImageComponent) throw Exception("ImageComponentView needs ImageComponent")
        // Replaced by whatever the caller passes; null keeps the current ones.
        layoutParams?.let { this.layoutParams = it }
        // Injection must come before imageLoader is used below.
        WelveVia.welveViaComponent.inject(this)

        // Only Fit and None pick a loader; a style other than these two leaves the image unloaded.
        if (component.style == ImageComponent.SizeStyle.Fit) {
            imageLoader.loadImageToFit(this, component.url)
        } else if (component.style == ImageComponent.SizeStyle.None) {
            imageLoader.loadImageIntoAmbiguousSizeImage(this, component.url)
        }
    }
}
