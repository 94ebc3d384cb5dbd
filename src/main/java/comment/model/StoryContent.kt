/*
 * One story entry with sequence, timestamp, id and text; as a plain class, equality is by
 * identity, not by values.
 */
package comment.model

class StoryContent(
    val seq: Long,
    val timestamp: Long,
    val storyId: String,
    val content: String,
)
