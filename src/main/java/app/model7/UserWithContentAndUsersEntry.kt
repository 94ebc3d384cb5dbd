/*
 * Pairs one UserEntry with a mutable list of ContentAndUserEntry items, and gives the pair value
 * equality over both parts.
 */
package app.model7

import show.grip.domain.model.UserEntry

class UserWithContentAndUsersEntry(
    val userEntry: UserEntry,
    val contents: MutableList<ContentAndUserEntry>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserWithContentAndUsersEntry) {
            return false
        }

        if (userEntry != other.userEntry) {
            return false
        }

        if (contents != other.contents) {
            return false
        }

        return true
    }

    /**
     * Uses the same 31-based combination as the other models, written as a single expression. For
     * part hashes 2 and 5, the result is 2*31+5 = 67.
     */
    override fun hashCode(): Int =
        userEntry.hashCode() * 31 + contents.hashCode()

    override fun toString(): String =
        "UserWithContentAndUsersEntry(" +
                "userEntry=$userEntry, " +
                "contents=$contents" +
                ")"
}
