/*
 * Shows two titles and a guide message for a campaign, with an optional cover layout that takes
 * the guide message's place and shows a fixed attendance text. The ComponentView entry point
 * checks the component type, applies any layout params and always renders without the cover;
 * calling the two-argument renderView directly lets a caller choose it. Each render also keeps the
 * guide message in a field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignInfoBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class CampaignInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {
    private val binding: BstCampaignInfoBinding = BstCampaignInfoBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    private val tooltip = TooltipView.Builder(context)
        .backgroundColorRes(R.color.bst_background_emphasis)
        .textColorRes(R.color.bst_text_filter_overlay)
        .tailPosition(TooltipView.TailPosition.TOP)
        .horizontalBias(0.3f)
        .build()

    private var guideMessage: String? = null

    /**
     * An empty listener still makes the cover layout clickable, so taps on it are consumed there
     * and do not reach its parent.
     */
    init {
        binding.tooltipCoverLayout.setOnClickListener {
        }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Types other than CampaignInfo throw; the theme and listener are not used.
        if (component is CampaignInfo) {
            layoutParams?.let { setLayoutParams(it) }
            renderView(component, false)
        } else throw Exception("CampaignInfoView needs CampaignInfo")
    }

    fun renderView(campaignInfo: CampaignInfo, useTooltip: Boolean) {
        binding.firstTitleTextView.text = campaignInfo.firstTitle
        binding.secondTitleTextView.text = campaignInfo.secondTitle
        binding.guideMessageTextView.text = campaignInfo.guideMessage
        guideMessage = campaignInfo.guideMessage

        // With the cover, the first title turns bold and the guide message view is hidden; without
        // it, the cover is hidden and the guide message is shown.
        if (useTooltip) {
            binding.tooltipCoverTextView.text =
                resources.getString(R.string.bst_attendance_guide_message)
            binding.firstTitleTextView.setTypeface(Typeface.DEFAULT_BOLD)
            binding.tooltipCoverLayout.visibility = VISIBLE
            binding.guideMessageTextView.visibility = GONE
        } else {
            binding.tooltipCoverLayout.visibility = GONE
            binding.guideMessageTextView.visibility = VISIBLE
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
