/*
 * Holds one NavController and exposes it as a read-only property.
 */
package app.navigation4

import androidx.navigation.NavController

class NavControllerHolder(val navController: NavController)
