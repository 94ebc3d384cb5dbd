/*
 * Logs a live tab item impression at most once per view id. The view model's loadingIds holds the
 * ids already logged, so a repeated call with the same id does nothing.
 */
package app.profile.callbacks

import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlin.jvm.functions.Function3
import profile.live.LiveTabItem

class LiveItemSelectReference(private val receiver: LiveTabViewModel) : Function3<Int, Boolean, LiveTabItem, Unit> {
    override fun invoke(viewId: Int, flag: Boolean, item: LiveTabItem) {
        val loadingIds = receiver.loadingIds
        if (!loadingIds.contains(viewId)) {
            val params = receiver.buildTrackingParams(viewId, flag, item)
            receiver.gripLogger.logImpression(params)
            // The id is recorded only after logging, so if building or logging throws, the next
            // call with that id tries again.
            loadingIds.add(viewId)
        }
    }
}
