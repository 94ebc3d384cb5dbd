/*
 * True when the broadcaster is not followed and is not the user with this userId.
 */
package app.rentenix.viewmodel

import show.grip.domain.model.User

private class NotFollowingCombiner : Function2<User, String, Boolean> {
    override fun invoke(broadcaster: User, userId: String): Boolean {
        return !broadcaster.following && broadcaster.userId != userId
    }
}
