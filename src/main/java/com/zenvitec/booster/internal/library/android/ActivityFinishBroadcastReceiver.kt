/*
 * Lets an activity close itself when an in-app broadcast asks for it, by matching either its tag
 * or its campaign id. DestroyableAppCompatActivity creates one receiver per instance in onCreate
 * and registers it for FINISH_ACTIVITY_ACTION. Every live activity of that kind therefore receives
 * each finish broadcast and decides for itself whether to finish.
 */
package com.zenvitec.booster.internal.library.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import java.io.Serializable

internal class ActivityFinishBroadcastReceiver(
    private val activity: DestroyableAppCompatActivity,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // API 33 and up use the typed overload. If the extra is missing or is not a
        // WelveViaActivityTag, target is null and the tag check below is skipped.
        val target: Serializable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(
                    FINISH_ACTIVITY_TARGET_KEY,
                    WelveViaActivityTag::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra(FINISH_ACTIVITY_TARGET_KEY)
            }
        if (target != null && activity.welveViaActivityTag == target) {
            activity.finish()
        }
        // A missing hash reads as 0. When the hash equals this activity's own, only the campaign
        // match below is skipped; the tag match above has already run.
        if (intent?.getIntExtra(BROADCASTING_ACTIVITY_HASH, 0) == activity.hashCode()) {
            return
        }
        val campaignId = intent?.getStringExtra(FINISH_CAMPAIGN_ID_KEY)
        val activityCampaignId: String? =
            if (activity is CampaignActivity) {
                activity.welveViaCampaignId
            } else {
                null
            }
        if (campaignId != null && activityCampaignId == campaignId) {
            activity.finish()
        }
    }

    companion object {
        const val FINISH_ACTIVITY_ACTION = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        const val FINISH_ACTIVITY_TARGET_KEY = "BUZZ_BOOSTER_ACTIVITY"
        const val FINISH_CAMPAIGN_ID_KEY = "BUZZ_BOOSTER_CAMPAIGN_ID"
        const val BROADCASTING_ACTIVITY_HASH = "BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH"
    }
}
