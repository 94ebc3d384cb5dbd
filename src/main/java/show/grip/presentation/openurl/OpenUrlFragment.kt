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
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.util.isTrue
import app.couponlist.FragmentStateFactory

@AndroidEntryPoint
class OpenUrlFragment : Hilt_OpenUrlFragment() {

    @Inject
    lateinit var fullScreenFactory: WebFlowViewModel.WebFlowViewModelFactory
    override val fullscreenViewModel: WebFlowViewModel by viewModels(
        factoryProducer = FragmentStateFactory(this) { handle -> fullScreenFactory.create(handle) }
    )
    val args by navArgs<OpenUrlFragmentArgs>()
    private val sharedViewModel by activityViewModels<OpenUrlSharedViewModel>()

    override fun onResume() {
        // Landscape is requested on resume only while the web view reports a page still loading;
        // null binding counts as false.
        if (binding?.webView?.isPageLoading.isTrue) {
            binding?.webView?.requestFocus()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onResume()
    }

    override fun onPause() {
        // Always returns to portrait when leaving, so a landscape request from onResume does not
        // outlive the screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before collecting eventsFlow so the login observer is active; the shared view
        // model is activity-scoped, so calling it again adds another collector.
        sharedViewModel.onViewCreated()
        binding?.webView?.setOnFullScreenViewListener(object :
            WebDestinationWebView.FullScreenViewListener {
            override fun onEnterFullScreen() {
                setFullScreen(true)
            }

            override fun onExitFullScreen() {
                setFullScreen(false)
            }
        })
        // Reloads are wired only when the screen was opened with afterLogin; each shared event
        // reloads the web view while the view is at least STARTED.
        if (args.afterLogin) {
            sharedViewModel.eventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { binding?.webView?.reload() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

}
