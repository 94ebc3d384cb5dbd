package co.dalleno.profile.ui.home.model

import app.home2.HomeContentUiState
import app.home2.HomeCouponUiState
import app.home2.HomeLiveReservationUiState
import app.home2.HomeProductUiState
import app.home2.HomeShortsUiState
import app.home2.HomeStoryUiState

/**
 * State of the profile home tab: loading, an empty message in place of every section, or the
 * loaded sections (each null when the profile has none).
 */
sealed interface HomeTabState {
    data object LoadingState : HomeTabState

    data class EmptyState(val emptyMessage: String) : HomeTabState

    data class DoneState(
        val couponUiState: HomeCouponUiState?,
        val storyUiState: HomeStoryUiState?,
        val liveReservationUiState: HomeLiveReservationUiState?,
        val productUiState: HomeProductUiState?,
        val contentUiState: HomeContentUiState?,
        val shortsUiState: HomeShortsUiState?,
    ) : HomeTabState
}
