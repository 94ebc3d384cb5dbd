/*
 * Shows a full-screen web flow for friend invitations. The fragment-scoped web flow view model is
 * built by the injected factory on first access. It is given the destination taken from the
 * navigation arguments, view models shared with the host activity, and fixed styling: a white
 * theme, a back button and no second button. Once the view exists, the status and navigation bars
 * are switched to their light appearance.
 */
package show.grip.presentation.friendinvitation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.FragmentViewModelProducer as ViewModelFactoryProducer
import host.WebFlowHostViewModel
import javax.inject.Inject
import navargs.FriendInvitationFragmentArgs
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowFullscreenViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.v1.WebFlowViewModelFactory
import show.grip.presentation.web.fullscreen.v1.create
import ui.ViewFlags
import usecase.GetWebDestination

@AndroidEntryPoint
class FriendInvitationFragment : Hilt_FriendInvitationFragment() {
    @Inject
    lateinit var getWebDestination: GetWebDestination

    @Inject
    lateinit var webFlowViewModelFactory: WebFlowViewModelFactory

    /**
     * These activity-scoped view models are shared with the host activity and its other fragments,
     * so their state outlives this fragment.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val invitationViewModel: WebFlowHostViewModel by activityViewModels()

    override val webFlowViewModel: WebFlowFullscreenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this) { lifecycleHandle, savedStateHandle ->
            // Navigation arguments are read only when the view model is first created
            val args by navArgs<FriendInvitationFragmentArgs>()
            // The injected getWebDestination instance is changed in place by setArgs before it is
            // passed on. The arguments are positional, so their order must match the factory's
            // create signature.
            webFlowViewModelFactory.create(
                getWebDestination.apply { setArgs(args.webDestinationArgs) },
                invitationViewModel,
                inAppReviewViewModel,
                commonToastViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                null,
                Theme.WHITE,
                ButtonType.BACK,
                ButtonType.NONE,
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The light bar flags request dark icons, which suits the white theme passed above.
        // Setting them after super.onViewCreated lets the base class finish its view setup first.
        ViewFlags.set(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        ViewFlags.set(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }
}
