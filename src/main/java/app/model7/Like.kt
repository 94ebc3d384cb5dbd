/*
 * Immutable value pairing a count with a user id.
 */
package app.model7

data class Like constructor(
        val count: Long,
        val userId: String
)
