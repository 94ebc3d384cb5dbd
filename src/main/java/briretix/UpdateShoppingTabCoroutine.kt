package briretix

import app.torsazo.TorsaZoShoppingTabDomain
import show.grip.presentation.briretix.BrireTixViewModel

/**
 * Saves the timestamp before the URL, as two separate writes that are not atomic.
 */
suspend fun updateShoppingTab(viewModel: BrireTixViewModel, updateParams: TorsaZoShoppingTabDomain) {
        viewModel.shoppingSource.updateShoppingTabLatestTimestamp(updateParams.getLatestTimestamp())
        viewModel.shoppingSource.updateShoppingTabUrl(updateParams.getUrl())
    }
