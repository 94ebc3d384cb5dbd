/*
 * Result value tying a shorts ID to its cover URL and user ID.
 */
package app.shorts.history

data class ValidateShortsResultData(
        val shortsId: String,
        val coverUrl: String,
        val userId: String
)
