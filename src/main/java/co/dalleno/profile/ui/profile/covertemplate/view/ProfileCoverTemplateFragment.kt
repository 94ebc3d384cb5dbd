/*
 * Hosts a Compose list of profile cover templates and turns the view model's events into
 * navigation. The list reads from a view model scoped to this fragment, while the router gets
 * activity-scoped view models through ProfileDependencies. onViewCreated collects the view model's
 * event flow and hands each event to the router while the view is started.
 */
package co.dalleno.profile.ui.profile.covertemplate.view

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
import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.profile.nav.ProfileDependencies
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import theme.AppTheme

@AndroidEntryPoint
class ProfileCoverTemplateFragment : Hilt_ProfileCoverTemplateFragment() {

    /**
     * Scoped to this fragment, so it lives and dies with the fragment rather than being shared
     * with sibling screens.
     */
    private val coverViewModel: ProfileCoverTemplateViewModel by viewModels(ownerProducer = {
        this
    })

    /**
     * Activity-scoped, so other fragments in the same activity get this same instance.
     */
    private val profileSharedViewModel: ProfileSharedViewModel by activityViewModels()

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * The router's dependencies are built on first use, and findNavController is passed as a function, so it is
     * looked up at each navigation rather than captured while the fragment may not yet be
     * attached.
     */
    private val coverLazy = lazy {
        ProfileDependencies(
            { findNavController() },
            profileSharedViewModel,
            brabeLiaViewModel
        )
    }

    /**
     * The bound reference eventHandler::onChanged in onViewCreated reads this property, so both
     * lazies are first built there, once the fragment is attached and activityViewModels can
     * resolve.
     */
    private val eventHandler: ProfileCoverTemplateRouter by lazy {
        ProfileCoverTemplateRouter(coverLazy.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(super.requireContext()).apply {
            // Disposes the composition with the fragment's view rather than the fragment, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme(null, null, null) {
                    ProfileCoverList(coverViewModel)
                }
            }
        }
    }

    /**
     * Collection runs in the view lifecycle scope, so it is cancelled on view destruction and
     * restarted with each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI events are handled only while the view is at least started.
        coverViewModel.eventFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
        ).onEach(eventHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
