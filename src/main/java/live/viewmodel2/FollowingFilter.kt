/*
 * Yields true only for a user not yet followed whose user id differs from the given string.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

import show.grip.domain.model.User

class FollowingFilter : BiCombiner<User,String,Boolean> {

    override fun apply(a: User,b: String): Boolean = !a.following && a.userId != b
}
