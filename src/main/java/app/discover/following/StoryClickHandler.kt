/*
 * Handles a tap on a story in a story section. It opens the story first, then logs a "story" click
 * with the tapped position and story id under the section's name.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.discover.sections.FollowingSection
import app.discover.sections.StorySection
import show.grip.presentation.main.discover.following.FollowingViewModel

class StoryClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
) : (String, Int) -> Unit {
    override fun invoke(storyId: String, position: Int) {
        viewModel.navigator.openStory(storyId)
        viewModel.trackClick((section as StorySection).sectionName, "story",
            AnalyticsEvent(index = position, itemStoryId = storyId))
    }
}
