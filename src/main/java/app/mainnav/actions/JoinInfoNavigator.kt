/*
 * Navigates to the join screen with the pair's first element cast to JoinInfo and its second to a
 * nullable String; other element types make the casts throw.
 */
package app.mainnav.actions

import app.main.navigation.ActionToJoinNavDestFragment
import show.grip.domain.model.JoinInfo
import show.grip.presentation.mainnav.MainNavFragment

class JoinInfoNavigator(val value: Pair<*, *>, val fragment: MainNavFragment) {
    fun navigate() =
        fragment.navController
            .navigate(ActionToJoinNavDestFragment(value.first as JoinInfo, value.second as String?))
}
