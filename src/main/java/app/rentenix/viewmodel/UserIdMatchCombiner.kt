/*
 * True when userId equals the user's id, compared as a case-sensitive string.
 */
package app.rentenix.viewmodel

import show.grip.domain.model.User

private class UserIdMatchCombiner : Function2<String, User, Boolean> {
    override fun invoke(userId: String, user: User): Boolean {
        return userId == user.userId
    }
}
