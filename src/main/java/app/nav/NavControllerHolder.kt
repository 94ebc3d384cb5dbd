/*
 * Holds one NavController, fixed when the holder is built.
 */
package app.nav

import androidx.navigation.NavController

class NavControllerHolder(val navController: NavController)
