/*
 * Handles a tap on a story's user. It asks the view model to show that user's stories, tagged with
 * the section name, and then logs a "user" click carrying both the user id and the story id.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.discover.sections.FollowingSection
import app.discover.sections.StorySection
import show.grip.presentation.main.discover.following.FollowingViewModel

class StoryUserClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
) : (String, String) -> Unit {
    override fun invoke(userId: String, storyId: String) {
        val storySection = section as StorySection
        val sectionName = storySection.sectionName
        viewModel.showUserStories(userId, sectionName)
        val params = AnalyticsEvent(userId = userId, itemStoryId = storyId)
        viewModel.trackClick(storySection.sectionName, "user", params)
    }
}
