/*
 * Holds one NavController, fixed at construction and exposed read-only.
 */
package nav

import androidx.navigation.NavController

class NavControllerHolder(
    val navController: NavController,
)
