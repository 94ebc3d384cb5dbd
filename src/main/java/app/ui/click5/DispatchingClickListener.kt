/*
 * Routes a view click to one of six handlers chosen by the action code given at construction,
 * casting the stored target to the type each branch expects. Codes 0 to 4 each name one target
 * type. Every other code treats the target as a ChToggleView and passes it with the view to
 * SettingsScreenView.b.
 */
package app.ui.click5

import android.view.View
import android.widget.LinearLayout
import app.common2.dismissSafely
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.libs.youtube.ui.DefaultPlayerUiController
import io.channel.plugin.android.feature.chat.view.ManagerProfileBottomSheet
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import show.grip.presentation.galnoto.BadNetworkDialogFragment

/** Click listener that picks the handler for [target] by [action]. */
class DispatchingClickListener : View.OnClickListener {
    val action: Int
    val target: Any?

    constructor(target: Any?, action: Int) {
        this.action = action
        this.target = target
    }

    override fun onClick(view: View) {
        // A null or mismatched target makes the cast in the chosen branch throw on click.
        when (action) {
            0 -> {
                var feedTabBinder: FeedTabBinder = target as FeedTabBinder
                feedTabBinder.eventReceiver.onNotificationClicked()
            }

            1 -> {
                var fragment: BadNetworkDialogFragment = target as BadNetworkDialogFragment
                fragment.dismissSafely()
            }

            2 -> {
                var campaignInfoView: CampaignInfoView = target as CampaignInfoView
                // Nothing happens when b is null or empty; otherwise c's show gets a's
                // tooltipCoverLayout and the string in b.
                if (!campaignInfoView.b.isNullOrEmpty()) {
                    var tooltipCoverLayout: LinearLayout = campaignInfoView.a.tooltipCoverLayout
                    var str: String = campaignInfoView.b!!
                    campaignInfoView.c.show(tooltipCoverLayout, str)
                }
            }

            3 -> {
                var controller: DefaultPlayerUiController = target as DefaultPlayerUiController
                DefaultPlayerUiController.e(controller, view)
            }

            4 -> {
                var profileBottomSheet: ManagerProfileBottomSheet =
                    target as ManagerProfileBottomSheet
                ManagerProfileBottomSheet.d(profileBottomSheet, view)
            }

            else -> {
                var toggleView: ChToggleView = target as ChToggleView
                SettingsScreenView.b(toggleView, view)
            }
        }
    }
}
