package app.navigation.wrapper

import androidx.navigation.NavController as c_2

/**
 * Holds a navigation controller of type c_2; carries no behaviour of its own.
 */
class NavControllerWrapper(
    val navController: c_2
)
