package show.grip.presentation.web.fullscreen

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.WebDestinationType
import app.viewmodel2.FragmentViewModelProducer

/**
 * The full-screen web page ActionToGripWebFragment opens (the screen v2/GripWebFragment is on the
 * other web flow version): its view model is built from the navigation arguments on first use.
 */
@AndroidEntryPoint
open class GripWebFragment : Hilt_GripWebFragment() {
    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModel.WebFlowViewModelFactory

    private val webEvent by navArgs<WebFragmentNavArgs>()

    open val webArgs: WebFragmentArgs by lazy { webEvent.webFragmentArgs }

    open val webDestinationType: WebDestinationType by lazy { webEvent.webDestType }

    final override val webFlowViewModel: WebFlowViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            webFlowViewModelFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                webArgs,
                webDestinationType,
            )
        }
    )

    /** Whether a message is showing, as [sharedViewModel] last told. */
    var showingMessage = false
        private set

    /** The web flow view model every WebFlowFragment of the activity shares. */
    fun sharedViewModel(): WebFlowNavigatorViewModel = webFlowNavigatorViewModel

    fun isShowingMessage(isShowing: Boolean?) {
        showingMessage = isShowing == true
    }
}
