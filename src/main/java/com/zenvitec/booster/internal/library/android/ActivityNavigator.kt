/*
 * Turns three values, read through a lookup function supplied by the caller, into an Intent and
 * starts it. IntentMapper holds the rules: deeplink wins over campaignId, which wins over
 * destination, and a null or empty value counts as absent. getTarget reports which of those
 * strings would be chosen, in the same order. navigate builds the Intent, can mark it as a
 * notification entry, and reports success as a Boolean instead of throwing.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class ActivityNavigator(context: Context) {
    private val intentMapper: IntentMapper = IntentMapper(context)

    /**
     * Returns the same value toIntent would act on, or "unknown" when all three are null or empty.
     * Nothing is started.
     */
    fun getTarget(getter: (String) -> String?): String = intentMapper.getTarget(getter)

    fun getTargetIntent(getter: (String) -> String?): Intent? = intentMapper.toIntent(getter)

    fun navigate(
        context: Context,
        getter: (String) -> String?,
        isNotificationEntry: Boolean = false,
    ): Boolean {
        // A null intent ends here with false before startActivity is tried. This happens when all
        // values are missing or the destination is unsupported.
        val intent: Intent = intentMapper.toIntent(getter) ?: return false

        if (isNotificationEntry) {
            // The extra is added only on the notification path. With the default false, the Intent
            // carries no such key.
            intent.putExtra("isWelveViaNotificationEntry", true)
        }

        // Only ActivityNotFoundException is caught and turned into false. Any other exception from
        // startActivity reaches the caller.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e("ActivityNavigator", "navigate: ActivityNotFoundException", e)
            false
        }
    }

    class IntentMapper(private val context: Context) {
        /**
         * Each key is read once through getter. For example, deeplink "" with campaignId "c1"
         * returns "c1".
         */
        fun getTarget(getter: (String) -> String?): String {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            return if (!deeplink.isNullOrEmpty()) {
                deeplink
            } else if (!campaignId.isNullOrEmpty()) {
                campaignId
            } else if (!destination.isNullOrEmpty()) {
                destination
            } else {
                BuzzLog.e(
                    "IntentMapper",
                    "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)",
                )
                "unknown"
            }
        }

        fun toIntent(getter: (String) -> String?): Intent? {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            return if (!deeplink.isNullOrEmpty()) {
                // A deeplink becomes an implicit ACTION_VIEW Intent, so the handler depends on
                // what can resolve the URI. If nothing resolves it, navigate returns false.
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            } else if (!campaignId.isNullOrEmpty()) {
                CampaignActivity.makeStartActivityIntent(context, campaignId)
            } else if (!destination.isNullOrEmpty()) {
                // Names must match exactly and are case-sensitive. Both "home" and "campaignList"
                // open HomeActivity, while "inAppMessage" and any unknown name yield null.
                when (destination) {
                    "home" -> HomeActivity.makeStartActivityIntent(context)
                    "referral" -> ReferralActivity.makeStartActivityIntent(context)
                    "pointRedemptionHistory" -> PointRedemptionHistoryActivity.makeStartActivityIntent(context)
                    "gifticon" -> GifticonListActivity.makeStartActivityIntent(context)
                    "externalPointExchange" -> ExternalPointExchangeActivity.makeStartActivityIntent(context)
                    "campaignList" -> HomeActivity.makeStartActivityIntent(context)
                    "inAppMessage" -> {
                        BuzzLog.e("IntentMapper", "in-app message is not supported yet")
                        null
                    }
                    else -> {
                        BuzzLog.e("IntentMapper", "cannot find intent: destination($destination)")
                        null
                    }
                }
            } else {
                BuzzLog.e(
                    "IntentMapper",
                    "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)",
                )
                null
            }
        }
    }

    /**
     * These are the only keys passed to the getter.
     */
    companion object {
        const val DEEPLINK_KEY: String = "deeplink"
        const val CAMPAIGN_ID_KEY: String = "campaignId"
        const val DESTINATION_KEY: String = "destination"
    }
}
