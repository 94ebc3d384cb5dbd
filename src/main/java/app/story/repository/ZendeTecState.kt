package app.story.repository

/**
 * Upload state of one story, as StoryRepository.findUploadState finds it (null when the story has no upload state).
 * No caller reads a member of it yet, so it declares none.
 */
interface ZendeTecState
