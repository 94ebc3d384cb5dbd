/*
 * Fetches the more-content button info for the view model's contentId through the paging loaders.
 * It then sets that info as the current value of the view model's more-content info holder.
 */
package app.rentenix.viewmodel

import kotlinx.coroutines.CoroutineScope

private class MoreContentButtonLoader(private val viewModel: RenteNixViewModel) {
    public suspend operator fun invoke(p0: CoroutineScope) {
        val pagingLoaders = viewModel.getPagingLoaders()
        val info = pagingLoaders.getMoreContentButtonInfo().getMoreContentButtonInfo(viewModel.contentId)
        viewModel.getMoreContentInfo().value = info
    }
}
