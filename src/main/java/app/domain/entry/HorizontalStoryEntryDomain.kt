/*
 * Pairs a story entry with the id of the feed that holds it.
 */
package app.domain.entry

data class HorizontalStoryEntryDomain(
    val feedId: String,
    val storyEntryDomain: StoryEntryDomain
)
