package co.dalleno.profile.ui.profile.edit.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import eventhandler.ProfileEditUiEventHandler

/** The common dialog routes of [fragment]'s screen (the fragment only builds it). */
class DefaultDialogNavigationHandler(val fragment: Fragment)

/**
 * The screen's event handler on [navController]. ProfileEditFragment builds one lazily but sends
 * its events to its own `handler`, so this one is never read.
 */
fun createNavigationHandler(
    navController: NavController,
    commonNavHandler: DefaultDialogNavigationHandler,
): ProfileEditUiEventHandler = ProfileEditUiEventHandler { navController }
