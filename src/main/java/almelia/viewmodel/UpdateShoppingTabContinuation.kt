/*
 * Records the shopping tab's latest timestamp, then its URL, from one domain object onto the view
 * model's shopping member.
 */
package almelia.viewmodel

import app.torsazo.TorsaZoShoppingTabDomain

internal class UpdateShoppingTabContinuation(
    private val viewModel: AlmeLiaViewModel,
    private val request: TorsaZoShoppingTabDomain,
) {
    suspend fun invokeSuspend(): Unit {
        viewModel.shopping.setLatestTimestamp(request.latestTimestamp)
        viewModel.shopping.updateUrl(request.url)
    }
}
