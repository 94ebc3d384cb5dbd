/*
 * Backs the wish list. After the first auth user id arrives, it loads the first page, and both
 * inner state holders derive their LiveData from the same pagingFlow. All loads go through
 * loadPage, whose disposable guard allows only one fetch at a time. Fetched products reach the UI
 * through pagingFlow, not through the fetch's own subscriber. Errors are logged and shown as top
 * toasts, product taps go to the navigator, and option taps go to productEvent.
 */
package show.grip.presentation.productwish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import app.feed.items.ProductListItem
import kotlin.ranges.IntProgression
import livedata.SingleLiveEvent as ObservableValue
import app.ui.contract.ListViewModel
import app.ui.contract.ProgressState
import app.product.options.ProductOptionsDialogFragmentArgs
import show.grip.domain.model.Referrer
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ProductListUseCase
import app.usecase.ProductStatusUseCase
import app.usecase.UserNameUseCase
import app.usecase.observeUnit
import app.viewmodel2.BaseViewModel

class ProductWishViewModel(
  application: Application,
  getAuthUserId: UserNameUseCase,
  private val errorMessageConverter: ThrowableMessageMapper,
  private val myWishProductsPagingUseCase: ProductListUseCase,
  private val removeMyWishProduct: ProductStatusUseCase,
  private val commonBrabeLia: CallbackSink,
  private val navigator: ProductWishNavigator
) : BaseViewModel(application) {

  val messageEvent = ObservableValue<String>()
  val productEvent = ObservableValue<ProductOptionsDialogFragmentArgs>()

  private val pagingFlow = myWishProductsPagingUseCase.observeUnit()

  /**
   * Starts disposed so the first loadPage call passes the busy guard.
   */
  private var disposable: Disposable = Disposable.disposed()

  val pagingOutputs = ProductWishPagingState()
  val screenState = ProductWishScreenState()

  init {
    // take(1) means only the first emitted id starts a load; later ids are ignored.
    getAuthUserId(Unit)
      .take(1)
      .subscribe(::callProductListPaging)
      .addTo(disposables)
  }

  private fun callProductListPaging(authUserId: String) {
    // The id is not used here; its arrival only gates the initial load.
    loadPage(true, screenState.loadingState)
  }

  /** Loads a page of the wish list (the first one when [isNew]), showing [indicator] meanwhile; one load at a time. */
  private fun loadPage(isNew: Boolean, indicator: MutableLiveData<Boolean>?) {
    // A fetch still running makes this a no-op; for example, a refresh tapped during a load-more
    // is dropped.
    if (!disposable.isDisposed) return
    disposable = myWishProductsPagingUseCase.fetchOnce(Unit, isNew)
      .subscribeOn(Schedulers.io())
      .doOnSubscribe { indicator?.postValue(true) }
      .doFinally { indicator?.postValue(false) }
      .subscribe({}, ::handleError)
      .addTo(disposables)
  }

  private fun handleError(error: Throwable) {
    // The tag applies only to the next log call.
    Timber.tag("ProductWishViewModel")
    Timber.e(error)
    commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(error))
  }

  /** The title bar's back and the empty wish list's texts (product_wish_view). */
  inner class ProductWishPagingState : ProgressState {
    /**
     * True whenever the shared flow emits an empty list.
     */
    private val emptyList = pagingFlow.map { it.isEmpty() }.toLiveData()

    private val back = { navigator.clearNavigation() }

    override fun getProgressLiveData() = emptyList
    /**
     * The back lambda is handed out untyped as Any.
     */
    override fun getProgressRange(): Any = back
  }

  /** The wished products (product_list_view): a cell opens the product, its button the product's options. */
  inner class ProductWishScreenState : ListViewModel {
    /**
     * Each product becomes an item whose tap opens its detail and whose button asks for options,
     * both with Referrer.MyWish.
     */
    val items = pagingFlow.map { products ->
      products.map { product ->
        ProductListItem(
          product,
          { navigator.navigateToProductDetail(it.productId, Referrer.MyWish) },
          { productEvent.postValue(ProductOptionsDialogFragmentArgs(it.productId, Referrer.MyWish)) },
        )
      }
    }.toLiveData()

    val loadingState = MutableLiveData(false)
    val refreshingState = MutableLiveData(false)
    val noText = MutableLiveData<CharSequence>("")
    val textHidden = MutableLiveData(false)

    /**
     * Refresh restarts from the first page using the refreshing indicator, while more-clicks fetch
     * the next page without one.
     */
    val refreshClicks = Consumer<Unit> { loadPage(true, refreshingState) }
    val moreClicks = Consumer<Unit> { loadPage(false, null) }
    val selectionEvents = Consumer<IntProgression> { }

    /**
     * The interface names do not match what they return; for example, moreCommand gives
     * refreshingState and retryEvents gives moreClicks, so check the layout before rewiring.
     */
    override fun listState() = items
    override fun refreshEvents() = refreshClicks
    override fun loadCommand() = loadingState
    override fun moreCommand() = refreshingState
    override fun selectionEvents() = selectionEvents
    override fun refreshingFlag() = textHidden
    override fun itemsLiveData() = noText
    override fun retryEvents() = moreClicks
  }

  interface ProductWishNavigator {
    fun navigateToProductDetail(productId: String, referrer: Referrer)

    fun clearNavigation()
  }

  /**
   * Lets the fragment supply the nav view model, which becomes this view model's navigator.
   */
  interface ProductWishViewModelFactory {
    fun create(toastViewModel: CommonBrabeLiaViewModel, navViewModel: ProductWishNavViewModel) : ProductWishViewModel
  }

}
