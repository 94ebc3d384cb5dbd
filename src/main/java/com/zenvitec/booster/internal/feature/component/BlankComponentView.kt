package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

/**
 * Spacer view whose only job is to take the vertical space given by a BlankComponent's height.
 */
internal class BlankComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ComponentView {
    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type is a caller error and fails loudly instead of rendering
        // nothing.
        if (component !is BlankComponent) {
            throw Exception("BlankComponentView needs BlankComponent")
        }
        // With null params the view keeps its current params; otherwise the given params are
        // mutated in place, so callers should not share one instance.
        layoutParams?.apply {
            height = component.height.toPxInt(context)
        }?.let { this.layoutParams = it }
    }
}
