/*
 * Saves the shopping tab's latest timestamp, then its URL, from the given params via the view
 * model's shopping member.
 */
package briretix

import app.torsazo.TorsaZoShoppingTabDomain
import show.grip.presentation.briretix.BrireTixViewModel2

suspend fun updateShoppingTab(viewModel: BrireTixViewModel2, updateParams: TorsaZoShoppingTabDomain) {
        viewModel.shopping.updateShoppingTabLatestTimestamp(updateParams.latestTimestamp)
        viewModel.shopping.updateShoppingTabUrl(updateParams.url)
    }
