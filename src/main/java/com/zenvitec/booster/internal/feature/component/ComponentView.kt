/*
 * Sets the contract for views that draw one CampaignComponent with a brand theme. Views report
 * user actions to an optional ActionListener, which defaults to null.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal interface ComponentView {
    fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ActionListener? = null,
    )

    /**
     * The Action hierarchy is sealed, so listeners can match every case: FetchUrl carries a URL,
     * and Empty carries nothing.
     */
    sealed class Action {
        data class FetchUrl(val url: String) : Action()
        object Empty : Action()
    }

    fun interface ActionListener {
        fun onAction(action: Action)
    }
}
