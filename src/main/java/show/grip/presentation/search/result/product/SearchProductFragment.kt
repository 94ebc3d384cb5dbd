package show.grip.presentation.search.result.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FooterBinding
import javax.inject.Inject
import app.ui.contract.ProductListSetup
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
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
        factoryProducer = FragmentViewModelProducer(this) {
            // The nav args are read lazily, only when the ViewModel is first created, not on each
            // access.
            viewModelFactory.create(navArgs<SearchProductFragmentArgs>().value, navigatorViewModel)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never gets a second one.
        productViewModel.searchResults.observe(viewLifecycleOwner) { message ->
            toastViewModel.show(message)
        }
        productViewModel.keywordEvents.observe(viewLifecycleOwner) { dialog ->
            confirmMessageViewModel.show(dialog)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FooterBinding {
        return FooterBinding.inflate(inflater, parent, false).apply {
            ProductListSetup.setupProductList(productListViewBinding)
            // Data-bound LiveData in the layout only updates while a lifecycle owner is set.
            lifecycleOwner = viewLifecycleOwner
            statusModel = productViewModel.productState
            detailModel = productViewModel.keywordState
        }
    }
}
