package search.actions

import io.reactivex.rxjava3.functions.Action
import comment.list.CommentListViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.search.result.content.SearchContentViewModel

// Runs one of several deferred actions; kind selects the action and the type of target.
class DeferredAction(val target: Any?, val kind: Int) : Action {
  /**
   * Each kind casts target to a different type, so a mismatched kind and target fails with
   * ClassCastException when run.
   */
  override fun run() {
    when (kind) {
      0 -> (target as SearchContentViewModel).pendingMap.clear()

      1 -> (target as DiscoverViewModel.DiscoverStreams).toastEvents.e(false)

      else -> {
        // Any kind other than 0 or 1 lands here, so target must be a CommentListViewModel.
        val vm = target as CommentListViewModel
        vm.commonBrabeLia.showMiddleToast(vm.getAppContext().getString(2132017739))
      }
    }
  }
}
