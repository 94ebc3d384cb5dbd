/*
 * Stores the selected category page index in the view model state and leaves every other field
 * unchanged.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import kotlinx.coroutines.flow.update

class UpdatePageState(private val model: FeedRecommendListViewModel) {
    suspend operator fun invoke(page: Int) {
        model.state.update { it.copy(selectedCategoryIndex = page) }
    }
}
