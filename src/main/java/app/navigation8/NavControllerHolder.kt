/*
 * Wraps a NavController so it can be passed around as one value.
 */
package app.navigation8

import androidx.navigation.NavController

class NavControllerHolder(val navController: NavController)
