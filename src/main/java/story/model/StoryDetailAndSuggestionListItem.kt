package story.model

import app.story.domain.StoryDomain
import app.story.domain.StoryReservation
import app.story.domain.StoryType

/**
 * A null reservation or suggestion title means that part is absent for this story.
 */
data class StoryDetailAndSuggestionListItem(
    val story: StoryDomain,
    val storyType: StoryType,
    val suggestionTitle: String?,
    val reservation: StoryReservation?,
)
