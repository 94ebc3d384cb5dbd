/*
 * Connects a WebFlowViewModel's event streams to the screen. observe subscribes to four streams on
 * the fragment's view lifecycle, so the observers stop when that view is destroyed. Three streams
 * show a dialog through the fragment's manager, and the fourth starts a notification-permission
 * request that may open system settings. observe reads the view lifecycle owner, so it must be
 * called after the fragment's view exists.
 */
package app.rx.adapter

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notification.permission.NotificationPermissionRequester
import app.notification.permission.RequestResult as NotificationPermissionResult
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel

class WebFlowViewModelObserver(val viewModel: WebFlowViewModel) {

    fun observe(fragment: Fragment) {
        val viewLifecycleOwner: LifecycleOwner = fragment.getViewLifecycleOwner()
        // Every dialog is shown with a null tag, so repeated events add new dialogs instead of
        // replacing an open one.
        val manager: FragmentManager = fragment.hideOnUserStayPauseFragmentManager()
        val a = this.viewModel
        // Node dialogs (R8 SwitchingCallback 2), the share sheet (ActionDispatcher 25), the sign-in
        // popup (DispatchLambda 20) and notification settings (callbacks.ActionDispatcher 22).
        a.loadingEvents.observe(viewLifecycleOwner) { WebNodeDialogFragment.newInstance(it).show(manager, null) }
        a.dialogEvents.observe(viewLifecycleOwner) { ShareDialogFragment.Factory.newInstance(it).show(manager, null) }
        a.popupEvent.observe(viewLifecycleOwner) {
            // The event's payload is ignored, and the dialog always receives a null referrer.
            AlmeLiaDialogFragment().apply { arguments = bundleOf("referrer" to null) }.show(manager, null)
        }
        a.notificationSettingsEvent.observe(viewLifecycleOwner) {
            // The launch runs in the fragment's lifecycleScope, not the view's, so the request can
            // outlive the view but is cancelled with the fragment.
            fragment.lifecycleScope.launch { NotificationSettingsCoroutine(fragment).invoke(this) }
        }
    }

    class NotificationSettingsCoroutine(private val fragment: Fragment) {

        suspend fun invoke(scope: CoroutineScope) {
            val activity: FragmentActivity = fragment.requireActivity()
            val requester = NotificationPermissionRequester(activity)
            // request suspends until the permission outcome is known; only Granted opens settings,
            // and any other result ends without action.
            val result = requester.request()
            val context: Context = activity
            // Sends the user to the system notification settings of this app
            if (result == NotificationPermissionResult.Granted) {
                // The package extra makes the settings screen open this app's own notification
                // page.
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").addCategory("android.intent.category.DEFAULT").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                context.startActivity(intent)
            }
        }
    }
}
