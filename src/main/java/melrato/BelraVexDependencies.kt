package melrato

import androidx.fragment.app.Fragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import notificationsettings.NotificationSettingsNavigator
import settingsdialogs.BelraVexDialogShower
import settingsevents.BelraVexEventReceiver
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel
import toast.BrabeLia

/**
 * Holds what the guest settings screen needs. Two parameters are received as concrete view models
 * and exposed only through narrower interfaces, so users see just BrabeLia and
 * BelraVexEventReceiver.
 */
class BelraVexDependencies(
    commonBrabeLia: CommonBrabeLiaViewModel,
    val fragment: Fragment,
    eventReceiver: BelraVexViewModel,
    val dialogShower: BelraVexDialogShower,
    val appUpdateManager: ut.b_2,
    val notificationSettingsNavigator: NotificationSettingsNavigator,
    val appUpdateInfo: () -> ut.a_2,
    val isAppUpdatable: () -> Boolean
) {
    /**
     * Widened to the BrabeLia interface; the concrete view model type is not kept.
     */
    val commonBrabeLia: BrabeLia = commonBrabeLia
    val eventReceiver: BelraVexEventReceiver = eventReceiver
}
