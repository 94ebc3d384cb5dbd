package show.grip.presentation.productwish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.ui.contract.ListViewModel
import app.ui.contract.ProgressState
import app.product.options.ProductOptionsDialogFragmentArgs
import selection.SelectionEvent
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

  private var disposable: Disposable = Disposable.disposed()
  private val refreshEvent = BindingLifecycle2()

  val pagingOutputs = ProductWishPagingState()
  val screenState = ProductWishScreenState()

  /**
   * The wish list loads once per view model, as soon as the user id is emitted; the subscription
   * ends in disposables when the model is cleared.
   */
  init {
    getAuthUserId.getUserName(Unit)
      .subscribe(::callProductListPaging)
      .addTo(disposables)
  }

  private fun callProductListPaging(authUserId: String) {
    myWishProductsPagingUseCase.load(authUserId)
  }

  private fun handleError(error: Throwable) {
    // tag applies only to the next log call, so it must directly precede Timber.e.
    Timber.tag("ProductWishViewModel")
    Timber.e(error)
    // Errors reach the user through the shared toast sink as a mapped message, not through
    // messageEvent.
    commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(error))
  }

  inner class ProductWishPagingState : ProgressState {
    override val progressLiveData = pagingFlow.map { it }.toLiveData()

    /**
     * Both progress actions and the refresh and retry clicks raise the same refreshEvent, so every
     * trigger reloads the same way.
     */
    override val progressRange = Consumer<Unit> { refreshEvent.raise() }
  }

  inner class ProductWishScreenState : ListViewModel {
    override val refreshClicks = Consumer<Unit> {
      refreshEvent.raise()
    }

    override val retryClicks = Consumer<Unit> {
      refreshEvent.raise()
    }

    override val dismissClicks = Consumer<SelectionEvent> { }

    override val errorEvent = BindingLifecycle2()

    /**
     * Shares the outer refreshEvent so paging state and screen state react to one event.
     */
    override val refreshEvent = this@ProductWishViewModel.refreshEvent

    override val loadingState = MutableLiveData(false)

    /**
     * A separate LiveData over the same paging flow as progressLiveData, so each has its own
     * subscription.
     */
    override val pagingItems =
      pagingFlow.map { it }
        .toLiveData()

    override val searchQuery = MutableLiveData("")
  }

  interface ProductWishNavigator {
    fun navigateToProductDetail(productId: String, referrer: Referrer)

    fun clearNavigation()
  }

  interface ProductWishViewModelFactory {
    fun create(toastViewModel: CommonBrabeLiaViewModel, navViewModel: ProductWishNavViewModel) : ProductWishViewModel
  }

}
