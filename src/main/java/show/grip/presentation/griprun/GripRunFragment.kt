package show.grip.presentation.griprun

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.binding.WebPageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.web.fullscreen.WebFlowViewModel

@AndroidEntryPoint
class GripRunFragment : Hilt_GripRunFragment() {

    /**
     * The factory runs only the first time this property is read; later reads and configuration
     * changes reuse the stored view model, so arguments are captured once.
     */
    override val webViewModel: WebFlowViewModel by viewModels {
        viewModelFactory {
            initializer<WebFlowViewModel> {
                // Must be called inside the initializer so the handle is tied to this view model's
                // saved state and survives process recreation.
                val handle = createSavedStateHandle()
                val args by navArgs<GripRunFragmentArgs>()

                assistedFactory.create(
                    schemeViewModel = schemeViewModel,
                    inAppReviewViewModel = inAppReviewViewModel,
                    commonBrabeLiaViewModel = commonBrabeLiaViewModel,
                    webFlowNavigatorViewModel = webFlowNavigatorViewModel,
                    lifecycleHandle = lifecycleHandle,
                    savedStateHandle = handle,
                    webFragmentArgs = args.webFragmentArgs,
                    webDestinationType = args.webDestinationType,
                    inviteCode = args.inviteCode
                )
            }
        }
    }

    @Inject
    lateinit var assistedFactory: GripRunViewModel.ViewModelFactory

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebPageBinding {
        return super.inflateBinding(
            inflater,
            container,
        ).also {
            // Lets the page start audio or video without a tap on the web view; every other
            // setting comes from the shared binding.
            it.webView.setMediaPlaybackRequiresUserGesture(false)
        }
    }
}
