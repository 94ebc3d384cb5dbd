/*
 * Bundles the collaborators a shorts screen is built with: a binding supplier, navigator and menu
 * dependencies, a profile fragment factory and a child fragment manager.
 */
package shorts.play.di

import androidx.fragment.app.FragmentManager
import app.sign.dialog.ShortsMenuDeps
import app.sign.dialog.ShortsNavigatorDeps
import app.ui.binding5.SlidingPanelBinding
import app.factory7.ProfileFragmentFactory

class ShortsDependencies(
    val getBinding: () -> SlidingPanelBinding,
    val shortsNavigator: ShortsNavigatorDeps,
    val shortsDialogShower: ShortsMenuDeps,
    val profileFragmentCreator: ProfileFragmentFactory,
    val childFragmentManager: FragmentManager,
)
