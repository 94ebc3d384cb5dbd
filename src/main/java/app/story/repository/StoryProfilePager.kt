package app.story.repository

/**
 * Pages through one user's profile stories; StoryRepository.getProfilePager gives one per user id.
 * No caller reads a member of it yet, so it declares none.
 */
interface StoryProfilePager
