/*
 * Holds the activity and the view models and notification helper used to show notification UI. It
 * lazily finds a fragment through an id resource looked up by name at runtime, and exposes that
 * fragment's child fragment manager. Both lazy properties give that same manager, or null when the
 * id check fails or no fragment is attached.
 */
package app.notification.live

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.MainViewModel
import notification.NotificationHelper

class BottomSheetHost(
    val activity: FragmentActivity,
    val mainViewModel: MainViewModel,
    val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    val systemNotificationRegister: NotificationHelper,
) {
    val fragmentManagerLazy: Lazy<FragmentManager?> =
        lazy {
            val id =
                activity.resources
                    .getIdentifier(
                        "bottom_sheet_stack",
                        "id",
                        activity.packageName,
                    )
            if (id != View.NO_ID) {
                activity.supportFragmentManager.findFragmentById(id)?.childFragmentManager
            } else {
                null
            }
        }

    val removeOnPauseFragmentManagerLazy: Lazy<FragmentManager?> =
        lazy {
            // Reading fragmentManagerLazy.value here runs the lookup at most once, so both
            // properties share its first result.
            fragmentManagerLazy.value
        }
}
