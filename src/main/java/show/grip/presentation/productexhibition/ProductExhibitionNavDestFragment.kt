/*
 * Shows the product list of one exhibition. It builds the title-bar binding and connects its
 * nested layouts to states of a fragment-scoped view model. It then reacts to that model's signals
 * and to a navigator view model that is shared at activity scope. The view model is created lazily
 * through an injected factory. The factory receives the exhibition id from the fragment arguments,
 * plus the toast and navigator view models, so navigation the model requests reaches the observers
 * in onViewCreated.
 */
package show.grip.presentation.productexhibition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleProductListBindingBase as TitleBarBinding
import dialog.commonConfirmDialog
import javax.inject.Inject
import app.ui.contract.ProductListSetup
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import app.viewmodel2.SavedStateViewModelFactoryProducer
import app.main.navigation.ActionToGripWebFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import app.usecase.GetProductsUseCase
import exhibition.ProductExhibitionNavDestFragmentArgs
import show.grip.R
import show.grip.presentation.productexhibition.Hilt_ProductExhibitionNavDestFragment as BaseNavigationFragment

@AndroidEntryPoint
class ProductExhibitionNavDestFragment :
    BaseNavigationFragment<TitleBarBinding>() {

    /**
     * The list is set up before the view models are bound. Binding reads
     * productExhibitionViewModel, which creates the view model on first access, so both injected
     * factories must already be set when this runs.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleBarBinding {
        val binding = TitleBarBinding.inflate(inflater, container, false)
        binding.setupProductList()
        binding.setLifecycleOwnerAndViewModelToAll()
        return binding
    }

    @Inject
    lateinit var viewModelFactory: ProductExhibitionViewModel.Factory

    // 토스트 표시 관련
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    val navigatorViewModel by activityViewModels<ProductExhibitionNavigatorViewModel>()

    val webFlowViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()

    /**
     * The lambda runs only on first access. requireArguments throws if the fragment has no
     * arguments. The same id goes to the paging use-case factory and to the view model.
     */
    val productExhibitionViewModel by viewModels<ProductExhibitionViewModel>(
        factoryProducer = SavedStateViewModelFactoryProducer(this) {
            ProductExhibitionNavDestFragmentArgs.fromBundle(requireArguments()).productExhibitionId.let { id -> viewModelFactory.create(productsByExhibitionPagingUseCaseFactory(id), toastViewModel, navigatorViewModel, id) }
        }
    )

    /** Makes the paging use case of one exhibition's products (set by the fragment component). */
    lateinit var productsByExhibitionPagingUseCaseFactory: (Long) -> GetProductsUseCase

    /**
     * Each of the three binding levels gets its own lifecycle owner and a different state object:
     * the header state, the product list state and the content state.
     */
    private fun TitleBarBinding.setLifecycleOwnerAndViewModelToAll() {
        lifecycleOwner = viewLifecycleOwner
        viewModel = productExhibitionViewModel.headerState
        includedLayout.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = productExhibitionViewModel.productListState
            headerBinding.run {
                lifecycleOwner = viewLifecycleOwner
                model = productExhibitionViewModel.contentState
            }
        }
    }

    private fun TitleBarBinding.setupProductList() {

        // run brings ProductListSetup's members into scope, so its setupProductList applies to the
        // nested header binding.
        ProductListSetup.run {
            setupProductList(includedLayout.headerBinding)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a refresh signal, a confirm dialog offers a retry whose confirmation calls refresh on
        // the view model.
        productExhibitionViewModel.refreshSignal.observe(viewLifecycleOwner) {
            commonConfirmDialog(childFragmentManager, null) { d -> d.message { getString(R.string.exhibition_load_failed) }; d.positiveButton({ getString(R.string.web_retry) }); d.onConfirm { productExhibitionViewModel.refresh() } }
        }

        productExhibitionViewModel.toastSignal.observe(viewLifecycleOwner) {
            ProductOptionsDialogFragment().apply { arguments = it.toBundle() }.show(childFragmentManager, null)
        }

        // The navigator lives at activity scope, but its events are observed with the view
        // lifecycle, so delivery stops once this view is destroyed.
        navigatorViewModel.run {
            navigationEvent.observe(viewLifecycleOwner) {
                // Each event carries both the web fragment arguments and the destination type for
                // the action.
                findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType))
            }
            closeEvent.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }
        // The web dialogs' navigation (product options, cart) is handled by the main screen (MainNavFragment).
    }

}
