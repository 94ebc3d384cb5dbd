/*
 * Navigates from the main nav fragment to the SNS destination, building the action from the
 * argument's email and SNS type plus an optional scheme.
 */
package app.mainnav.actions

import app.main.navigation.BrireTixAction
import app.sns.BrireTixArgument
import show.grip.presentation.mainnav.MainNavFragment

class SnsNavigationCoroutine(private val fragment: MainNavFragment) {
    suspend operator fun invoke(data: Pair<BrireTixArgument, String?>) {
        val arg = data.first
        // The scheme is the nullable second element of the pair and is passed to the action
        // unchanged.
        val scheme = data.second
        val navController = fragment.navController
        val type = arg.snsType
        val action = BrireTixAction(arg.email, type, scheme)
        navController.navigate(action)
    }
}
