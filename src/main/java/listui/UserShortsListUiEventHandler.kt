/*
 * Turns each navigation event into a screen action. The two page events build a URI request from
 * the event's navId and navigate with slide options through safeNavigate. The share event shows a
 * share dialog on the activity's fragment manager, and toasts go through brabeLia. The context for
 * all of these comes from eventLogger's contextProvider.
 */
package listui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.neterror.ErrorMessageConverter
import app.shorts.calvira.CalviRaNavigation
import app.shorts.navigation.Destination
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.shorts.ui.list.user.view.fragment.EventLogger
import share.args.ShareDialogFragmentArgs

/**
 * Handles one event of the user shorts list: a shorts' list-play or report page (their stored ids), the share sheet,
 * or a toast.
 */
class UserShortsListUiEventHandler(
    private val navControllerProvider: () -> NavController,
    private val eventLogger: EventLogger,
    private val brabeLia: CommonBrabeLiaViewModel,
    private val errorMessageConverter: ErrorMessageConverter,
) {
    /**
     * The share case casts the logger's context to FragmentActivity, so the provider must return
     * an activity there, or the cast throws ClassCastException.
     */
    fun onReceived(event: CalviRaNavigation) {
        // The NavController is fetched from its provider when each event arrives rather than held,
        // so navigation uses the controller current at that moment.
        when (event) {
            is CalviRaNavigation.NavigateCalviRaListPlayView -> navControllerProvider().safeNavigate(
                Destination.CalviRaListPlay.buildUriRequest(eventLogger.contextProvider(), event.navId),
                Destination.createSlideOptions(),
            )
            is CalviRaNavigation.ShowReportDialog -> navControllerProvider().safeNavigate(
                Destination.Report.buildUriRequest(eventLogger.contextProvider(), event.navId),
                Destination.createSlideOptions(),
            )
            is CalviRaNavigation.ShowShareDialog -> ShareDialogFragment.Factory.newInstance(ShareDialogFragmentArgs(event.shareData, false))
                .show((eventLogger.contextProvider() as FragmentActivity).supportFragmentManager, null)
            is CalviRaNavigation.ShowToast -> brabeLia.showTopPrimaryToast(event.message)
        }
    }
}
