/*
 * Holds providers for the user shorts list binding and NavController, each resolved only when
 * invoked, not at construction.
 */
package app.ui.listener

import androidx.navigation.NavController
import databinding.UserShortsListBinding

class CalviRaDependencies(
    requireBinding: () -> UserShortsListBinding,

    findNavController: () -> NavController,
) {

    val bindingProvider: () -> UserShortsListBinding = requireBinding

    val navControllerProvider: () -> NavController = findNavController

}
