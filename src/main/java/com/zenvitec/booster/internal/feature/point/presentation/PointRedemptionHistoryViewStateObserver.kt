/*
 * Maps each PointRedemptionHistoryViewModel state to one call on the fragment: Loading shows the
 * loading view, Loaded hands over the items and theme, and Error shows the error view.
 */
package com.zenvitec.booster.internal.feature.point.presentation

internal class PointRedemptionHistoryViewStateObserver(
    private val fragment: PointRedemptionHistoryFragment
) : (PointRedemptionHistoryViewModel.ViewState) -> Unit {
    override fun invoke(viewState: PointRedemptionHistoryViewModel.ViewState) {
        when (viewState) {
            is PointRedemptionHistoryViewModel.ViewState.Loading -> {
                fragment.handleLoadingView()
            }
            is PointRedemptionHistoryViewModel.ViewState.Loaded -> {
                // Each Loaded carries every page loaded so far, not only the newest, so the
                // fragment receives the whole list each time.
                fragment.handlePointRedemptionHistoryListView(
                    itemViewStates = viewState.items,
                    brandColorTheme = viewState.brandColorTheme
                )
            }
            is PointRedemptionHistoryViewModel.ViewState.Error -> {
                fragment.handleErrorView()
            }
        }
    }
}
