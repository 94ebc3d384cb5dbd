/*
 * Acts as the public entry point for campaign pages, gated on a singleton that init creates from a
 * UserComponent and destroy clears. Each show method checks that singleton and opens either its
 * activity or an error page. So init must run before any show call can open a real page. The
 * opt-in marketing move button listener lives in a companion field for other code to read, while
 * the button's enabled state is broadcast on RxBus.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.rxbus.OptInMarketingMoveButtonEnabledEvent
import com.zenvitec.booster.internal.library.ui.ErrorActivity
import com.zenvitec.lib.rxbus.RxBus

/**
 * Opens the campaign and home pages and configures the opt-in marketing campaign move button.
 *
 * When not yet initialized, the page methods show an error page instead.
 */
@UserScope
internal class WelveViaCampaign {
    /**
     * The private constructor leaves init as the only place that creates an instance.
     */
    private constructor()

    companion object {
        // @Volatile makes a show call on another thread see the latest value written by init or
        // destroy.
        @Volatile
        private var instance: WelveViaCampaign? = null
        internal var optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener? = null

        @JvmStatic
        internal fun init(userComponent: UserComponent) {
            // The lock serializes concurrent init calls. Each call replaces any earlier instance
            // with a fresh one and injects it.
            synchronized(this) {
                instance = WelveViaCampaign()
                userComponent.inject(instance!!)
            }
        }

        @JvmStatic
        internal fun destroy() {
            // destroy does not clear the listener field, so a listener set earlier survives. After
            // destroy, every show call opens the error page.
            instance = null
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignId: String,
        ) {
            // The launch runs only when the helper returned a non-null instance; the instance
            // itself is not used.
            startErrorActivityWhenNotInitialized(activity)?.let {
                CampaignActivity.startActivity(
                    activity,
                    campaignId,
                )
            }
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignType: CampaignType,
        ) {
            startErrorActivityWhenNotInitialized(activity)?.let {
                CampaignActivity.startActivity(
                    activity,
                    campaignType,
                )
            }
        }

        @JvmStatic
        fun showHome(activity: Activity) {
            startErrorActivityWhenNotInitialized(activity)?.let {
                HomeActivity.startActivity(activity)
            }
        }

        @JvmStatic
        fun setOptInMarketingCampaignMoveButtonClickListener(optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener) {
            // The companion holds a strong reference to the listener until it is replaced or
            // removed.
            this.optInMarketingCampaignMoveButtonClickListener = optInMarketingCampaignMoveButtonClickListener
        }

        @JvmStatic
        fun removeOptInMarketingCampaignMoveButtonClickListener() {
            optInMarketingCampaignMoveButtonClickListener = null
        }

        @JvmStatic
        fun setOptInMarketingMoveButtonIsEnabled(isEnabled: Boolean) {
            // This call publishes straight to RxBus and does not check initialization.
            RxBus.publish(OptInMarketingMoveButtonEnabledEvent(isEnabled))
        }

        // The error page uses the campaign title and the login-needed message. Returns the
        // instance it checked, so the caller opens its page only when no error page was shown.
        private fun startErrorActivityWhenNotInitialized(activity: Activity): WelveViaCampaign? {
            // Reading the volatile field once means the null check and the return value agree,
            // even if destroy runs at the same time.
            val current = instance
            if (current == null) {
                ErrorActivity.startActivity(
                    activity,
                    activity.getString(R.string.bst_campaign_title),
                    activity.getString(R.string.bst_login_needed),
                )
            }
            return current
        }
    }
}
