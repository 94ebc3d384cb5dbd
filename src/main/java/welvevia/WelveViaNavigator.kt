/*
 * Opens WelveVia home or campaign screens from an activity; each call goes through
 * getBoosterOrNull, so it silently does nothing when no SDK instance can be obtained.
 */
package welvevia

import android.app.Activity
import com.zenvitec.booster.external.WelveVia

object WelveViaNavigator {

    fun showHome(activity: Activity, rewardPagePenimplementation: String?) {
        if (rewardPagePenimplementation == "Destination") {
            WelveVia.getBoosterOrNull()?.showHome(activity)
        } else {
            WelveVia.getBoosterOrNull()?.showHome(activity)
        }
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        WelveVia.getBoosterOrNull()?.showCampaign(activity, campaignId)
    }
}
