/*
 * Shows a reward message dialog whose title and confirm button take a brand colour, and records a
 * show event. show turns the theme into its primary colour and hands off to showWithContent, which
 * first shows the dialog and then widens the window and sets the content. On the first show,
 * onCreate makes the dialog cancelable and clears the window background. The listener hears only
 * that the dialog left the window, not which control closed it.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.zenvitec.booster.databinding.BstCampaignRewardDialogBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class CampaignRewardMessageDialog(context: Context) : Dialog(context) {
    var listener: CampaignRewardMessageDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching outside the dialog or pressing back can also close it, not only the two
        // buttons.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDetachedFromWindow() {
        // This is the only outward signal, and it fires the same way after close, confirm or
        // cancel.
        listener?.onCampaignRewardMessageDialogDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    fun show(campaignRewardMessage: CampaignRewardMessage, brandColorTheme: BrandColorTheme) {
        showWithContent(campaignRewardMessage, brandColorTheme.getPrimaryColor(context))
    }

    fun showWithContent(campaignRewardMessage: CampaignRewardMessage, color: Int) {
        // Calling show first means that on the first call onCreate has run before the window
        // attributes and the content are changed below.
        show()

        val layoutParams = WindowManager.LayoutParams().apply {
            // Starts from the current attributes so that only the width changes to MATCH_PARENT.
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = layoutParams

        // Each call inflates a new binding and replaces the previous content, so calling again
        // with another message redraws the dialog.
        val binding = BstCampaignRewardDialogBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.titleTextView.text = campaignRewardMessage.title
        binding.descriptionTextView.text = campaignRewardMessage.description
        binding.confirmButton.text = campaignRewardMessage.buttonText

        binding.titleTextView.setTextColor(color)
        ViewUtil.changeBackgroundTint(binding.confirmButton, color)

        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        // Confirm does the same as close; it does nothing else.
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // Recorded on every call, including calls made while the dialog is already showing.
        UserEventTracker.track(UserEventType.REWARD_POP_UP_SHOW)
    }

    interface CampaignRewardMessageDialogListener {
        fun onCampaignRewardMessageDialogDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
