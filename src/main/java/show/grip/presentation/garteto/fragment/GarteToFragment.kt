/*
 * Hosts a Compose screen in a fragment and connects it to the fragment's view model, back-press
 * handling and one-off events. The composed screen receives the fragment itself, so it can reach
 * the internal holders and view models. Once the view exists, a back callback and two flow
 * collectors are registered against the view lifecycle, so they end with the view, not the
 * fragment.
 */
package show.grip.presentation.garteto.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.backpress.TimeMachineBackHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import eventhandler.TimeMachineEventHandler
import app.common2.findBackPressedOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import theme.AppTheme
import timemachine.actions.ViewModelHolder

@AndroidEntryPoint
class GarteToFragment : Hilt_GarteToFragment() {
    internal val viewModel by viewModels<GarteToViewModel>()

    /**
     * Lazy holders are built on the first read of value, not at construction.
     */
    internal val navigatorHolder = lazy { TimeMachineNavigator(this) }
    private val liveNavigatorViewModel by activityViewModels<LiveNavigatorViewModel>()
    /**
     * findNavController is passed as a lambda, so the controller is looked up when the handler
     * calls it rather than when the holder is built.
     */
    internal val backPressedHolder = lazy { TimeMachineBackHandler({ findNavController() }, liveNavigatorViewModel, viewModel) }
    internal val sourceHolder = lazy { ViewModelHolder(viewModel) }
    internal val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val eventHandlerHolder = lazy { TimeMachineEventHandler(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so recreated views start
        // a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(null, null, null) {
                GarteToScreen(this@GarteToFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no back-pressed owner is found, the safe-call chain skips registration and this
        // fragment adds no back callback.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedHolder.value.backCallback
        )

        // Events are collected only while the view is at least STARTED; collection stops below
        // that state and restarts when it returns.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandlerHolder.value::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Forward the view's lifecycle events to the view model.
        viewLifecycleOwner.lifecycle.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach(viewModel::onLifecycleEventChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
