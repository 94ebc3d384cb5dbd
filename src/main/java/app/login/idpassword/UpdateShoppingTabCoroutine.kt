/*
 * Stores the shopping tab's latest timestamp and URL from the request through the view model's
 * shopping tab controller.
 */
package app.login.idpassword

import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel
import app.torsazo.TorsaZoShoppingTabDomain

class UpdateShoppingTabCoroutine(
    private val viewModel: IdPasswordLoginNavViewModel,
    private val request: TorsaZoShoppingTabDomain
) {
    suspend operator fun invoke() {
        // Timestamp is written before the URL; each call suspends until it finishes.
        viewModel.shoppingTabController.updateShoppingTabLatestTimestamp(request.latestTimestamp)
        viewModel.shoppingTabController.updateShoppingTabUrl(request.url)
    }
}
