/*
 * Shows the cart as a fullscreen web flow. Hilt injects a cart destination and a factory, and the
 * lazily built WebFlowFullscreenViewModel is created from them together with view models shared at
 * activity scope. When it is built, the referrer from the navigation arguments is set on the
 * destination, and the title comes from resources.
 */
package show.grip.presentation.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import cartargs.CartFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import commonweb.CommonWebViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowViewModelFactory
import show.grip.presentation.web.fullscreen.v1.create
import systemui.SystemUiFlags
import app.viewmodel2.FragmentViewModelProducer as ViewModelFactoryProducer
import webdestination.GetFullscreenCartWebDestination

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment() {
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same host
     * activity.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val cartViewModel: CommonWebViewModel by activityViewModels()

    @Inject
    lateinit var getFullscreenCartWebDestination: GetFullscreenCartWebDestination

    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModelFactory

    /**
     * Built lazily on first access, so the injected fields and the fragment arguments must already
     * be set when this property is first read.
     */
    override val webFlowViewModel: WebFlowFullscreenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this) { lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle ->
            val args: CartFragmentArgs by navArgs()
            // Arguments are matched by position, so their order must follow create's parameters.
            // apply changes the injected destination instance itself rather than a copy.
            webFlowViewModelFactory.create(
                // Pass the referrer from the navigation arguments to the destination
                getFullscreenCartWebDestination.apply { referrer = args.referrer },
                cartViewModel,
                inAppReviewViewModel,
                brabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                getString(R.string.cart),
                Theme.WHITE,
                ButtonType.BACK,
                ButtonType.NONE,
            )
        },
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These light system bar flags draw dark icons, which suits the WHITE theme passed above.
        SystemUiFlags.add(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        SystemUiFlags.add(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }
}
