package co.dalleno.reservation.ui.connect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.factory5.FragmentDependencyProvider
import theme.AppTheme

@AndroidEntryPoint
class ConnectLiveReservationFragment : Hilt_ConnectLiveReservationFragment() {
    /**
     * Activity-scoped, so this view model is shared with other fragments in the same activity.
     */
    private val sharedViewModel: ConnectLiveReservationSharedViewModel by activityViewModels()
    /**
     * Activity-scoped, so the toast shower outlives this fragment's view.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val viewModel: ConnectLiveReservationViewModel by viewModels()

    /**
     * Lazy, so the provider is built from this fragment only when first accessed.
     */
    private val deferredSetup = lazy {
        FragmentDependencyProvider(this)
    }

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches or is released from a pool, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            )
            setContent {
                AppTheme(null, null, null) {
                    ConnectLiveReservationScreen(fragment = this@ConnectLiveReservationFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view lifecycle is at least STARTED and stops with the
        // view. Events emitted while the view is stopped are not shown here.
        viewModel.events
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED
            )
            .onEach { event -> toastViewModel.show(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
