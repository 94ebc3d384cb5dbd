package app.story.repository

/**
 * Reply state of the comment at a position of a story's comment list, from StoryRepository.getReplyState.
 * No caller reads a member of it yet, so it declares none.
 */
interface StoryReplyState
