/*
 * Holds the select screen's only state, Content, which carries the user id and both authentication
 * methods offered as buttons.
 */
package show.grip.presentation.login.dormantaccount.select

import show.grip.presentation.login.dormantaccount.DormantAccountAuthMethod

sealed class DormantAccountAuthSelectState {
    data class Content(
        val userId: String,
        val byMail: DormantAccountAuthMethod.ByMail,
        val byMobilePhone: DormantAccountAuthMethod.ByMobilePhone,
    ) : DormantAccountAuthSelectState()
}
