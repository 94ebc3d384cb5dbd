/*
 * Holds a NavController and declares no behaviour of its own.
 */
package navigation3

import androidx.navigation.NavController

class PririNiaConnectComposite(
    val navController: NavController
) {
}
