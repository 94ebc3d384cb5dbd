/*
 * Pairs one shorts entry with the feed ID it appears in.
 */
package app.feed.entry

data class HorizontalShortsEntryData(
    val feedId: String,
    val shortsEntryData: ShortsEntryData,
)
