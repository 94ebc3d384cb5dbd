/*
 * Bundles the notification settings event handler with providers for the context, the expanded
 * settings binding and the nav controller, and click listeners reach it by casting their target.
 * Each constructor function object is stored as a Provider of the matching type, so those function
 * types must be Provider subtypes.
 */
package app.clicklisteners

import android.content.Context
import androidx.navigation.NavController
import app.ui.binding7.ExpandedSettingsBinding
import co.dalleno.notification.ui.settings.user.view.fragment.BindingPropertyAccessor
import co.dalleno.notification.ui.settings.user.view.fragment.FragmentHelperFunction
import co.dalleno.notification.ui.settings.user.view.fragment.RequireContextFunction
import notification.settings2.NotificationSettingsEventHandler
import providers.Provider

class NotificationSettingsComponent(
    val eventHandler: NotificationSettingsEventHandler,
    requireContext: RequireContextFunction,
    getBinding: BindingPropertyAccessor,
    findNavController: FragmentHelperFunction
) {
    val requireContext: Provider<Context> = requireContext
    val getBinding: Provider<ExpandedSettingsBinding> = getBinding
    val findNavController: Provider<NavController> = findNavController
}
