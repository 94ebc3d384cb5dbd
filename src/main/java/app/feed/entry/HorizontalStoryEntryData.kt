/*
 * Pairs one story entry with the feed ID it appears in.
 */
package app.feed.entry

data class HorizontalStoryEntryData(
    val feedId: String,
    val storyEntryData: StoryEntryData
)
