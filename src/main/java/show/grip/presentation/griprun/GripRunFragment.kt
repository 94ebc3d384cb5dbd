/*
 * Hosts the grip run web page: its view model is built through an injected assisted factory fed
 * with navigation arguments and sibling view models, and the inflated binding's web view is set up
 * before use. The web view's full-screen callbacks go to the view model's handler, so maximize
 * changes reach the view model's state.
 */
package show.grip.presentation.griprun

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.viewmodel2.FragmentViewModelProducer
import app.web.nav.GripRunFragmentArgs
import databinding.MainTabShoppingWebBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GripRunFragment : Hilt_GripRunFragment() {

    /**
     * The lambda runs only when the view model is first needed, so the navigation arguments and
     * the injected factory are read then, not at fragment construction; the lifecycle and
     * saved-state handles come from the producer.
     */
    override val webFlowViewModel: GripRunViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args by navArgs<GripRunFragmentArgs>()

            assistedFactory.create(
                schemeViewModel = schemeViewModel,
                inAppReviewViewModel = inAppReviewViewModel,
                commonBrabeLiaViewModel = commonBrabeLiaViewModel,
                webFlowNavigatorViewModel = webFlowNavigatorViewModel,
                lifecycleHandle = lifecycleHandle,
                savedStateHandle = savedStateHandle,
                webFragmentArgs = args.webFragmentArgs,
                webDestinationType = args.webDestType,
                inviteCode = args.inviteCode
            )
        }
    )

    /**
     * Filled in by Hilt for this entry-point fragment, and must be set before webFlowViewModel is
     * first read.
     */
    @Inject
    lateinit var assistedFactory: GripRunViewModel.ViewModelFactory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainTabShoppingWebBinding {
        return super.createBinding(
            inflater,
            container,
        ).also {
            // Passes false so media playback in the page does not wait for a user gesture.
            it.webView.setMediaPlaybackRequiresUserGesture(false)
            // Reading webFlowViewModel here creates the view model if it does not exist yet; this
            // listener is where webEventHandler.maximizeEvents come from.
            it.webView.onFullScreenViewListener = webFlowViewModel.webEventHandler
        }
    }
}
