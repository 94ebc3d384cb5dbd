/*
 * Pairs a shorts id with its cover image URL, nothing more.
 */
package app.shorts.history

data class ShortsKeyData(
    val shortsId: String,
    val coverUrl: String
)
