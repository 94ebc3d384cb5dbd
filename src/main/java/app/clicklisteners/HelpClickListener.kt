/*
 * Dispatches a click to one of three actions chosen by kind. Kind 0 tells the notification
 * settings event receiver that help was opened. Kind 1 either starts an in-app update or opens the
 * app's store page. Any other kind shows the help dialog on the bottom sheet's child fragment
 * manager. The target is cast without a check, so a kind paired with the wrong target type throws
 * ClassCastException on click.
 */
package app.clicklisteners

import android.content.Intent
import android.net.Uri
import android.view.View
import callbacks.FragmentCallback
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import co.dalleno.live.menu.ui.help.HelpSavingLiveDialogFragment
import updateprompt.PresenterOwner

/**
 * Kind selects both the action and the type target is cast to. Any kind above 1 treats target as a
 * CalnoFenBottomDialogFragment.
 */
class HelpClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NotificationSettingsComponent).eventHandler.eventReceiver.onHelpOpened()
            1 -> with(target as PresenterOwner) {
                val appUpdateInfo = dependencies.appUpdateInfo.invoke()
                val isAppUpdatable = dependencies.isAppUpdatable.invoke()
                val fragment = dependencies.fragment

                // The update flow starts only when the app is updatable and update info is
                // present; a null update info falls through to the store page even when the app is
                // updatable.
                if (isAppUpdatable && appUpdateInfo != null) {
                    dependencies.appUpdateManager.startUpdate(
                        appUpdateInfo,
                        FragmentCallback(fragment, 15)
                    )
                } else {
                    val context = fragment.requireContext()
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("play.google.com")
                        .appendPath("store")
                        .appendPath("apps")
                        .appendPath("details")
                        .appendQueryParameter(
                            "id",
                            context.packageName,
                        )
                        .build()

                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            else -> {
                with(target as CalnoFenBottomDialogFragment) {
                    HelpSavingLiveDialogFragment().present(childFragmentManager, null)
                }
            }
        }
    }
}
