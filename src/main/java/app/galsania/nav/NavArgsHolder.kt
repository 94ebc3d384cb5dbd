package app.galsania.nav

import androidx.navigation.NavController
import app.navigation7.NavArgument

/**
 * What the player fragment opens: its nav host's controller and the play argument it was given.
 */
@Suppress("unused")
class NavArgsHolder(
    findNavController: () -> NavController,
    navArgument: NavArgument
) {
    /**
     * The getter is kept as a function so the NavController is looked up each time it is needed.
     */
    val navControllerGetter: () -> NavController = findNavController
    val navArgument = navArgument
}
