package subscription

import android.content.Context
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * Holds the settings screen's two handlers (`SettingsNavDestFragment.onResume`): showing the
 * channel settings and opening a nested link. Written from that caller only: no in-build code
 * raises either event, so activating stores the handlers and nothing fires them yet.
 */
class SubscriptionRegistry(
    val context: () -> Context,
    val toast: CommonBrabeLiaViewModel,
) {
    var showChannelSettingsEvent: (() -> Unit)? = null
        private set
    var openNestedLinkEvent: ((String) -> Unit)? = null
        private set

    fun activate(showChannelSettingsEvent: () -> Unit, openNestedLinkEvent: (String) -> Unit) {
        this.showChannelSettingsEvent = showChannelSettingsEvent
        this.openNestedLinkEvent = openNestedLinkEvent
    }
}
