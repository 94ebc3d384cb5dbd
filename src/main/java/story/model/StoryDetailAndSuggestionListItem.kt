/*
 * Pairs a story and its type with a suggestion title and a reservation, either of which may be
 * null.
 */
package story.model

import app.story.domain.StoryDomain
import app.story.domain.StoryReservationDomain as StoryReservation
import app.story.domain.StoryTypeDomain

data class StoryDetailAndSuggestionListItem(
    val story: StoryDomain,
    val storyType: StoryTypeDomain,
    val suggestionTitle: String?,
    val reservation: StoryReservation?,
)
