/*
 * Bundles the view models, dialog helpers and user id into one object, so the profile screen's
 * click handlers, such as the reservation and action-sheet handlers, can reach them all through
 * it.
 */
package app.profile.callbacks

import androidx.fragment.app.FragmentManager
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import app.lazy.factory.ProfileContentActions
import productoptions.ProductOptionsDialogCreator
import profile.media.ProfileMediaPickerHost
import profile.actions.ProfileActionsHolder

/**
 * Every field is a val set at construction. The FragmentManager is held as a function, so a caller
 * gets it when it invokes that function, not as a reference captured when this object was built.
 * brabeRenDialogShower supplies the three action sheets shown by the BrabeRen click handler.
 */
class ProfileScreenDependencies(
    val viewModel: ProfileViewModel,
    val homeTabViewModel: HomeTabViewModel,
    val liveTabViewModel: LiveTabViewModel,
    val productTabViewModel: ProductTabViewModel,
    val storyTabViewModel: StoryTabViewModel,
    val brabeRenViewModel: BrabeRenViewModel,
    val infoTabViewModel: InfoTabViewModel,
    val floatingBannerViewModel: ProfileFloatingBannerViewModel,
    val profileNavigatorViewModel: ProfileNavigatorViewModel,
    val getFragmentManager: () -> FragmentManager,
    val liveTabDialogShower: ProfileContentActions,
    val brabeRenDialogShower: ProfileActionsHolder,
    val profileViewCoverDialogShower: ProfileMediaPickerHost,
    val productOptionsDialogCreator: ProductOptionsDialogCreator,
    val userId: String
)
