package app.backpress

import androidx.navigation.NavController
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

/**
 * GarteTo Fragment의 뒤로가기를 관리하는 핸들러
 */
class TimeMachineBackHandler(
    val navControllerProvider: () -> NavController,
    val liveNavigatorViewModel: LiveNavigatorViewModel,
    val timeMachineViewModel: GarteToViewModel
) {

    /**
     * The callback holds this handler, so a back press routes to onBack.
     */
    val backCallback = BackPressedCallback(this)

    /**
     * 뒤로가기 처리
     */
    fun onBack() {
        // The controller is fetched on each press rather than held, so whatever the provider
        // returns at that moment is used.
        val navController = navControllerProvider()

        // A previous entry selects the in-place branch; only that branch logs the view event.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            timeMachineViewModel.logProductVideoView("top", "back")
        } else {
            // With no previous entry, handling passes to the live navigator, which closes the player.
            liveNavigatorViewModel.dismiss()
        }
    }
}
