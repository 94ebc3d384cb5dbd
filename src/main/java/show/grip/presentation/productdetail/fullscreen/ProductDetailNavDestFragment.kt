/*
 * Shows the product detail web flow as a full-screen navigation destination. When the web flow
 * view model is first read, its factory copies the product id and referrer from the navigation
 * arguments onto the injected destination. It then builds a fragment-scoped
 * WebFlowFullscreenViewModel from that destination, the activity-shared review model and other
 * collaborating view models. The view model is exposed to the superclass through the
 * webFlowViewModel override. After the view is created, the system bars are switched to light
 * icons.
 */
package show.grip.presentation.productdetail.fullscreen

import systemui.SystemUiFlags
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.scheme.viewmodel.SchemeViewModel as ReviewViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.purchase.FragmentArgumentsProvider as FragmentArgumentsProducer
import app.productdetail.ProductDetailDialogFragmentArgs as ProductEvent
import androidx.navigation.NavArgsLazy as ArgsLazy
import javax.inject.Inject
import webdestination.GetProductDetailWebDestination
import app.viewmodel2.FragmentViewModelProducer as ViewModelFactoryProducer
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowViewModelFactory
import show.grip.presentation.web.fullscreen.v1.create
import show.grip.R

@AndroidEntryPoint
class ProductDetailNavDestFragment : Hilt_ProductDetailNavDestFragment() {

    /**
     * Its productId and referrer are set in place inside the view model factory, so it must be
     * configured before it is passed to create.
     */
    @Inject
    lateinit var getProductDetailWebDestination: GetProductDetailWebDestination

    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModelFactory



    /**
     * Activity-scoped, so this instance is shared with other fragments in the same activity.
     */
    private val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()

    private val reviewViewModel: ReviewViewModel by activityViewModels()

    // Built here with the fragment's lifecycle and saved state, using the navigation arguments
    private val productDetailViewModel: WebFlowFullscreenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this) { lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle ->
            val args: ProductEvent by ArgsLazy(ProductEvent::class, FragmentArgumentsProducer(this))
            val factory: WebFlowViewModelFactory = webFlowViewModelFactory
            val destination: GetProductDetailWebDestination = getProductDetailWebDestination
            // Arguments are read lazily inside the factory, so they are resolved only when the
            // view model is first built.
            destination.productId = args.productId
            destination.referrer = args.referrer
            // Passes the resource title, a white theme and the BACK and CART button types.
            factory.create(
                destination,
                reviewViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                getString(R.string.productDetailTitle),
                Theme.WHITE,
                ButtonType.BACK,
                ButtonType.CART,
            )
        }
    )

    /**
     * The first read runs the viewModels factory above, and later reads return the same instance.
     */
    override val webFlowViewModel: WebFlowFullscreenViewModel get() {
        return productDetailViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Light status and navigation bar icons on the root view, after the superclass has
        // set it up.
        SystemUiFlags.add(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        SystemUiFlags.add(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }
}
