/*
 * Shows a URL in a web view and switches the screen between portrait and landscape. The web flow
 * view model is built from the navigation args (theme, right button type, URL) and from view
 * models supplied by the base fragment. The screen turns landscape on resume while a page is still
 * loading and when a page enters full screen. It turns portrait on pause and when the page leaves
 * full screen. When the screen is opened after login, events from the activity-scoped
 * OpenUrlSharedViewModel make the web view reload its destination.
 */
package show.grip.presentation.openurl

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.openurl.OpenUrlFragmentArgs
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.util.isTrue
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class OpenUrlFragment : Hilt_OpenUrlFragment() {

    @Inject
    lateinit var fullScreenFactory: WebFlowViewModel.WebFlowViewModelFactory
    /**
     * The factory lambda receives two handles from FragmentViewModelProducer and passes them
     * through, with the URL wrapped as a FromUrl destination. args is read here only when the view
     * model is first created.
     */
    override val webFlowViewModel: WebFlowViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, handle ->
            fullScreenFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                handle,
                WebFragmentArgs.OpenUrl(args.theme, args.rightButtonType),
                WebDestinationType.FromUrl(args.url),
            )
        }
    )
    val args by navArgs<OpenUrlFragmentArgs>()
    private val sharedViewModel by activityViewModels<OpenUrlSharedViewModel>()

    override fun onResume() {
        // isTrue treats a null result as false, so a missing binding or web view skips this block.
        if (binding?.webView?.isPageLoading.isTrue) {
            binding?.webView?.requestFocus()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onResume()
    }

    override fun onPause() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before collecting eventsFlow so the login observer is active; the shared view
        // model is activity-scoped, so only the first call starts a collector.
        sharedViewModel.onViewCreated()
        // Set on each view creation, because the binding and its web view are replaced along with
        // the view.
        binding?.webView?.onFullScreenViewListener = (object :
            WebDestinationWebView.OnFullScreenViewListener {
            override fun onEnterFullScreen() {
                setFullScreen(true)
            }

            override fun onExitFullScreen() {
                setFullScreen(false)
            }
        })
        if (args.afterLogin) {
            // Collected only while the view is at least STARTED and cancelled with the view
            // lifecycle. Each event from the shared view model reloads the current destination.
            sharedViewModel.eventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { binding?.webView?.reloadDestination() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * A page's video going full screen turns the screen to landscape; leaving it turns back to
     * portrait (as FullscreenToggleListener does).
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        activity?.requestedOrientation =
            if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
