/*
 * Keeps one NavController in a read-only property set at construction.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavControllerHolder(val navController: NavController)
