/*
 * Renders one campaign action button plus a status text as a ComponentView. The interface
 * renderView checks the component type, applies any layout params and the brand primary color, and
 * forwards to the typed renderView with a click handler that sends a FetchUrl action carrying the
 * component's actionUrl. The typed renderView styles the button as enabled or disabled from the
 * CampaignAction and attaches the click handler only when it is enabled.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignActionBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class CampaignActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {
    private val binding: BstCampaignActionBinding = BstCampaignActionBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )

    fun renderView(
        campaignAction: CampaignAction,
        backgroundColor: Int,
        clickUserEventType: UserEventType,
        action: () -> Unit
    ) = with(binding){
        // Clears the handler from an earlier render, so a button re-rendered as disabled no longer
        // runs the old action.
        actionButton.setOnClickListener(null)

        if (campaignAction.enable) {
            val enableTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
            actionButton.setTextColor(enableTextColor)
            ViewUtil.changeBackgroundTint(actionButton, backgroundColor)
            // Enabled state: overlay text color on the given background tint, and the click runs
            // the passed action.
            actionButton.setOnClickListener {
                action()
            }
        } else {
            val disableBackgroundColor =
                ContextCompat.getColor(context, R.color.bst_background_moderate)
            val disableTextColor =
                ContextCompat.getColor(context, R.color.bst_text_supportive)
            ViewUtil.changeBackgroundTint(actionButton, disableBackgroundColor)
            actionButton.setTextColor(disableTextColor)
        }

        // Needed because setOnClickListener, even with null, marks the view clickable; this turns
        // clickability back off for the disabled case.
        actionButton.isClickable = campaignAction.enable
        actionButton.text = campaignAction.text
        actionStatusTextView.text = campaignAction.statusMessage
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type throws, so this view must be paired with a CampaignAction. With
        // a null actionListener the enabled button reacts to clicks but does nothing.
        if (component is CampaignAction) {
            layoutParams?.let { setLayoutParams(it) }
            renderView(
                component,
                brandColorTheme.getPrimaryColor(context),
                UserEventType.CAMPAIGN_PARTICIPATE_BUTTON_CLICK,
            ) { actionListener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl)) }
        } else throw Exception("CampaignActionView needs CampaignAction")
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }
}
