/*
 * Handles a tap on the user shown with a content item. It logs a click carrying the fixed position
 * and the user id, then opens that user's page on its home tab.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.discover.sections.ContentAndUser
import app.discover.sections.ContentSection
import app.discover.sections.FollowingSection
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.following.FollowingViewModel

class ContentUserClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
    val position: Int,
) : (FollowingSection, ContentAndUser) -> Unit {
    override fun invoke(ignored: FollowingSection, contentAndUser: ContentAndUser) {
        val user = contentAndUser.user
        // This throws if the section given at construction is not a ContentSection.
        val sectionName = (section as ContentSection).sectionName
        val userId = user.userId
        val params = AnalyticsEvent(index = position, userId = userId)
        viewModel.trackClick(sectionName, "content.user", params)
        viewModel.navigator.openUserPage(user.userId, UserPageTabType.HOME)
    }
}
