/*
 * Shows product options as a framed-less bottom-sheet dialog driven by a web flow view model. Four
 * view models are shared at activity scope, while the web dialog view model is scoped to this
 * fragment and built lazily by the injected factory from the navigation arguments. The factory
 * also receives the injected tracker after writing the product id and referrer into it.
 */
package show.grip.presentation.productoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.product.options.ProductOptionsDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import app.common2.addSystemUiFlags
import app.usecase.ProductWebUseCase
import app.viewmodel2.FragmentViewModelProducer
import javax.inject.Inject

@AndroidEntryPoint
class ProductOptionsDialogFragment : Hilt_ProductOptionsDialogFragment() {

    /**
     * The view model factory writes productId and referrer into this same instance, not a copy,
     * before passing it on.
     */
    @Inject lateinit var tracker: ProductWebUseCase
    @Inject lateinit var webDialogFactory: WebFlowDialogViewModel.Factory

    /**
     * These four are activity-scoped, so they are shared with other fragments of the activity and
     * outlive this dialog.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * Unlike those, this one is scoped to the fragment and built through the injected factory, on
     * the product's web destination for the product id and referrer of the arguments (R8
     * DialogViewModelCreator's product options case).
     */
    private val webDialogViewModel by viewModels<WebFlowDialogViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args = navArgs<ProductOptionsDialogFragmentArgs>().value
            // The factory lambda runs only on first access to webDialogViewModel, so the arguments
            // bundle must already be set by then, either by navigation or by newInstance.
            webDialogFactory.create(
                tracker.apply {
                    productId = args.productId
                    referrer = args.referrer
                },
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowDialogNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                "",
                DialogScaleType.Half,
                false,
                true
            )
        }
    )
    /**
     * Hands the base class the fragment-scoped view model; the first call here creates it.
     */
    override fun getViewModel() = webDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.ProductOptionsBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is applied only after the base class has set up
        // the view.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    companion object {
        /**
         * The arguments go into the bundle so navArgs can read them, and they are restored when
         * the fragment is recreated.
         */
        fun newInstance(args: ProductOptionsDialogFragmentArgs) = ProductOptionsDialogFragment().apply {
            arguments = args.toBundle()
        }
    }
}
