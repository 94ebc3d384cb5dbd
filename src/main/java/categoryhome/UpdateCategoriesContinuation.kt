package categoryhome

import co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel

/** Runs the update-categories use case through its repository. */
internal suspend fun CategoryHomeViewModel.updateCategories() {
    // Suspends until the repository update finishes; exceptions propagate to the caller.
    holder.updateCategories.repository.updateCategories()
}
