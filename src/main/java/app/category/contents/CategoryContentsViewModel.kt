/*
 * Keeps the state behind a category's content list: the category name and cart count as LiveData,
 * plus a list state that starts as Loading and is replaced by Content or Error. Callers call
 * setLoading, then either updateToContentState with fetched entries or updateToErrorState with a
 * failure. Each entry becomes a ContentItemBinding whose clicks go to ContentClick or post to
 * events. Every write uses postValue, so it may come from any thread.
 */
package app.category.contents

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.autoplay.AutoPlayOnData
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue
import error.message.ThrowableMessageMapper
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.feed.items.ContentItemBinding
import app.lifecycle3.BannerClickListener
import app.model7.CategoryProduct
import app.model7.ContentAndUserEntry
import contents.ContentState
import app.usecase.ContentByIdUseCase3
import app.usecase.ContentByKeyLoader
import app.usecase.ContentUseCase2
import app.usecase.GetShoppingCountUseCase
import app.userpage.UserPageNavDestFragmentArgs
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel
import java.util.LinkedHashSet

class CategoryContentsViewModel(
        application: Application,
        val loadCategoryContents: ContentUseCase2,
        val getContentsByCategory: ContentByIdUseCase3,
        getCartCount: GetShoppingCountUseCase,
        getCategoryProduct: ContentByKeyLoader,
        private val autoPlayOnData: AutoPlayOnData,
        private val errorMessageConverter: ThrowableMessageMapper,
        val gripLogger: GripLogger,
        private val lifecycleHandle: LifecycleHandle,
        val categoryId: Long,
        private val navigator: CategoryContentsNavigator
) : BaseViewModel(application) {

    /**
     * Takes only the per-screen lifecycle handle, category id and navigator; the other constructor
     * arguments are not among its parameters.
     */
    interface CategoryContentsViewModelFactory {
        fun create(
                lifecycle: LifecycleHandle,
                categoryId: Long,
                navigator: CategoryContentsPlayNavViewModel
        ): CategoryContentsViewModel
    }

    /**
     * Starts at Loading, so an observer that attaches before any result sees the loading state. If
     * several values are posted before the main thread runs, only the last one reaches observers.
     */
    private val contentsState = MutableLiveData<ContentState>(ContentState.Loading)

    /**
     * This is the same instance as contentsState, so a value set through either one is seen by
     * observers of both.
     */
    val contentsStateExposed: MutableLiveData<ContentState> = contentsState

    // The category's name, for the title bar; a failed request shows its message (no crash in toLiveData).
    val contents = getCategoryProduct(categoryId)
            .map { (it as CategoryProduct).categoryName }
            .toFlowable().doOnError(::updateToErrorState).onErrorComplete()
            .toLiveData()

    val cartCount = getCartCount(Unit).toLiveData()

    /**
     * Receives the user page to open, on the HOME tab, when the user part of an item is clicked.
     */
    val events = ObservableValue<UserPageNavDestFragmentArgs>()

    var isLoaded = false

    // True while a next page loads (the list's end asks for one only when none runs).
    var isRefreshing = false

    /**
     * Keeps keys in insertion order and ignores a key that is already present.
     */
    val loadedKeys = LinkedHashSet<Any?>()

    fun setLoading() = contentsState.postValue(ContentState.Loading)

    /**
     * Each element must be a ContentAndUserEntry, or the cast throws. Bindings are rebuilt on
     * every call and share the view model's disposables. distinctBy keeps the first binding of
     * each stableId, so entries A(1), B(2), C(1) give [A, B]. An empty list gives Content with no
     * items, not Error.
     */
    fun updateToContentState(contents: List<*>) {
        val items = contents.map { item ->
            val entry = item as ContentAndUserEntry
            ContentItemBinding(getApplication(), lifecycleHandle, autoPlayOnData.observe(), disposables, entry, null,
                    ContentClick(false), ContentClick(true),
                    { _ -> events.postValue(UserPageNavDestFragmentArgs(entry.user.userId, UserPageTabType.HOME)) })
        }.distinctBy { it.stableId }
        contentsState.postValue(ContentState.Content(items))
    }

    /**
     * The category-name request also feeds this, so a failure there replaces the list state with
     * Error too.
     */
    fun updateToErrorState(error: Throwable) {
        contentsState.postValue(ContentState.Error(errorMessageConverter.toMessage(error)))
    }

    // A content opens the category's player at it; a product click (only on an entry with a product) opens it with the product.
    private inner class ContentClick(private val product: Boolean) : BannerClickListener {
        /**
         * Only a content click is logged, with the category, content id and content type code; a
         * product click only navigates.
         */
        override fun invoke(item: Any?, playing: Any?) {
            val entry = item as ContentAndUserEntry
            if (!product) {
                navigator.openPlayNav(categoryId, entry.content.contentKeyWithCover, null)
                gripLogger.logClick(LogEvent("category_video_list", "list", "content",
                        AnalyticsEvent(categorySeq = categoryId, itemContentId = entry.content.contentId,
                                itemContentType = entry.content.contentType.code.toString())))
            } else if (entry.product != null) {
                // When the entry has no product, the click does nothing.
                navigator.openPlayNav(categoryId, entry.content.contentKeyWithCover, entry.product.productId)
            }
        }
    }
}
