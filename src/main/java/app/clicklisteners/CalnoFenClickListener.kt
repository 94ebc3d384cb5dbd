package app.clicklisteners

import android.view.View
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView
import story.feed.callbacks.StoryListBindingHolder
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import logging.ClickLog
import app.navigation.route.Destination
import permissions.PermissionChecker

/**
 * Kind selects both the action and the type target is cast to. Any kind above 4 treats target as a
 * CalnoFenBottomDialogFragment.
 */
class CalnoFenClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NotificationSettingsComponent).eventHandler.eventReceiver.onLiveClicked()
            1 -> (target as StoryListBindingHolder).viewEventReceiver.onViewEvent()
            2 -> DownloadActivity.o(target as DownloadActivity, view)
            3 -> LoungeMediaErrorCardView.c(target as LoungeMediaErrorCardView, view)
            4 -> ChatsScreenView.c(target as ChatsScreenView, view)
            else -> {
                with(target as CalnoFenBottomDialogFragment) {
                    // The click is logged before navigating, so it is recorded whichever
                    // destination is chosen.
                    viewModel.eventLogger.log(ClickLog("home", "create_bottom_sheet", "live", null))
                    val permissions = CalnoFenBottomDialogFragment.permissions.copyOf()
                    // The first permission for which hasPermission returns false sends the user to
                    // StreamerPermissions and ends the click. CreateStreaming is reached only when
                    // all of them return true, which includes an empty list.
                    for (permission in permissions) {
                        if (!PermissionChecker.hasPermission(permission)) {
                            navigate(Destination.StreamerPermissions)
                            return
                        }
                    }
                    navigate(Destination.CreateStreaming)
                }
            }
        }
    }
}
