package fragment.value.factory

import category.home.binding.CategoryHomeAdapters
import content.state.ContentState
import androidx.core.view.isGone
import androidx.core.view.isVisible

// The category home's content-state handler (it stood in PlayEventHandler.kt with the shorts page's
// event handler; moved here so the shorts handler builds alone; the category home screen is out).
/**
 * Same adapter shape as the Shorts handler, so it can be handed directly to a flow collector.
 */
fun CategoryHomeAdapters.PlayEventHandler(): suspend (ContentState) -> Unit = this::handleContentState

private fun CategoryHomeAdapters.handleContentState(
    state: ContentState,
) {
    when (state) {
        // Loading changes nothing, so the progress bar keeps whatever state the layout gave it
        // until Content arrives.
        ContentState.Loading -> Unit

        is ContentState.Content -> {
            val binding = binding()
            // Hide the loading bar and show content together so both are never visible at once.
            binding.contentLoadingProgressBar.isGone = true
            binding.contentNestedScrollView.isVisible = true
            // The theme section is hidden when there are no theme items, instead of showing an
            // empty header.
            binding.themeGroup.isVisible = state.themeItems.isNotEmpty()

            // Each list is submitted on every Content state, even an empty one, so stale items
            // from a previous state are cleared.
            liveHeadAdapter.submitList(state.liveItems)
            recommendPartnerAdapter.submitList(state.partnerItems)
            themeAdapter.submitList(state.themeItems)
        }
    }
}
