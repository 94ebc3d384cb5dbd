/*
 * Builds the story product selection view model from the fragment's factory. It passes in the
 * fragment's shared view models, the lifecycle and saved state handles, and the navigation id read
 * from the fragment's arguments.
 */
package app.dispatch10

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import show.grip.presentation.story.product.StoryProductSelectionFragment

class StoryProductViewModelCreator(val fragment: StoryProductSelectionFragment) : (LifecycleHandle, SavedStateHandle) -> Any? {
  override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any? {
    // A missing navId argument or missing arguments fall back to 0, while a non-numeric navId
    // throws NumberFormatException.
    return fragment.storyProductSelectionViewModelFactory.create(
      fragment.schemeViewModel,
      fragment.inAppReviewViewModel,
      fragment.commonToastViewModel,
      fragment.webFlowNavigatorViewModel,
      lifecycleHandle,
      savedStateHandle,
      fragment.arguments?.getString("navId")?.toLong() ?: 0L
    )
  }
}
