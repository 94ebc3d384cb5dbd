/*
 * Runs one side effect on a target chosen by kind: it records a refresh time, resets a navigation
 * or error flag, clears a loading flag, or shows a network error toast. The target's type must
 * match its kind, or a ClassCastException is thrown when the action runs.
 */
package app.feed3

import show.grip.R
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.search.suggest.SuggestFragment

class TaggedRunnable(
    val target: Any,
    val kind: Int
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        when (kind) {
            0 -> (target as ConsumerResultListBinding).run {
                // Stores the wall-clock time, in milliseconds, at the moment the action runs.
                repository.refreshTimePreference.set(System.currentTimeMillis())
            }
            1 -> (target as SearchReviewViewModel.SearchReviewState).run {
                navigationEvents.update(false)
            }
            2 -> (target as SuggestFragment).run {
                isLoading.postValue(false)
            }
            3 -> (target as MyContentsViewModel).run {
                // The toast shows the general network error string.
                brabeLia.showMiddleToast(Rd().getString(R.string.error_network_general))
            }
            else -> (target as ProductTagNavViewModel.ProductTagNavViewState).errorEvent.update(false)
        }
    }
}
