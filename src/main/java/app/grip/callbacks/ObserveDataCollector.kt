/*
 * Navigates from the edit fragment to the product selection destination, building the request URI
 * from the fragment's context and the passed Long, with slide transition options.
 */
package app.grip.callbacks

import app.common2.safeNavigate
import navigation.NavControllerFinder
import app.shorts.navigation.Destination
import show.grip.presentation.editnonlive.EditRenteNixFragment

class ObserveDataCollector(
    val processThread: EditRenteNixFragment
) {
    suspend operator fun invoke(new_value: Long) {
        NavControllerFinder.findNavController(processThread).safeNavigate(
            Destination.ProductSelection.buildUriRequest(
                processThread.requireContext(), new_value
            ),
            Destination.createSlideOptions()
        )
    }
}
