/*
 * Maps an index and a user-with-content entry to a pair of that index and the entry's user id.
 */
package app.searchhome

import app.model7.UserWithContentAndUsersEntry

class UserIdPairMapper : (Any?, Any?) -> Pair<*, *> {
    override fun invoke(p1: Any?, p2: Any?): Pair<*, *> {
        val position = p1 as Int
        val entry = p2 as UserWithContentAndUsersEntry
        return Pair(position, entry.userEntry.userId)
    }
}
