/*
 * Builds a ReviewFiltersViewModel for a ReviewFiltersFragment, acting as a function of the
 * lifecycle and saved-state handles. It hands both handles, the fragment's toast view model and
 * the reviewCategory navigation argument to the fragment's view model factory.
 */
package presentation.review

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import show.grip.presentation.main.review.ReviewFiltersFragment
import show.grip.presentation.main.review.ReviewFiltersViewModel

class ReviewFilterDelegate(private val fragment: ReviewFiltersFragment) :
  (LifecycleHandle, SavedStateHandle) -> ReviewFiltersViewModel {

  override fun invoke(lifecycleHandle: LifecycleHandle, saveStateHandle: SavedStateHandle): ReviewFiltersViewModel {
    // The arguments are read from the fragment's bundle only when the category is passed on
    val args: ReviewFiltersFragmentArgs by fragment.navArgs()
    val viewModelFactory = fragment.viewModelFactory
    val toastViewModel = fragment.toastViewModel
    return viewModelFactory.create(toastViewModel, lifecycleHandle, saveStateHandle, args.reviewCategory)
  }
}
