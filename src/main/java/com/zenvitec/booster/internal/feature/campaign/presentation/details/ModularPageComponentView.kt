package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.BlankComponentView
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponentView
import com.zenvitec.booster.internal.feature.component.WebComponentView

/**
 * A modular campaign page: its components stacked top to bottom in the server's order, then its
 * dialogs (reward messages, toasts, pop-ups) shown over the page.
 */
internal class ModularPageComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    init {
        orientation = VERTICAL
    }

    fun setRewardMessageDialogListener(listener: CampaignRewardMessageDialog.CampaignRewardMessageDialogListener) {
        rewardMessageDialog.listener = listener
    }

    fun createView(
        component: ModularPageComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        component.components.forEach { child ->
            // A component type with no view of its own here is left out of the page.
            val view = componentViewOf(child) ?: return@forEach
            (view as ComponentView).renderView(
                child,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
                brandColorTheme,
                actionListener,
            )
            addView(view)
        }
        component.dialogs.forEach { showDialog(it, brandColorTheme) }
    }

    /** Redraws the page from the new component, e.g. after an action changed the campaign. */
    fun updateView(
        component: ModularPageComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        removeAllViews()
        createView(component, actionListener, brandColorTheme)
    }

    private fun componentViewOf(component: CampaignComponent): View? = when (component) {
        is CampaignInfo -> CampaignInfoView(context)
        is CampaignAction -> CampaignActionView(context)
        is Notice -> CampaignNoticeView(context)
        is PageEntryViewComponent -> PageEntryView(context)
        is ImageComponent -> ImageComponentView(context)
        is BoxedInformationListComponent -> BoxedInformationListView(context)
        is WebComponent -> WebComponentView(context)
        is RouletteComponent -> RouletteComponentView(context)
        is ScratchLotteryComponent -> ScratchLotteryComponentView(context)
        is BlankComponent -> BlankComponentView(context)
        else -> null
    }

    private fun showDialog(dialog: CampaignComponent, brandColorTheme: BrandColorTheme) {
        when (dialog) {
            is CampaignRewardMessage -> rewardMessageDialog.show(dialog, brandColorTheme)
            is ToastComponent -> Toast.makeText(context, dialog.text, Toast.LENGTH_SHORT).show()
            is PopUpComponent -> PopUpDialog(context).show(dialog)
        }
    }
}
