/*
 * Pairs a shorts entry with the id of the feed that holds it.
 */
package app.domain.entry

data class HorizontalShortsEntryDomain(
    val feedId: String,
    val shortsEntryDomain: ShortsEntryDomain
)
