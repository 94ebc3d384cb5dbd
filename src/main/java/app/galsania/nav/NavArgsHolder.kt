package app.galsania.nav

import androidx.navigation.NavController
import app.navigation7.NavArgument
import show.grip.presentation.galsania.view.GalsaNiaFragment

@Suppress("unused")
class NavArgsHolder(
    findNavController: GalsaNiaFragment.NavControllerGetter,
    navArgument: NavArgument
) {
    /**
     * The getter is kept as a function so the NavController is looked up each time it is needed.
     */
    val navControllerProvider: () -> NavController = findNavController
    val navArgument = navArgument
}
