/*
 * Hosts the content product list dialog: it builds a fragment-scoped view model from an injected
 * factory, activity-shared view models and navigation arguments, then reacts to the actions that
 * view model emits. The shared view models come from the activity, so their state is the same
 * instance other screens of that activity use. onViewCreated starts observing viewAction, and
 * handleViewAction turns each action into a message, an in-app review request or a dismissal.
 */
package show.grip.presentation.contentproductlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import app.productlist.ProductListDialogFragmentArgs
import app.viewmodel2.FragmentViewModelProducer
@AndroidEntryPoint
class ProductListDialogFragment: Hilt_ProductListDialogFragment() {

    /**
     * Must be injected before productListViewModel is first read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ContentProductListDialog.ContentProductListDialogFactory

    /**
     * Activity-scoped and handed to the product list view model; it also displays TopMessage
     * actions.
     */
    val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()

    val inAppReviewViewModel: InAppReviewViewModel by activityViewModels<InAppReviewViewModel>()

    val belteFenSharedViewModel: BelteFenSharedViewModel by activityViewModels<BelteFenSharedViewModel>()

    val sharedViewModel: SchemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * Gives the superclass the fragment-scoped product list view model; reading it creates the
     * model lazily.
     */
    override fun getViewModel(): WebFlowDialogViewModel = productListViewModel

    // Scoped to this fragment; the factory is built from the injected factory and the fragment arguments
    private val productListViewModel: ContentProductListDialog by viewModels {
        // Arguments are parsed inside this lambda, so a missing arguments Bundle surfaces as
        // IllegalStateException when the view model is built.
        FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args = ProductListDialogFragmentArgs.fromBundle(ArgumentsGetter(this).invoke())
            // Argument order must match the factory's create signature.
            viewModelFactory.create(
                sharedViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowDialogNavigatorViewModel,
                belteFenSharedViewModel, lifecycleHandle, savedStateHandle,
                args.liveId, args.selectedProductId, args.isGalnoTo, args.isMyLive,
            )
        }.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed and
        // avoids stacking observers if the view is recreated.
        productListViewModel.viewAction.observe(this.viewLifecycleOwner, this::handleViewAction)
    }

    private fun handleViewAction(action: ContentProductListDialog.ViewActionForContentProductDialog) {
        // Action types not listed fall to the else branch and are ignored.
        when (action) {
            is ContentProductListDialog.ViewActionForContentProductDialog.TopMessage -> {
                commonBrabeLiaViewModel.show(action.message)
            }
            ContentProductListDialog.ViewActionForContentProductDialog.InitInAppReview -> {
                inAppReviewViewModel.showInAppReview()
            }
            ContentProductListDialog.ViewActionForContentProductDialog.Dismiss -> {
                dismiss()
            }
            else -> Unit
        }
    }
}
