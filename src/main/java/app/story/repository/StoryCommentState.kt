package app.story.repository

/**
 * Comment state of one story, as StoryRepository.findCommentState finds it (null when the story has none).
 * No caller reads a member of it yet, so it declares none.
 */
interface StoryCommentState
