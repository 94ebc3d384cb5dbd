package app.navigation3

import androidx.navigation.NavController as c_2

/**
 * Holds the navigation controller so it can be passed around as one typed value.
 */
class NavControllerHolder(val navController: c_2)
