/*
 * Routes a click to one of several unrelated targets. The constructor stores an untyped target
 * with an integer code, and onClick casts the target to the class that code names and calls into
 * it. Target and code must match, because a wrong pairing only fails with a ClassCastException
 * when the click arrives.
 */
package app.booster.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.clicklisteners.NotificationSettingsComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView

/**
 * An OnClickListener that handles clicks for several kinds of targets, chosen by [type].
 * Any type other than the named ones dismisses a [BottomSheetDialog].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : View.OnClickListener {

    /**
     * These are the codes for type. Any other integer, such as 4 or -1, reaches the else branch,
     * which expects a BottomSheetDialog rather than the ZenvitecBottomSheet used by code 0.
     */
    companion object {
        const val BOTTOM_SHEET_DISMISS = 0
        const val NOTIFICATION_SETTINGS = 1
        const val VIDEO_PLAYER = 2
        const val REFERRAL = 3
    }

    override fun onClick(v: View?) {
        when (type) {
            BOTTOM_SHEET_DISMISS -> {
                val sheet = target as ZenvitecBottomSheet
                // The sheet finishes only while h.value is true; otherwise the click is ignored.
                if (sheet.h.value) sheet.finish()
            }
            NOTIFICATION_SETTINGS -> {
                val component = target as NotificationSettingsComponent
                component.eventHandler.listener.onClicked()
            }
            VIDEO_PLAYER -> {
                val player = target as AttachmentVideoPlayerView
                AttachmentVideoPlayerView.h(player, v)
            }
            REFERRAL -> {
                val activity = target as ReferralActivity
                val code = activity.binding.referralCodeEditText.text.toString()
                // The code is read from the field at click time. The keyboard is then hidden and
                // the event tracked, with no check of what verify returns.
                activity.viewModel.verify(code)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRM_BUTTON_CLICK)
            }
            else -> {
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
        }
    }
}
