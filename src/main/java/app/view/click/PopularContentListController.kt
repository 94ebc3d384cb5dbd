/*
 * Wires a refreshable popular content list to its adapter and its view callbacks. Both scroll
 * listeners are created with the controller and keep a reference to it. bind() attaches them along
 * with the adapter; each extra call adds the listeners again, so it belongs once per view binding.
 */
package app.view.click

import app.binding8.ProductListRefreshBinding
import app.ui.click2.PopularContentState
import app.playback.callback.PlayerControlCallbacks
import co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel

class PopularContentListController(
    getBinding: () -> ProductListRefreshBinding,
    popularContentListAdapter: PopularContentState,
    viewEventReceiver: PopularContentListViewModel
) {
    val bindingProvider: () -> ProductListRefreshBinding = getBinding

    val adapter: PopularContentState = popularContentListAdapter

    val viewModel: PlayerControlCallbacks = viewEventReceiver

    val scrollStateListener = PopularScrollStateListener(this)

    val scrollListener = PopularScrollListener(this)

    /**
     * Sets up the list: the adapter, the load-more and impression scroll listeners, pull to refresh
     * and the back button.
     */
    fun bind() {
        val binding = bindingProvider()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollStateListener)
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Pull to refresh calls onDismiss, the same call ListenerHolder type 0 makes on refresh.
        // The back button calls onRetry.
        binding.refreshLayout.setOnRefreshListener { viewModel.onDismiss() }
        binding.backButton.setOnClickListener { viewModel.onRetry() }
    }
}
