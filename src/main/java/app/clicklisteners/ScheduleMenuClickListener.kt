/*
 * Dispatches schedule, referral and dialog clicks by kind and casts target to the type each kind
 * expects. Kind 0 notifies the settings receiver, kind 1 opens the referral screen and tracks the
 * tap, and kind 2 renders a presenter. Kinds 3 and 4 close a popup or the gifticon activity. Any
 * other kind logs a schedule click and navigates to reservation creation.
 */
package app.clicklisteners

import android.view.View
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import logging.ClickLog
import app.navigation.route.Destination
import updateprompt.PresenterOwner

/**
 * Kind selects both the action and the type target is cast to. Any kind above 4 treats target as a
 * CalnoFenBottomDialogFragment.
 */
class ScheduleMenuClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NotificationSettingsComponent).eventHandler.eventReceiver.onScheduleClicked()
            1 -> {
                val campaignView = target as ReferralCampaignView
                ReferralActivity.startActivity(campaignView.context)
                UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_CLICK)
            }
            // The presenter is fetched from the provider on every click, so each click renders
            // whatever instance the provider returns at that moment.
            2 -> (target as PresenterOwner).presenterProvider.invoke().render()
            3 -> (target as PopUpDialog).dismiss()
            4 -> (target as GifticonActivity).finish()
            else -> {
                with(target as CalnoFenBottomDialogFragment) {
                    // The click is logged before navigate runs, so it is recorded even if
                    // navigation then fails.
                    viewModel.eventLogger.log(ClickLog("home", "create_bottom_sheet", "schedule", null))
                    navigate(Destination.CreateReservation)
                }
            }
        }
    }
}
