/*
 * Bundles the fragment, view models and UI callbacks that notification-settings actions use, and
 * builds a PermissionRequester from the fragment.
 */
package notification.settings2

import androidx.fragment.app.Fragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dialog.MarketingSettingsViewModel
import app.notification.settings.UiCallbacks
import permission.PermissionRequester

class NotificationSettingsViewEventHandler(
    val fragment: Fragment,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    val eventReceiver: UiCallbacks,
    val dialogShower: MarketingSettingsViewModel
)
{
    /**
     * Built during construction, so the fragment must already be attached, since requireContext
     * throws otherwise.
     */
    val permissionRequester = PermissionRequester(requireContext())
    fun requireContext() = fragment.requireContext()
}
