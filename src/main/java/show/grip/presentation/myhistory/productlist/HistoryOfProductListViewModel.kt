/*
 * Backs the product list screen: a paging use case supplies results that the inner UiStateHolder
 * maps into list items and a flag and exposes as LiveData through the ListViewModel contract. Row
 * clicks go to the Navigator, while option clicks post dialog arguments on products for the
 * fragment to observe. Paging failures and removal failures both go through handleError, which
 * logs them and sends a mapped message to the CallbackSink. Subscriptions are added to the base
 * class's disposables.
 */
package show.grip.presentation.myhistory.productlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.ui.contract.ListViewModel
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.product.options.ProductOptionsDialogFragmentArgs
import app.feed.items.ProductListItem
import show.grip.domain.model.Referrer
import kotlin.ranges.IntProgression
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ProductByIdUseCase
import app.usecase.ProductUseCase
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel

class HistoryOfProductListViewModel(
    application: Application,
    private val getAuthUserId: UserNameUseCase,
    private val myHistoryProductsPagingUseCase: ProductUseCase,
    private val removeMyHistoryProduct: ProductByIdUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val navigator: Navigator,
    private val commonBrabeLia: CallbackSink,
) : BaseViewModel(application) {
    /**
     * Filled by postValue from the options button of a list item, so that callback can run on any
     * thread.
     */
    val products = ObservableValue<ProductOptionsDialogFragmentArgs>()
    val errorMessage = ObservableValue<String>()
    /**
     * Holds the latest removal subscription. It starts disposed, so the first dispose call does
     * nothing, and each remove request replaces it.
     */
    private var disposable: Disposable = Disposable.disposed()

    val uiState = UiStateHolder()

    inner class UiStateHolder : ListViewModel {
        // One paging stream shared by both LiveData below
        private val pagingResults = myHistoryProductsPagingUseCase()
        val retryEvents = BindingLifecycle2()
        val dismissEvents = BindingLifecycle2()
        val title = MutableLiveData(getApplication<Application>().getString(2132018854))
        // Emits true for each failed paging result and false for each successful one.
        val isLoading: LiveData<Boolean> = pagingResults
            .map { it.isFailure }
            .toLiveData()
        // A row opens the product's page; its button opens the product's options.
        val products = pagingResults
            .map { result ->
                result.onFailure(::handleError).getOrDefault(emptyList()).map { product ->
                    ProductListItem(
                        product,
                        { navigator.openProductDetail(it.productId) },
                        { this@HistoryOfProductListViewModel.products.postValue(ProductOptionsDialogFragmentArgs(it.productId, Referrer.MyHistory)) }
                    )
                }
            }.toLiveData()
        // Each call cancels any removal still running before starting a new one, so two quick
        // requests leave only the second subscribed. The new subscription is also added to
        // disposables so it ends with the view model.
        val removeEvents = Consumer<Unit> {
            disposable.dispose()
            disposable = getAuthUserId(Unit)
                .flatMapCompletable { userId -> removeMyHistoryProduct(userId) }
                .subscribe({}, ::handleError)
            disposables.add(disposable)
        }
        // Cancels a pending removal without starting another.
        val backEvents = Consumer<Unit> { disposable.dispose() }
        val selectionEvents = Consumer<IntProgression> { }

        // Each contract getter returns one of the fields above; code using ListViewModel reaches
        // them only through these names.
        override fun listState() = products
        override fun refreshEvents() = removeEvents
        override fun loadCommand() = retryEvents
        override fun moreCommand() = dismissEvents
        override fun selectionEvents() = selectionEvents
        override fun refreshingFlag() = isLoading
        override fun itemsLiveData() = title
        override fun retryEvents() = backEvents

        // Subscribes once to the user id when the holder is created and discards the value; the
        // subscription ends with the view model.
        init {
            getAuthUserId(Unit)
                .subscribe { _ -> }
                .let(disposables::add)
        }
    }

    fun interface Navigator {
        fun openProductDetail(productId: String)
    }

    /**
     * Lets the fragment pass in its two activity-scoped view models when creating this view model;
     * the other constructor arguments must come from the factory's implementation.
     */
    fun interface ViewModelFactory {
        fun create(
            navigator: MyHistoryNavigatorViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel
        ): HistoryOfProductListViewModel
    }

    /**
     * Shared error path for failed paging results and failed removals: it logs the throwable,
     * converts it with errorMessageConverter and shows the text as a top toast through
     * commonBrabeLia.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("HistoryOfProductListViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.toMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(message)
    }
}
