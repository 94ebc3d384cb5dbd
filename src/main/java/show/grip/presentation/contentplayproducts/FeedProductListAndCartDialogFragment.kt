/*
 * Shows a full-screen dialog whose tab pager pages draw on one ContentPlayProductsViewModel scoped
 * to this dialog. The view model comes from an injected factory, given four activity-scoped view
 * models, the lifecycle and saved-state handles and the navigation arguments. createBinding ties
 * the pager's tab selection to that view model. onViewCreated turns its events into actions:
 * opening web or sign-in dialogs, refreshing and dismissing.
 */
package show.grip.presentation.contentplayproducts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.ui.contract.BottomSheetBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import show.grip.touch.CategorySelectionThemedDialog
import javax.inject.Inject
import app.ui.binding.TabPagerBinding2 as TabPagerBinding
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import app.common2.addSystemUiFlags
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class FeedProductListAndCartDialogFragment : Hilt_FeedProductListAndCartDialogFragment<TabPagerBinding>() {

    /**
     * Read only inside the factory producer below, so it is used lazily, after Hilt has injected
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ContentPlayProductsViewModel.ContentPlayProductsFactory

    /**
     * Activity-scoped, so these instances outlive the dialog; all four are handed to the view
     * model factory.
     */
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val productViewModel by activityViewModels<SchemeViewModel>()

    // Owned by this dialog so that the child product list can share it
    private val contentPlayProductsViewModel: ContentPlayProductsViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args by navArgs<ProductListAndCartDialogFragmentArgs>()
            // The arguments are read when the view model is first created, and navArgs throws if
            // the fragment has no arguments.
            viewModelFactory.create(productViewModel, inAppReviewViewModel, commonToastViewModel, webFlowViewModel,
                lifecycleHandle, savedStateHandle, args.playType, args.productId, args.showCart, args.referrer)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set before the dialog is built, because onCreateDialog reads the theme
        // chosen here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for dark navigation bar icons on a light background.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        val viewModel = contentPlayProductsViewModel
        // A web page the product pages open is shown in a web node dialog of their group.
        viewModel.webCallbackEvents.observe(viewLifecycleOwner) {
            // Each event shows a new dialog with no tag, so repeated events open separate dialogs.
            WebNodeDialogFragment.newInstance(it).show(hideOnUserStayPauseFragmentManager(), null)
        }
        // Both signals reload the product list and cart pages.
        viewModel.refreshSignal.observe(viewLifecycleOwner) { viewModel.refresh() }
        viewModel.reloadSignal.observe(viewLifecycleOwner) { viewModel.refresh() }
        // A login request opens the sign-in dialog, with no referrer.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            AlmeLiaDialogFragment().apply {
                // The key is present but holds null.
                arguments = bundleOf("referrer" to null)
            }.show(hideOnUserStayPauseFragmentManager(), null)
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { dismissSafely() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the theme that setStyle set in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabPagerBinding {
        // Child fragments of this dialog, such as FeedProductListFragment, reach its view model
        // through requireParentFragment.
        val binding = BottomSheetBinder.inflate2(inflater, container, childFragmentManager)
        // Bindings that observe data then follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // If the view model does not exist yet, this access creates it.
        binding.setSelectionSource(contentPlayProductsViewModel.tabsEventsRef)
        return binding
    }
}
