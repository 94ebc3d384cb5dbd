/*
 * Applies a shopping tab update by passing its latest timestamp, then its url, to the view model's
 * shopping tab controller.
 */
package emailAuth

import app.torsazo.TorsaZoShoppingTabDomain
import show.grip.presentation.emailauth.EmailAuthViewModel

internal class UpdateShoppingTabCoroutine(
    private val viewModel: EmailAuthViewModel,
    private val updateRequest: TorsaZoShoppingTabDomain
) {
    suspend operator fun invoke() {
        with(viewModel.shoppingTabController) {
            updateShoppingTabLatestTimestamp(updateRequest.latestTimestamp)
            updateShoppingTabUrl(updateRequest.url)
        }
    }
}
