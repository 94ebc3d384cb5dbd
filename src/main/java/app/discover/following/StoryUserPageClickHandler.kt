package app.discover.following

import app.analytics.ClickEventParams
import app.discover.sections.FollowingSection
import app.discover.sections.StorySection
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.following.FollowingViewModel

class StoryUserPageClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
) : (String, String) -> Unit {
    /**
     * Opens the user's home tab before tracking; the stored section must be a StorySection.
     */
    override fun invoke(userId: String, storyId: String) {
        viewModel.navigator.openUserPage(userId, UserPageTabType.HOME)
        // Records userId and storyId with the same trailing ints as the story user click.
        viewModel.trackClick((section as StorySection).sectionName, "user",
            ClickEventParams(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, userId, null, null, null, null, null, null, null,
                null, null, null, null, storyId, null, null, null, null, null, null, null, -1, 4186110))
    }
}
