package profile.actions

import android.content.Context
import androidx.fragment.app.FragmentManager
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel

/**
 * What the profile screen's item actions need from its fragment: its context and child fragment
 * manager (read when an action runs, through the fragment's own getters), the navigator, the shorts
 * tab view model and the shared view model.
 */
class ProfileActionsHolder(
    val contextProvider: () -> Context,
    val fragmentManagerProvider: () -> FragmentManager,
    val navigatorViewModel: ProfileNavigatorViewModel,
    val brabeRenViewModel: BrabeRenViewModel,
    val profileSharedViewModel: ProfileSharedViewModel,
)
