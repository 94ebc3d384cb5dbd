package userpage

import androidx.navigation.NavDirections
import app.callbacks5.ActionToUserPage
import show.grip.domain.model.UserPageTabType

/** Directions to the user page: [Action] opens a user's page at a tab (the app's user page action). */
object UserPageNavDestFragmentDirections {
    @Suppress("FunctionName")
    fun Action(userId: String, initialTabType: UserPageTabType): NavDirections = ActionToUserPage(userId, initialTabType)
}
