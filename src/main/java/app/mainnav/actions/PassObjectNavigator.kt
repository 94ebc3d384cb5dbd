/*
 * Navigates to the dormant-account authentication choice and passes the held object's user id,
 * masked email and masked phone number as the action's arguments.
 */
package app.mainnav.actions

import app.main.navigation.DormantAccountAuthSelectAction
import co.dalleno.common.error.model.PassObject
import show.grip.presentation.mainnav.MainNavFragment

class PassObjectNavigator(val value: PassObject, val fragment: MainNavFragment) {
    fun navigate() =
        fragment.navController
            .navigate(
                DormantAccountAuthSelectAction(
                    value.userId,
                    value.maskedEmail,
                    value.maskedPhoneNumber
                )
            )
}
