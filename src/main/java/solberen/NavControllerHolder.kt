/*
 * Wraps a single NavController so it can be passed around as one value.
 */
package solberen

import androidx.navigation.NavController

class NavControllerHolder(
    val navController: NavController
)
