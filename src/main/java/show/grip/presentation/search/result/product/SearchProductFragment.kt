package show.grip.presentation.search.result.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FooterBinding
import javax.inject.Inject
import app.ui.contract.ProductListSetup
import show.grip.R
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import app.viewmodel2.FragmentViewModelProducer

/**
 * Hilt injects the fields before onCreate runs, so viewModelFactory is ready by the time
 * productViewModel is first read.
 */
@AndroidEntryPoint
class SearchProductFragment : Hilt_SearchProductFragment<FooterBinding>() {
    @Inject
    lateinit var viewModelFactory: SearchProductViewModel.ViewModelFactory

    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Activity-scoped, so the navigator outlives this fragment and every fragment of the activity
     * shares one instance.
     */
    val navigatorViewModel: SearchProductNavigatorViewModel by activityViewModels()

    val confirmMessageViewModel: ConfirmMessageDialogSharedViewModel by activityViewModels()

    // Built by the injected factory from the navigation arguments and the shared navigator.
    private val productViewModel: SearchProductViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            // The query (put under "query" by the search result pages) is read only when the
            // ViewModel is first created, not on each access.
            viewModelFactory.create(
                toastViewModel, navigatorViewModel, confirmMessageViewModel, lifecycleHandle,
                requireNotNull(requireArguments().getString("query")),
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never gets a second one.
        // A row's cart button opens the product's options.
        productViewModel.searchResults.observe(viewLifecycleOwner) { args ->
            ProductOptionsDialogFragment.newInstance(args).show(hideOnUserStayPauseFragmentManager(), null)
        }
        // The registered keyword is announced with a toast (its confirm dialog is not in the sources).
        productViewModel.keywordEvents.observe(viewLifecycleOwner) { keyword ->
            toastViewModel.show(getString(R.string.search_product_keyword_registered, keyword))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FooterBinding {
        return DataBindingUtil.inflate<FooterBinding>(inflater, R.layout.search_product_view, parent, false).apply {
            ProductListSetup.setupProductList(actionFooter)
            // Data-bound LiveData in the layout only updates while a lifecycle owner is set.
            lifecycleOwner = viewLifecycleOwner
            setStatusModel(productViewModel.productState)
            setDetailModel(productViewModel.keywordState)
        }
    }
}
