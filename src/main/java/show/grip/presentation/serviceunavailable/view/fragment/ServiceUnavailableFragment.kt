/*
 * Hosts the service-unavailable Compose screen in a fragment: onCreateView returns a ComposeView
 * that wraps ServiceUnavailableScreen in ServiceScaffold and passes it the activity-scoped
 * ServiceUnavailableViewModel.
 */
package show.grip.presentation.serviceunavailable.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel
import app.serviceunavailable.screen.ServiceUnavailableScreen
import theme.AppTheme as ServiceScaffold

@AndroidEntryPoint
class ServiceUnavailableFragment : Hilt_ServiceUnavailableFragment() {

    /**
     * Activity-scoped, so every fragment of the same activity shares one instance.
     */
    private val viewModel by activityViewModels<ServiceUnavailableViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ServiceScaffold(null, null, null) {
                    ServiceUnavailableScreen(viewModel)
                }
            }
        }
}
