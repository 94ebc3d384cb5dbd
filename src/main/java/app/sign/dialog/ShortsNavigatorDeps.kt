/*
 * Bundles context and navigation-controller suppliers with a navigator view model into one object.
 */
package app.sign.dialog

import android.content.Context
import androidx.navigation.NavController
import co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel

class ShortsNavigatorDeps(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    shortsNavigatorViewModel: ShortsNavigatorViewModel
) {

    /**
     * Both suppliers run on each use rather than being captured once at construction.
     */
    val context: () -> Context = requireContext
    val navController: () -> NavController = findNavController
    val navigatorViewModel: ShortsNavigatorViewModel = shortsNavigatorViewModel

}
