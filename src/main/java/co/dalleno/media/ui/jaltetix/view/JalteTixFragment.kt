/*
 * Hosts the JalteTix screen as Compose content inside a Hilt fragment and forwards the view
 * model's one-shot events to a handler. The route gets the fragment-scoped view model and back and
 * trim actions backed by a navigation router. Events are collected once the view exists, only
 * while its lifecycle is at least STARTED.
 */
package co.dalleno.media.ui.jaltetix.view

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
import app.jaltetix.view.JalteTixRoute
import app.jaltetix.view.StoryEventHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import jaltetix.JalteTixDependencies
import media.shorts.lambdas.JalteTixActions
import media.shorts.lambdas.JalteTixRouter
import media.shorts.lambdas.ShortsTrimHandler
import theme.AppTheme

@AndroidEntryPoint
class JalteTixFragment : Hilt_JalteTixFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null, null, null) {
                    JalteTixRoute(viewModel, JalteTixActions({ binding.findNavController.popBackStack() }, ShortsTrimHandler(binding)))
                }
            }
        }
    }

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val viewModel by viewModels<JalteTixViewModel>()
    /**
     * Built on first use during composition, after the fragment is attached and findNavController
     * can resolve.
     */
    private val binding by lazy { JalteTixRouter(findNavController(), viewModel) }
    /**
     * Context and navigation controller are passed as function references, so they are looked up
     * on each use instead of captured once.
     */
    private val uiEventReceiver by lazy { StoryEventHandler(JalteTixDependencies(::requireContext, toastViewModel, this::findNavController)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bound reference creates the handler here, and collection stops with the view
        // lifecycle scope.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventReceiver::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
