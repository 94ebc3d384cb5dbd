/*
 * Pages through one store's products for the products tab. The product list comes from the paging
 * use case's flow as LiveData, and each item's tap goes through selectProduct to the navigator.
 * The first page loads when the view model is made, and loadMore asks for the next page only while
 * no load is running. Load failures are shown as a mapped message, and navigateToProduct opens a
 * product's detail dialog.
 */
package show.grip.presentation.userstore.products

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.productdetail.ProductDetailDialogFragmentArgs
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import item.ProductItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import product.ProductEvent
import productusecase.UserProductsPagingUseCase
import show.grip.domain.model.Referrer
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.userstore.UserStoreSharedViewModel

/** Makes the products page's view model for one store. */
interface ProfileStoreProductsViewModelFactory {
    /**
     * The application and messageMapper are not parameters here, so an implementation has to
     * supply them.
     */
    fun create(
        pagingUseCase: UserProductsPagingUseCase,
        userStoreSharedViewModel: UserStoreSharedViewModel,
        navigator: ProfileStoreProductsViewModel.Navigator,
        commonBrabeLia: CommonBrabeLiaViewModel,
        uid: String,
        storeId: String,
        isCurrentUser: Boolean,
    ): ProfileStoreProductsViewModel
}

/** The store's products page: the store's products as the profile repository loads them. */
class ProfileStoreProductsViewModel(
    application: Application,
    private val pagingUseCase: UserProductsPagingUseCase,
    private val messageMapper: ThrowableMessageMapper,
    val userStoreSharedViewModel: UserStoreSharedViewModel,
    private val navigator: Navigator,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    val uid: String,
    val storeId: String,
    val isCurrentUser: Boolean,
) : BaseViewModel(application) {
    /** Where the page leads. */
    interface Navigator {
        fun selectProduct(productId: String, referrer: Referrer)
    }

    /** The page's products (a tap on one selects it), and the next page's load for the list's end. */
    class State(val products: LiveData<List<ProductItem>>, val loadMore: () -> Unit)

    /**
     * The latest load's job. The first page counts too, so loadMore does nothing until that load
     * ends.
     */
    private var loading: Job? = null

    /**
     * asLiveData collects the paging flow only while the list is observed. Each emitted list is
     * mapped again in full, and each item's tap calls selectProduct with its own productId.
     */
    val state = State(
        pagingUseCase.observe().map { list -> list.map { p -> ProductItem(p.productId, p.name, p.price) { selectProduct(p.productId) } } }.asLiveData(),
    ) { if (loading?.isActive != true) load { pagingUseCase.loadMore() } }

    init {
        load { pagingUseCase.load() }
    }

    private fun load(page: suspend () -> Unit) {
        loading = viewModelScope.launch {
            try {
                page()
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared view model ends the load without
                // showing a message.
                if (e is CancellationException) throw e
                commonBrabeLia.show(messageMapper.toMessage(e))
            }
        }
    }

    /**
     * The referrer names uid, not storeId, as the profile the product was opened from.
     */
    fun selectProduct(productId: String) = navigator.selectProduct(productId, Referrer.Profile(uid))
}

/** Opens a product's detail dialog. */
fun Fragment.navigateToProduct(event: ProductEvent) =
    ProductDetailDialogFragment.newInstance(ProductDetailDialogFragmentArgs(event.productId, event.referrer))
        .show(childFragmentManager, null)
