/*
 * Pairs a shorts id with its cover image URL.
 */
package shorts.usecase

data class ShortsKeyDomain(
    val shortsId: String,
    val coverUrl: String,
)
