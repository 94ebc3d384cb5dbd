/*
 * Handles a tap that leads from a story to its user's page. It opens that page on the home tab
 * first, then logs a "user" click with the user and story ids under the StorySection's name.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.discover.sections.FollowingSection
import app.discover.sections.StorySection
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.following.FollowingViewModel

class StoryUserPageClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
) : (String, String) -> Unit {
    override fun invoke(userId: String, storyId: String) {
        viewModel.navigator.openUserPage(userId, UserPageTabType.HOME)
        viewModel.trackClick((section as StorySection).sectionName, "user",
            AnalyticsEvent(userId = userId, itemStoryId = storyId))
    }
}
