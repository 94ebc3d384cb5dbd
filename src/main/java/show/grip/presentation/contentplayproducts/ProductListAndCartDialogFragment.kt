/*
 * Hosts a bottom-sheet style dialog whose content view model is built by an initializer that
 * receives this fragment, while the activity-scoped view models are kept as lazies for that
 * initializer. Once the view exists, the fragment watches the content view model. An error or a
 * close event dismisses the dialog, and a refresh signal calls back into refresh(). The binding is
 * inflated with the child fragment manager and given the view model's tab streams.
 */
package show.grip.presentation.contentplayproducts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.callbacks6.ProductListAndCartViewModelInitializer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import app.ui.contract.BottomSheetBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.touch.CategorySelectionThemedDialog
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class ProductListAndCartDialogFragment : Hilt_ProductListAndCartDialogFragment<ViewBinding>() {

    @Inject
    internal lateinit var viewModelFactory: ContentPlayProductsViewModel2.ContentPlayProductsViewModelFactory

    // Kept as Lazy: ProductListAndCartViewModelInitializer reads each one when it builds the view model.
    val commonToastViewModel = activityViewModels<CommonBrabeLiaViewModel>()

    val webFlowNavigatorViewModel = activityViewModels<WebFlowDialogNavigatorViewModel>()

    val inAppReviewViewModel = activityViewModels<InAppReviewViewModel>()
    val productViewModel = activityViewModels<SchemeViewModel>()

    /**
     * Scoped to this fragment, so child fragments that name this fragment as owner get this same
     * instance.
     */
    internal val viewModel: ContentPlayProductsViewModel2 by viewModels(
        factoryProducer = FragmentViewModelProducer(this, ProductListAndCartViewModelInitializer(this))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog runs, because that method reads theme to
        // build the dialog.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for dark navigation bar icons so they stay visible against a light sheet.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        with(viewModel) {

            // The error payload is ignored: any emission closes the dialog.
            errorLiveData.observe(viewLifecycleOwner) {
                dismiss()
            }

            // The signal is routed back into the same view model, so the view model asks for its
            // own refresh through the view.
            refreshLiveData.observe(viewLifecycleOwner) {
                viewModel.refresh()
            }

            closeEvent.observe(viewLifecycleOwner) {
                dismiss()
            }

            stateLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    is ContentPlayProductsViewModel2.State.PopNavigation -> {

                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here is the bottom sheet theme set in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return BottomSheetBinder.inflate2(inflater, container, childFragmentManager).apply {
            // The bound data follows the view's lifecycle rather than the fragment's, so updates
            // stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setSelectionSource(viewModel.tabStreams)
        }
    }

    companion object {

        /**
         * The args go into the arguments bundle so they survive when the fragment manager
         * re-creates the fragment with its no-argument constructor.
         */
        fun newInstance(args: ProductListAndCartDialogFragmentArgs): ProductListAndCartDialogFragment {
            return ProductListAndCartDialogFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
