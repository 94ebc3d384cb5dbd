package app.navigation.host

import androidx.navigation.NavController as c_2

/**
 * Holds a navigation controller of type c_2 so it can be passed around as one value.
 */
class NavControllerHolder(
    val navController: c_2
)
