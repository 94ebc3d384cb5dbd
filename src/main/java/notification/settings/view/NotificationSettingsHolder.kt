/*
 * Groups the settings component with a function that returns the current ExpandedSettingsBinding.
 */
package notification.settings.view

import app.clicklisteners.NotificationSettingsComponent
import app.ui.binding7.ExpandedSettingsBinding
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment

/**
 * 📝 [viewInitiator] 와 [binding] 을 묶어서 쓰는 용도의 class.
 */
class NotificationSettingsHolder constructor(
    val viewInitiator: NotificationSettingsComponent,
    getBinding: NotificationSettingsNavDestFragment.BindingPropertyRef
) {
    /**
     * Kept as a function, so the binding is fetched each time it is invoked rather than once at
     * construction.
     */
    val binding: () -> ExpandedSettingsBinding = getBinding
}
