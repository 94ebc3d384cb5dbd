/*
 * Shows a product list whose binding is inflated, passed to setupProductList and bound to the view
 * model's uiState. The view model comes from an injected factory fed with two activity-scoped view
 * models, so it shares them with other fragments of the same activity. Once the view exists, error
 * text from the view model appears as a short Toast, and each product-options argument opens a
 * ProductOptionsDialogFragment.
 */
package show.grip.presentation.myhistory.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionFooterView as FragmentProductListBinding
import javax.inject.Inject
import app.ui.contract.ProductListSetup.setupProductList
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class HistoryOfProductListFragment : Hilt_HistoryOfProductListFragment<FragmentProductListBinding>() {
    private val navigatorViewModel: MyHistoryNavigatorViewModel by activityViewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    @Inject
    lateinit var viewModelFactory: HistoryOfProductListViewModel.ViewModelFactory
    /**
     * Created lazily on first access: the factory producer reads viewModelFactory, so this must
     * not be touched before injection has filled that field.
     */
    private val historyViewModel by viewModels<HistoryOfProductListViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                navigatorViewModel,
                toastViewModel
            )
        }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductListBinding {
        return FragmentProductListBinding.inflate(inflater, container, false).apply {
            setupProductList(this)
            // Without a lifecycle owner the bound LiveData in uiState would not update the views;
            // using viewLifecycleOwner ties those updates to the view rather than to the whole
            // fragment.
            lifecycleOwner = viewLifecycleOwner
            model = historyViewModel.uiState
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        historyViewModel.errorMessage.observe(
            viewLifecycleOwner,
            { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        )
        // Each emitted args value opens a new dialog on childFragmentManager, with the args
        // converted to its arguments bundle and no tag.
        historyViewModel.products.observe(
            viewLifecycleOwner,
            { args ->
                ProductOptionsDialogFragment()
                    .apply { arguments = args.toBundle() }
                    .show(childFragmentManager, null)
            }
        )
    }
}
