/*
 * Shows one campaign result: init inflates the layout into this view, and renderView then fills in
 * the image, texts, an optional notice and an optional pop-up. Dependencies are injected inside
 * renderView rather than at construction, so the image loader can only be used once renderView has
 * run. The progress bar is shown before loading starts and hidden by the loader's callback,
 * whichever way loading ends. The pop-up appears only when the caller says the page was not
 * already entered.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.databinding.BstCampaignResultViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

import javax.inject.Inject

internal class CampaignResultView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Filled in by the inject call at the start of renderView, so reading it before the first
     * renderView call throws because it is lateinit.
     */
    @Inject
    lateinit var imageLoader: ImageLoader
    private val binding: BstCampaignResultViewBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true adds the inflated views as children of this
        // ConstraintLayout.
        binding = BstCampaignResultViewBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Built once with the view, so repeated renderView calls reuse the same dialog instance.
     */
    private val popUpDialog: PopUpDialog = PopUpDialog(context).apply {
        pageName = "campaign_result_pop_up_dialog"
    }

    fun renderView(campaignComponent: CampaignResultComponent, wasEnteredPage: Boolean) {
        WelveVia.welveViaComponent.inject(this)
        binding.progressBar.visibility = View.VISIBLE
        // The progress bar stays visible until the image loader reports back
        imageLoader.loadImage(binding.campaignImageView, campaignComponent.imageUrl, object : ImageLoader.Callback {
            override fun onSuccess() {
                binding.progressBar.visibility = View.GONE
            }

            // Hiding on error as well keeps a failed load from leaving the spinner up for good.
            override fun onError(e: Exception?) {
                binding.progressBar.visibility = View.GONE
            }
        })
        binding.campaignLabel.text = campaignComponent.label
        binding.campaignName.text = campaignComponent.name
        binding.bodyText.text = campaignComponent.body

        val notice = campaignComponent.notice
        // A null notice leaves noticeView untouched, so it is neither hidden nor cleared.
        notice?.let {
            binding.noticeView.renderView(notice)
        }

        // For example, wasEnteredPage false plus a non-null popUp shows the dialog, while true
        // skips it even when a pop-up exists.
        if (!wasEnteredPage) {
            campaignComponent.popUp?.let { popUp ->
                popUpDialog.show(popUp)
            }
        }
    }
}
