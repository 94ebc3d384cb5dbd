package show.grip.presentation.web.fullscreen.v1

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.scheme.viewmodel.SchemeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/*
 * The names the per-page web screens (cart, friend invitation, …) give the full-screen web flow of
 * show.grip.presentation.web.fullscreen, and the factory call form they use.
 */
typealias WebFlowFullscreenViewModel = WebFlowViewModel
typealias WebFlowNavigatorViewModel = show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
typealias WebFlowViewModelFactory = WebFlowViewModel.WebFlowViewModelFactory

/** A page's source: the destination the web flow loads. */
interface WebDestinationSource {
    val webDestinationType: WebDestinationType
}

/** Builds the web flow of [destination] with the page's title, theme and toolbar buttons in a new group ([groupId] null) or a given one. */
fun WebFlowViewModel.WebFlowViewModelFactory.create(
    destination: WebDestinationSource,
    schemeViewModel: SchemeViewModel,
    inAppReviewViewModel: InAppReviewViewModel,
    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    groupId: Long?,
    title: String?,
    theme: Theme,
    leftButtonType: ButtonType,
    rightButtonType: ButtonType,
): WebFlowViewModel = create(
    schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, lifecycleHandle,
    savedStateHandle, WebFragmentArgs.Default(groupId, title, null, theme, leftButtonType, rightButtonType),
    destination.webDestinationType,
)
