package show.grip.presentation.web.fullscreen.node

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import nodeargs.NodeTheme
import show.grip.domain.model.ButtonType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import usecase.UrlWebDestination

/**
 * A web node page: the full-screen web flow ([show.grip.presentation.web.fullscreen.WebFlowFragment]) on the
 * page's URL, with its view model [VM].
 */
abstract class WebFlowNodeFragment<VM : WebFlowViewModel> : Hilt_WebNodeFragment() {

    abstract val viewModel: VM

    override val webFlowViewModel: WebFlowViewModel
        get() = viewModel

    /**
     * Builds the web flow of a node page: its URL as the destination, its title and theme, a back button. The
     * node's id, flags and subtitle have no place in the web flow and are not used.
     */
    fun WebFlowViewModel.WebFlowViewModelFactory.create(
        urlWebDestination: UrlWebDestination,
        inAppReviewViewModel: InAppReviewViewModel,
        commonToastViewModel: CommonBrabeLiaViewModel,
        webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
        lifecycleHandle: LifecycleHandle,
        handle: SavedStateHandle,
        webFlowNodeId: String?,
        nodeFlags: Int,
        nodeTheme: NodeTheme,
        titleFromSwitchViewNode: String?,
        subtitleFromSwitchViewNode: String?,
    ): WebFlowViewModel = create(
        schemeViewModel, inAppReviewViewModel, commonToastViewModel, webFlowNavigatorViewModel, lifecycleHandle, handle,
        WebFragmentArgs.Default(null, titleFromSwitchViewNode, null, nodeTheme.theme, ButtonType.BACK, ButtonType.NONE),
        urlWebDestination.webDestinationType,
    )
}
