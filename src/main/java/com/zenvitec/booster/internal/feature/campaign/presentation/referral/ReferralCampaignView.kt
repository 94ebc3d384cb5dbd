/*
 * Fills a referral campaign screen from a ReferralCampaignComponent and a BrandColorTheme, and
 * sends a one-time user event when the navigate card comes into view. renderView writes each bound
 * child view in turn. Once the registration cap is reached, the share button switches from
 * launching a share chooser with the referral code to a greyed, non-clickable state. The nested
 * tracker shares the binding's scroll view and navigate card. Its start flag means only the first
 * renderView call checks visibility or registers a scroll listener.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstReferralCampaignViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class ReferralCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Calls onViewIsVisible at most once per tracker. It either calls it right away when the
     * target is already fully visible, or calls it from the first scroll event that reveals the
     * target.
     */
    internal class ViewIsVisibleOnlyOnceOnScrollViewTracker(
        private val targetView: View,
        private val scrollView: ScrollView,
        private val onViewIsVisible: () -> Unit
    ) {
        /**
         * The listener passes itself to the lambda, which unregisters it before invoking the
         * callback, so later scroll events cannot fire the callback again.
         */
        private val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                if (isTargetViewVisible()) {
                    trackNavigateLayoutIsVisibleOnlyOnce(this)
                }
            }

            val trackNavigateLayoutIsVisibleOnlyOnce: (ViewTreeObserver.OnScrollChangedListener) -> Unit = {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(it)
                onViewIsVisible()
            }
        }

        // True when the target view lies fully inside the scroll view's visible area
        fun isTargetViewVisible(): Boolean {
            val visibleWindow = Rect()
            scrollView.getDrawingRect(visibleWindow)

            // Both comparisons are strict, and targetView.y is used as-is against the scroll
            // view's drawing rect. Example: with a rect from 0 to 1000, a target at y=600 with
            // height 300 passes because 900 < 1000. With height 450 it fails because 1050 exceeds
            // 1000. A target starting exactly at the rect's top also fails.
            return visibleWindow.top < targetView.y && visibleWindow.bottom > targetView.y + targetView.height
        }

        /**
         * Stays true after the first onScrollChanged call, so repeated renders neither re-check
         * visibility nor add a second listener.
         */
        private var isStarted = false

        fun onScrollChanged() {
            if (isStarted) return
            isStarted = true
            if (isTargetViewVisible()) {
                onViewIsVisible()
            } else {
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }
        }
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: BstReferralCampaignViewBinding =
        BstReferralCampaignViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    private val rewardMessageDialog = CampaignRewardMessageDialog(context)

    /**
     * Declared after binding because Kotlin runs property initializers in order and this one reads
     * binding.navigateLayout and binding.scrollView.
     */
    private val scrollTracker: ViewIsVisibleOnlyOnceOnScrollViewTracker = ViewIsVisibleOnlyOnceOnScrollViewTracker(
        binding.navigateLayout,
        binding.scrollView
    ) {
        UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_SHOW)
    }

    fun renderView(component: ReferralCampaignComponent, colorTheme: BrandColorTheme) {
        // Runs on every render; when userComponent is null the injection is skipped.
        WelveVia.userComponent?.inject(this)
        val campaignComponent = component.campaignInfo
        val referral = component.campaignReferral
        val primaryColor = colorTheme.getPrimaryColor(context)
        binding.campaignInfoView.renderView(campaignComponent, false)

        binding.codeTextView.text = referral.code
        binding.descriptionTextView.text = referral.codeDescription

        // A null maxRegistered means there is no cap, so the share state is used. Example:
        // maxRegistered 5 with 5 effective registrations gives the done state, while 4 of 5 keeps
        // sharing enabled.
        if (referral.maxRegistered != null && referral.effectiveRegistrations >= referral.maxRegistered) {
            binding.shareButton.text = context.getString(R.string.bst_referral_share_done_text)
            binding.shareButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_supportive))
            ViewUtil.changeBackgroundTint(binding.shareButton, ContextCompat.getColor(context, R.color.bst_background_moderate))
            binding.shareButton.isClickable = false
            // setCompoundDrawables does not size the drawable itself, hence the explicit setBounds
            // to the intrinsic size. mutate() keeps the tint from changing other users of the same
            // drawable resource.
            binding.shareButton.setCompoundDrawables(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.bst_ic_share)
                    ?.mutate()
                    ?.apply {
                        setTint(ContextCompat.getColor(context, R.color.bst_text_supportive))
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    },
                null
            )
            binding.copyMessageDescriptionTextView.visibility = View.GONE
        } else {
            binding.shareButton.text = context.getString(R.string.bst_referral_share_text)
            binding.shareButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
            ViewUtil.changeBackgroundTint(binding.shareButton, colorTheme.getSecondaryColor(context))
            // The share intent carries only the referral code as plain text, and the chooser is
            // opened without a title.
            binding.shareButton.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, referral.code)
                }
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
            binding.shareButton.setCompoundDrawables(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                },
                null
            )
            binding.copyMessageDescriptionTextView.visibility = View.VISIBLE
        }
        binding.copyMessageDescriptionTextView.text = referral.copyButtonGuideText
        val textColorDefault = ContextCompat.getColor(context, R.color.bst_text_default)
        val secondaryVariantColor = colorTheme.getSecondaryVariantColor(context)

        binding.navigateText.setTextColor(primaryColor)
        binding.navigateGuideMessageTextView.setTextColor(textColorDefault)
        if (referral.navigateEnable.not()) {
            binding.inputReferralCodeGuideTextView.visibility = View.GONE
            binding.navigateLayout.visibility = View.GONE
        } else {
            binding.inputReferralCodeGuideTextView.visibility = View.VISIBLE
            binding.navigateLayout.visibility = View.VISIBLE
            binding.navigateLayout.setCardBackgroundColor(secondaryVariantColor)
            binding.navigateLayout.setOnClickListener { }
        }

        // The current count and the cap are formatted with the same unit string. The cap slot is
        // null when there is no maximum.
        val boxedInformationComponent = BoxedInformationComponent(
            context.getString(R.string.bst_referral_current_situation_registered),
            null,
            context.getString(
                R.string.bst_referral_current_situation_registered_unit,
                referral.effectiveRegistrations
            ),
            referral.maxRegistered?.let {
                context.getString(R.string.bst_referral_current_situation_registered_unit, it)
            }
        )
        val boxedInformationListComponent = BoxedInformationListComponent(
            context.getString(R.string.bst_referral_current_situation),
            arrayListOf(boxedInformationComponent)
        )
        binding.referralBoxedInformationView.renderView(
            boxedInformationListComponent,
            binding.referralBoxedInformationView.layoutParams,
            colorTheme
        )

        // The notice view is hidden rather than left with stale content when the component has no
        // notice.
        val noticeItem = component.notice
        if (noticeItem != null) {
            binding.noticeView.renderView(noticeItem)
            binding.noticeView.visibility = View.VISIBLE
        } else {
            binding.noticeView.visibility = View.GONE
        }

        val rewardMessage = component.rewardMessage
        if (rewardMessage != null) {
            // The dialog is shown on every render that has a reward message, using the theme's
            // primary color.
            rewardMessageDialog.showWithContent(
                rewardMessage,
                colorTheme.getPrimaryColor(context)
            )
        }

        // Kept last so the navigate card's visibility is already set before the tracker checks it.
        // Only the first render's call has any effect.
        scrollTracker.onScrollChanged()
    }
}
