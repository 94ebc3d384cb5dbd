/*
 * Hosts one full-screen web node from navigation arguments on top of WebFlowNodeFragment. Hilt
 * injects a view model factory and a URL destination. The lazily built node view model combines
 * them with the nav args, the saved-state handle and shared view models. The viewModel override
 * hands that model to the base class, and a WHITE theme switches the system bar icons once the
 * view exists.
 */
package show.grip.presentation.web.fullscreen.node

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nodeargs.NodeArgs
import nodeargs.NodeTheme
import app.viewmodel2.FragmentViewModelProducer as SavedStateFactory
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowViewModelFactory
import show.grip.presentation.main.store.StoreViewModel
import systemui.SystemUiFlags
import usecase.UrlWebDestination

@AndroidEntryPoint
class WebNodeFragment : WebFlowNodeFragment<WebFlowFullscreenViewModel>() {

    /**
     * Activity-scoped, so fragments of the same activity share this toast view model instance.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val storeViewModel: StoreViewModel by activityViewModels()

    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModelFactory

    @Inject
    lateinit var getUrlWebDestination: UrlWebDestination

    /**
     * Built on first access; the producer supplies lifecycle and saved-state handles that the
     * factory forwards.
     */
    private val nodeViewModel: WebFlowFullscreenViewModel by viewModels(
        factoryProducer = SavedStateFactory(fragment = this) { lifecycleHandle, savedStateHandle ->
            val nodeArgs: NodeArgs by navArgs()
            // load is called with the node URL on the injected instance itself before it is passed
            // in.
            webFlowViewModelFactory.create(
                urlWebDestination = getUrlWebDestination.apply { load(nodeArgs.url) },
                inAppReviewViewModel = inAppReviewViewModel,
                commonToastViewModel = commonToastViewModel,
                webFlowNavigatorViewModel = webFlowNavigatorViewModel,
                lifecycleHandle = lifecycleHandle,
                handle = savedStateHandle,
                webFlowNodeId = nodeArgs.id,
                nodeFlags = nodeArgs.flags,
                nodeTheme = nodeArgs.theme,
                titleFromSwitchViewNode = nodeArgs.title,
                subtitleFromSwitchViewNode = nodeArgs.subtitle
            )
        }
    )

    /**
     * The base class reads this property, so it uses the factory-built instance above.
     */
    override val viewModel: WebFlowFullscreenViewModel
        get() = nodeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nodeArgs: NodeArgs by navArgs()
        // Only WHITE adds flags; any other theme leaves the view's system UI flags unchanged.
        when (nodeArgs.theme) {
            NodeTheme.WHITE -> {
                // Dark status and navigation bar icons on a white background
                SystemUiFlags.add(selector = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view = view)
                SystemUiFlags.add(selector = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view = view)
            }
            else -> Unit
        }
    }
}
