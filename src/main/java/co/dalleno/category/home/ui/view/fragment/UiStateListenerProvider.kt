package co.dalleno.category.home.ui.view.fragment

import androidx.lifecycle.Observer
import content.state2.ContentState

/** Hands the category home's content to its grids: lives, product tags and themes. */
class UiStateListenerProvider(fragment: CategoryHomeFragment) {
    val uiStateListener = Observer<ContentState> { state ->
        if (state is ContentState.Content) {
            fragment.headerAdapter.submitList(state.liveItems)
            fragment.bannerAdapter.submitList(state.productTagItems)
            fragment.tabAdapter.submitList(state.themeItems)
        }
    }
}
