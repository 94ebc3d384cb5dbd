/*
 * Runs a screen where the user types a referral code, verifies it and then authorizes it, drawing
 * each view-model state onto two buttons, the code field and a progress bar. onCreate gets the
 * referral component, injects, inflates the layout, builds the view model and dialog, then
 * observes viewState and asks for the initial state. Every emitted state first hides the progress
 * bar and is then rendered by handleViewState. The verify and complete buttons pass the field's
 * current text to the view model. When the reward dialog leaves the window, the activity finishes.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityReferralBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.util.distinctUntilChanged

import javax.inject.Inject

@ReferralScope
internal class ReferralActivity : DestroyableAppCompatActivity(), CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {

    private lateinit var rewardMessageDialog: CampaignRewardMessageDialog
    private lateinit var binding: BstActivityReferralBinding
    private lateinit var viewModel: ReferralViewModel

    @Inject
    internal lateinit var viewModelFactory: ReferralViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val referralComponent = WelveVia.referralComponent
        // Without a component the screen closes before inflation, so the lateinit fields stay
        // unset on this path and no later step runs.
        if (referralComponent == null) {
            finish()
            return
        }
        referralComponent.inject(this)
        binding = BstActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory)[ReferralViewModel::class.java]
        binding.toolbar.setTitle(R.string.bst_referral_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }
        binding.guideMessageTextView.setText(R.string.bst_referral_code_guide_message)
        binding.referralCodeEditText.setHint(R.string.bst_referral_input_code_text)
        // Setting the listener to this activity ties the dialog's detach callback to finishing the
        // screen.
        rewardMessageDialog = CampaignRewardMessageDialog(this).apply {
            listener = this@ReferralActivity
        }

        // Clear the loading indicator before rendering each new state
        viewModel.viewState.distinctUntilChanged().observe(this) { viewState ->
            resetViewStateBeforeHandleViewState()
            handleViewState(viewState)
        }
        // This runs only after the observer above is attached, so the observer is already in place
        // when the first state arrives.
        viewModel.loadInitialState()
        UserEventTracker.track(UserEventType.PAGE_VISIT, mapOf(UserEventValueKey.PAGE_NAME to "referral"))
        UserEventTracker.trackPageSessionStart(Page.ReferralCode)
    }

    override fun onCampaignRewardMessageDialogDetachedFromWindow() {
        finish()
    }

    override val welveViaPage: Page get() {
        return Page.ReferralCode
    }

    override val welveViaActivityTag: WelveViaActivityTag get() {
        return WelveViaActivityTag.REFERRAL
    }

    /**
     * Each state except Loading and Error sets both buttons and the input type, so the screen does
     * not depend on which state came before. Loading and Error change only the parts they touch
     * and leave the rest as the previous state set it.
     */
    internal fun handleViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Idle -> {
                val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
                val primaryTextColor = ContextCompat.getColor(this, R.color.bst_text_overlay)
                val disabledBackgroundColor = ContextCompat.getColor(this, R.color.bst_background_moderate)
                val disabledTextColor = ContextCompat.getColor(this, R.color.bst_text_supportive)
                binding.verificationButton.setTextColor(primaryTextColor)
                binding.verificationButton.setBackgroundColor(primaryColor)
                binding.verificationButton.setText(R.string.bst_referral_verify)
                // The field's text is read when the button is clicked, not when this state is
                // rendered.
                binding.verificationButton.setOnClickListener {
                    viewModel.verify(binding.referralCodeEditText.text.toString())
                }
                binding.completeButton.setTextColor(disabledTextColor)
                binding.completeButton.setBackgroundColor(disabledBackgroundColor)
                binding.completeButton.setOnClickListener(null)
                // This puts the field back into editable text mode after a Verified state has
                // locked it.
                binding.referralCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
            }

            is ViewState.Verified -> {
                val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
                val secondaryVariantColor = viewState.brandColorTheme.getSecondaryVariantColor(this)
                val primaryTextColor = ContextCompat.getColor(this, R.color.bst_text_overlay)
                binding.verificationButton.setTextColor(primaryColor)
                binding.verificationButton.setBackgroundColor(secondaryVariantColor)
                binding.verificationButton.setText(R.string.bst_referral_verify_success)
                // The two buttons swap roles here. Verify loses its listener and shows success,
                // while complete gets the brand colours and calls authorize with the same field
                // text.
                binding.verificationButton.setOnClickListener(null)
                binding.completeButton.setTextColor(primaryTextColor)
                binding.completeButton.setBackgroundColor(primaryColor)
                binding.completeButton.isClickable = true
                binding.completeButton.setOnClickListener {
                    viewModel.authorize(binding.referralCodeEditText.text.toString())
                }
                // TYPE_NULL stops further typing, so the code sent to authorize matches the one
                // that was verified.
                binding.referralCodeEditText.inputType = InputType.TYPE_NULL
                // The event is tracked each time a Verified state reaches this handler, not once
                // per code.
                UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRMED)
            }

            is ViewState.Authorized -> {
                // Once this dialog detaches from the window,
                // onCampaignRewardMessageDialogDetachedFromWindow ends the activity.
                rewardMessageDialog.showWithContent(viewState.campaignRewardMessage, viewState.brandColorTheme.getPrimaryColor(this))
                UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZED)
            }

            is ViewState.Loading -> {
                // Only the bar is shown here. The next state hides it again through
                // resetViewStateBeforeHandleViewState.
                binding.progressBar.visibility = View.VISIBLE
            }

            is ViewState.Error -> {
                val customToast = CustomToast(binding.root)
                // If both fields are set, two toasts are shown. If both are null, no toast is
                // shown.
                viewState.message?.let { customToast.show(it) }
                viewState.messageStringRes?.let { customToast.show(it) }
                // Only clickability is restored. The colours and listeners stay as the earlier
                // state left them.
                binding.completeButton.isClickable = true
            }
        }
    }

    internal fun resetViewStateBeforeHandleViewState() {
        // This is the only view that is reset between states.
        binding.progressBar.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
