package app.navigation.wrapper

import androidx.navigation.NavController

/**
 * Holds a navigation controller of type NavController; carries no behaviour of its own.
 */
class NavControllerWrapper(
    val navController: NavController
)
