/*
 * Screen states for the user type: Loading, the user type alone, and Done, which carries the user
 * type together with notification settings.
 */
package usertype.state

import co.dalleno.common.type.UserType
import notification.domain2.NotificationSettingsDomain

internal sealed interface UserTypeState {
    data class LoadUserType(
        val userType: UserType
    ) : UserTypeState

    data class Done(
        val notificationSettings: NotificationSettingsDomain,
        val userType: UserType
    ) : UserTypeState

    data object Loading : UserTypeState
}
