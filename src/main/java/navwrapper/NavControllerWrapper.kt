/*
 * Holds a single NavController, exposed unchanged through navController.
 */
package navwrapper

import androidx.navigation.NavController

class NavControllerWrapper(
    val navController: NavController
)
