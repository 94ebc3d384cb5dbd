/*
 * Routes a click by kind to one of six actions. Kind 0 reports that settings were opened. Kinds 1
 * to 3 call view helper methods. Kind 4 submits a referral code. Any kind above 4 dismisses a
 * bottom sheet dialog. The target is cast to the type each kind expects.
 */
package app.clicklisteners

import android.view.View
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView

class ReferralOrDialogClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NotificationSettingsComponent).eventHandler.eventReceiver.onSettingsOpened()
            1 -> AttachmentVideoPlayerView.j(target as AttachmentVideoPlayerView<Any>, view)
            2 -> ChannelPoweredByView.b(target as ChannelPoweredByView, view)
            3 -> ChatsScreenView.d(target as ChatsScreenView, view)
            4 -> {
                val activity = target as ReferralActivity
                // The code is read from the edit text as it stands at click time.
                val code = activity.c.referralCodeEditText.text.toString()
                // The complete button is made unclickable before authorize runs, so further taps
                // on it are ignored after the first submission.
                activity.c.completeButton.isClickable = false
                activity.d.authorize(code)
                UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZE_BUTTON_CLICK)
            }
            else -> (target as BottomSheetDialog).dismiss()
        }
    }
}
