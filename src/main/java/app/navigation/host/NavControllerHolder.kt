package app.navigation.host

import androidx.navigation.NavController

/**
 * Holds a navigation controller of type NavController so it can be passed around as one value.
 */
class NavControllerHolder(
    val navController: NavController
)
