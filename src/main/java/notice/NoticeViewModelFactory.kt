/*
 * Passes the caller's view models and its lifecycle and saved-state handles to the web flow
 * factory in the same order, and adds only the notice arguments and the notice destination; the
 * result is whatever that factory builds.
 */
package notice

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.scheme.viewmodel.SchemeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/** Builds the notice page's web flow ([WebDestinationType.Notice]) under [title], with the notice page's theme and buttons. */
class NoticeViewModelFactory(private val webFlowViewModelFactory: WebFlowViewModel.WebFlowViewModelFactory) {
    /**
     * The arguments are a Default built from Notice's theme and button types, with the caller's
     * title and null in the first and third positions.
     */
    fun create(
        title: String,
        schemeViewModel: SchemeViewModel,
        inAppReviewViewModel: InAppReviewViewModel,
        commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
        lifecycleHandle: LifecycleHandle,
        savedStateHandle: SavedStateHandle,
    ): WebFlowViewModel = webFlowViewModelFactory.create(
        schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, lifecycleHandle,
        savedStateHandle,
        WebFragmentArgs.Notice.run { WebFragmentArgs.Default(null, title, null, theme, leftButtonType, rightButtonType) },
        WebDestinationType.Notice,
    )
}
