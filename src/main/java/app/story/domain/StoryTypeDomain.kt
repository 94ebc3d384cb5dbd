package app.story.domain

/** Where an item of the story detail list comes from: the opened story itself or a suggestion after it. */
enum class StoryTypeDomain {
    DETAIL,
    SUGGESTION,
}
