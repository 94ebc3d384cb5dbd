/*
 * Hosts the wish-list screen by binding the list layout to the wish view model's two state holders
 * and turning the view models' one-shot events into UI actions. The wish view model is built by an
 * injected factory that receives the activity-scoped toast view model and this fragment's own nav
 * view model. Navigation requests from ProductWishViewModel therefore pass through
 * ProductWishNavViewModel's events and come back here to the nav controller. All events are
 * observed with viewLifecycleOwner, so they stop when the view is destroyed.
 */
package show.grip.presentation.productwish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleBarBinding8 as FragmentProductWishNavDestBinding
import javax.inject.Inject
import app.ui.contract.ProductListSetup
import app.product.options.ProductOptionsDialogFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer
import app.rx.adapter.WebFragmentNavArgs
import app.main.navigation.ActionToGripWebFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment

@AndroidEntryPoint
class ProductWishNavDestFragment : Hilt_ProductWishNavDestFragment<FragmentProductWishNavDestBinding>() {

    @Inject
    lateinit var viewModelFactory: ProductWishViewModel.ProductWishViewModelFactory

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navViewModel: ProductWishNavViewModel by viewModels()

    /**
     * The producer runs lazily on first access, so it needs the lateinit viewModelFactory to be
     * injected already; the nav view model it passes in acts as the navigator.
     */
    private val productWishViewModel: ProductWishViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(toastViewModel, navViewModel) }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductWishNavDestBinding {
        return FragmentProductWishNavDestBinding.inflate(inflater, container, false).apply {
            ProductListSetup.setupProductList(contentView)
            // Needed so LiveData values used by the layout's binding expressions refresh while the
            // view lives.
            lifecycleOwner = viewLifecycleOwner
            // The layout's model slot takes the paging state (empty flag and back action), and
            // presenter takes the list state.
            model = productWishViewModel.pagingOutputs
            presenter = productWishViewModel.screenState
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productWishViewModel.messageEvent.observe(viewLifecycleOwner, ::showToastEvent)
        productWishViewModel.productEvent.observe(viewLifecycleOwner, ::showProductActionEvent)

        navViewModel.apply {
            signal.observe(viewLifecycleOwner, ::onFragmentFinish)
            destinationEvent.observe(viewLifecycleOwner, ::onNavigate)
        }
    }

    private fun showToastEvent(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showProductActionEvent(args: ProductOptionsDialogFragmentArgs) {
        // Each event builds a new dialog from its arguments, shown without a tag.
        ProductOptionsDialogFragment().apply { arguments = args.toBundle() }.show(childFragmentManager, null)
    }

    /**
     * The signal's payload is ignored; any emission leaves this destination.
     */
    private fun onFragmentFinish(signal: Any?) {
        findNavController().popBackStack()
    }

    private fun onNavigate(args: WebFragmentNavArgs) {
        findNavController().navigate(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
    }
}
