package app.navargs

import androidx.recyclerview.widget.RecyclerView
import app.binding6.FunctionAdapter
import app.callbacks.ViewModelAction
import app.live.adapter.CallbackAdapter
import app.product.nav.CartNavigator
import recyclerbinding.RecyclerViewBindingsKt
import app.usecase.ContentUseCase2
import completable.PeekCompletable
import disposables.DisposableUtils
import helpers.Functions
import timber.log.Timber
import observers.CallbackObserver
import schedulers.SchedulerProvider
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment

// Loads more category contents when the list is scrolled, unless a refresh is running.
class CategoryContentsLoadingListener(
    val fragment: CategoryContentsNavDestFragment
) : RecyclerViewBindingsKt.ItemScrollCallback {

    override fun onItemScrolled(recyclerView: RecyclerView, index: Int) {
        val viewModel = fragment.viewModel
        // Skips paging while a refresh runs, so two loads never race for the same list.
        if (!viewModel.isRefreshing) {
            val categoryId = viewModel.categoryId
            val param = ContentUseCase2.ContentParam2(categoryId, false)
            val useCase = viewModel.loadCategoryContents
            // Fetches with false, the same flag as the built param, which is never used here.
            val source = useCase.contentRepository.getCategoryContents(categoryId, false)
                .observeOn(SchedulerProvider.mainThread())
            val onStart = FunctionAdapter(4, CartNavigator(viewModel, 1))
            val emptyConsumer = Functions.EMPTY_CONSUMER
            val emptyAction = Functions.EMPTY_ACTION
            // Hooks a start callback on subscribe; the other slots are no-ops.
            val started = PeekCompletable(source, onStart, emptyConsumer, emptyAction, emptyAction, emptyAction)
            val onFinish = ViewModelAction(viewModel, 1)
            // Wraps the started source so the finish action runs after it completes, keeping start
            // before finish.
            val completable = PeekCompletable(started, emptyConsumer, emptyConsumer, emptyAction, onFinish, emptyAction)
            val logger = Timber
            logger.tag("CategoryContentsViewModel")
            val onError: (Throwable) -> Unit = logger::e
            // Errors are only logged under the view model's tag, never rethrown.
            val observer = CallbackObserver(CallbackAdapter(8, onError), emptyAction)
            completable.subscribe(observer)
            // Tied to the view model's disposables so the load is cancelled when they are cleared.
            DisposableUtils.addTo(observer, viewModel.disposables)
        }
    }
}
