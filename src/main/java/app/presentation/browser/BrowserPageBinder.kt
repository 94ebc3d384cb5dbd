/*
 * Bundles what the browser page code needs into one object: a binding getter, the navigator holder
 * and a callback that opens an external URL string.
 */
package app.presentation.browser

import BH.LiveWebBinding2
import talvotix.NavControllerFragmentManagerHolder
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment

class BrowserPageBinder(
    getBinding: GripLiveMainBrowserFragment.BindingReference,
    navigator: NavControllerFragmentManagerHolder,
    onOpenExternalUrl: GripLiveMainBrowserFragment.ExternalUrlOpener,
) {
    val binding: () -> LiveWebBinding2 = getBinding
    val navigator = navigator
    val onOpenExternalUrl: (String) -> Unit = onOpenExternalUrl
}
