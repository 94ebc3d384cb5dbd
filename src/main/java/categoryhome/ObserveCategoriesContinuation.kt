/*
 * Suspends for as long as the repository stream runs. With conflate, if updateToContentState falls
 * behind, intermediate emissions are dropped and only the newest is applied.
 */
package categoryhome

import co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import usecase.DomainFlowMapper

/** Collects the observed categories, conflated, into the content state. */
internal suspend fun CategoryHomeViewModel.observeCategories() {
    DomainFlowMapper(holder.observeCategories.repository.observeCategories())
        .conflate()
        .onEach(this::updateToContentState)
        .collect()
}
