/*
 * Holds the shared dependencies and the mutable last-click time for the ranking-list listeners.
 * DebouncedItemClickListener reads and writes lastClickTime, and RecyclerScrollListener uses the
 * event receiver.
 */
package app.booster.history

import app.binding9.ListScreenBinding
import app.raldanix.RaldaNixViewEventReceiver
import app.raldanix.RaldaNixViewModel
import app.dispatch5.BoosterRankingLauncher

class RaldaNixParams(
    val getBinding: () -> ListScreenBinding,
    viewEventReceiver: RaldaNixViewModel,
    val navigator: BoosterRankingLauncher,
    val contentId: String,
    val enabledOne: Boolean,
    val enabledTwo: Boolean,
    val enabledThree: Boolean,
) {
    /**
     * The view model is stored under its event-receiver type, so the listeners see only that
     * interface.
     */
    val viewEventReceiver: RaldaNixViewEventReceiver = viewEventReceiver

    /** The dialog's binding, read at each use. */
    val bindingProvider: () -> ListScreenBinding get() = getBinding
    var lastClickTime: Long = 0
}
