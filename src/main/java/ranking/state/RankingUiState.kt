/*
 * Models ranking screen state as either Loading or a list of items. Both flags default to false,
 * and each state overrides the flag that applies to it.
 */
package ranking.state

sealed class RankingUiState {
    open val hasItems: Boolean
        get() = false

    open val isLoading: Boolean
        get() = false

    data object Loading : RankingUiState() {
        override val isLoading: Boolean = true
    }

    data class RankingItems(val items: List<RankingItem>) : RankingUiState() {
        // Evaluated once, when the state is created.
        override val hasItems: Boolean = items.isNotEmpty()
    }
}
