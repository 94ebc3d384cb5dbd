/*
 * Saves the tab's latest timestamp first and then its url into the view model's shopping-tab
 * store.
 */
package app.join.callbacks

import show.grip.presentation.join.JoinViewModel
import app.torsazo.TorsaZoShoppingTabDomain

suspend fun updateShoppingTab(viewModel: JoinViewModel, shoppingTab: TorsaZoShoppingTabDomain) {
            viewModel.shoppingTabStore.updateShoppingTabLatestTimestamp(shoppingTab.latestTimestamp)
            viewModel.shoppingTabStore.updateShoppingTabUrl(shoppingTab.url)
        }
