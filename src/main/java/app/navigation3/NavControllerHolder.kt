/*
 * Holds one NavController as a read-only property and adds nothing else.
 */
package app.navigation3

import androidx.navigation.NavController

class NavControllerHolder(val navController: NavController)
