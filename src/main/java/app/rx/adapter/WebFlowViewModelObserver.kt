package app.rx.adapter

import app.dispatch8.ActionDispatcher
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.dispatch2.DispatchingCallback
import app.common2.ChildFragmentKt
import dispatch.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import CC.DispatchLambda
import app.notification.permission.NotificationPermissionRequester
import permission.NotificationPermissionResult
import show.grip.presentation.web.fullscreen.WebFlowViewModel

class WebFlowViewModelObserver(val viewModel: WebFlowViewModel) {

    /**
     * All four events are bound to the view lifecycle, so they stop being delivered once the
     * fragment's view is destroyed.
     */
    fun observe(fragment: Fragment) {
        val viewLifecycleOwner: LifecycleOwner = fragment.getViewLifecycleOwner()
        // Dialogs, sheets and popups share this one fragment manager, while notification settings
        // need the fragment itself.
        val manager: FragmentManager = ChildFragmentKt.fragmentManagerOf(fragment)
        val a = this.viewModel
        a.dialogEvent.observe(viewLifecycleOwner, Observer(DispatchingCallback(manager, 29)))
        val w = Observer<Any?>(ActionDispatcher(manager, 25))
        a.sheetEvent.observe(viewLifecycleOwner, w)
        val w1 = Observer<Any?>(DispatchLambda(manager, 20))
        a.popupEvent.observe(viewLifecycleOwner, w1)
        val w2 = Observer<Any?>(CallbackDispatcher(fragment, 22))
        a.notificationSettingsEvent.observe(viewLifecycleOwner, w2)
    }

    class NotificationSettingsCoroutine(private val fragment: Fragment) {

        suspend fun invoke(scope: CoroutineScope) {
            val activity: FragmentActivity = fragment.requireActivity()
            val requester = NotificationPermissionRequester(activity)
            // Suspends until the user answers the permission prompt.
            val result = requester.request()
            val context: Context = activity
            // Sends the user to the system notification settings of this app
            if (result == NotificationPermissionResult.GRANTED) {
                // The package extra limits the settings screen to this app's own notification
                // settings.
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").addCategory("android.intent.category.DEFAULT").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                context.startActivity(intent)
            }
        }
    }
}
