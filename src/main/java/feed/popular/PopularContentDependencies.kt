/*
 * Routes events from the popular content list to their handlers: playback through a shared view
 * model, seller profile and back navigation through the nav controller, and messages as a top
 * toast.
 */
package feed.popular

import android.content.Context
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.ui.popular.ContentEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel

class PopularContentDependencies(
    val context: Context,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    val findNavController: () -> NavController,
    val sharedViewModel: PopularContentSharedViewModel
) {
    /**
     * Carries out one event of the popular list: the player is opened by the main screen, which
     * listens on the shared view model.
     */
    fun onReceived(event: ContentEvent) {
        // The nav controller is looked up per event through the stored function, so each
        // navigation uses the controller current at that moment.
        when (event) {
            is ContentEvent.NavigateToContentView -> sharedViewModel.play(event.content)

            is ContentEvent.NavigateToSellerProfile -> findNavController().safeNavigate(
                Destination.SellerProfile.buildUriRequest(context, event.userId),
                Destination.createSlideOptions(),
            )

            is ContentEvent.ShowNegativeToast -> commonBrabeLia.showTopPrimaryToast(event.message)

            // NavigateUp is matched by equality with no payload read, unlike the other branches,
            // which take data from the event.
            ContentEvent.NavigateUp -> findNavController().navigateUp()
        }
    }
}
