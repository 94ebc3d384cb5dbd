/*
 * Holds a NavController together with a FragmentManager as one value.
 */
package talvotix

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

class NavControllerFragmentManagerHolder(
    val navController: NavController,
    val fragmentManager: FragmentManager
)
