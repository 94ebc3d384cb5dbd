package app.navargs

import androidx.recyclerview.widget.RecyclerView
import app.usecase.ContentUseCase2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import recyclerbinding.ItemScrollCallback
import timber.log.Timber
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment

// Loads more category contents when the list is scrolled, unless a refresh is running.
class CategoryContentsLoadingListener(
    val fragment: CategoryContentsNavDestFragment
) : ItemScrollCallback {

    override fun onItemScrolled(recyclerView: RecyclerView, index: Int) {
        val viewModel = fragment.viewModel
        // Skips paging while a refresh runs, so two loads never race for the same list.
        if (!viewModel.isRefreshing) {
            val categoryId = viewModel.categoryId
            val param = ContentUseCase2.Param(categoryId, false)
            // Marks the load running on subscribe and clears the mark after it ends, keeping start
            // before finish.
            val observer = viewModel.loadCategoryContents(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.isRefreshing = true }
                .doAfterTerminate { viewModel.isRefreshing = false }
                // Errors are only logged under the view model's tag, never rethrown.
                .subscribe({}, { Timber.tag("CategoryContentsViewModel").e(it) })
            // Tied to the view model's disposables so the load is cancelled when they are cleared.
            viewModel.disposables.add(observer)
        }
    }
}
