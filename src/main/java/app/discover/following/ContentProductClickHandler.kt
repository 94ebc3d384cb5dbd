/*
 * Handles a tap on a content product in the following feed by logging an analytics click under the
 * section's name and then opening that content. The section passed to invoke is ignored. The
 * section and position fixed at construction are used instead.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.discover.sections.ContentAndUser
import app.discover.sections.ContentSection
import app.discover.sections.FollowingSection
import show.grip.presentation.main.discover.following.FollowingViewModel

class ContentProductClickHandler(
    val viewModel: FollowingViewModel,
    val section: FollowingSection,
    val position: Int,
) : (FollowingSection, ContentAndUser, Boolean) -> Unit {
    override fun invoke(ignored: FollowingSection, contentAndUser: ContentAndUser, reportSpeed: Boolean) {
        val content = contentAndUser.content
        // This cast throws ClassCastException if the handler was built with a section that is not
        // a ContentSection.
        val sectionName = (section as ContentSection).sectionName
        val contentId = content.contentId
        val code = content.contentType.code
        val origin = contentAndUser.origin
        val originId = origin?.id
        val speed = if (reportSpeed) "1x" else null
        // Only position, speed, contentId and the content type code are logged; the origin id
        // opens the content.
        val params = AnalyticsEvent(playSpeed = speed, index = position, itemContentId = contentId,
            itemContentType = code.toString())
        viewModel.trackClick(sectionName, "content.product", params)
        val contentKeyWithCover = content.contentKeyWithCover
        viewModel.navigator.openContent(origin?.id, contentKeyWithCover)
    }
}
