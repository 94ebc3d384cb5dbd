/*
 * A fragment that shows the live reservation picker as a Compose screen and turns its back, time,
 * reservation and confirm callbacks into calls on a fragment-scoped view model. Once the view
 * exists, it collects that view model's events and hands each one to
 * ReservationObserveDataCollector, which is given this fragment. The shared and toast view models
 * are scoped to the activity, so they are the same instances other fragments of that activity
 * obtain.
 */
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
import app.compose.ui.ConnectLiveReservation
import beltavex.ReservationObserveDataCollector
import kotlinx.coroutines.launch
import live.reservation.ReservationCallbacks
import theme.AppTheme

@AndroidEntryPoint
class ConnectLiveReservationFragment : Hilt_ConnectLiveReservationFragment() {
    /**
     * Declared internal so that code in the same module holding this fragment can reach the
     * activity-wide reservation state.
     */
    internal val sharedViewModel: ConnectLiveReservationSharedViewModel by activityViewModels()
    internal val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Lives only as long as this fragment, unlike the two activity-scoped models above it.
     */
    private val viewModel: ConnectLiveReservationViewModel by viewModels()

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws unless the fragment is attached, which holds while onCreateView
        // runs.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window or is released from a pool,
            // rather than keeping it until the fragment is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            )
            setContent {
                AppTheme(null, null, null) {
                    ConnectLiveReservation(
                        viewModel = viewModel,
                        actions = ReservationCallbacks(
                            viewModel::onBackButtonClicked,
                            viewModel::onTimeSelected,
                            viewModel::onLiveReservationSelected,
                            viewModel::onConfirmButtonClicked,
                        ),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so collection ends when the view is destroyed, and
        // flowWithLifecycle also pauses it below STARTED and resumes it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED
                )
                .collect(ReservationObserveDataCollector(this@ConnectLiveReservationFragment))
        }
    }
}
