/*
 * Dispatches a single-argument callback to one of six bodies by id, casting action and capacity to
 * the types each body expects. The bodies open a full-screen web flow, relay lists keyed by
 * content id, post web-dialog arguments after a cart alert, unfollow a user and log it, and build
 * row models for a media carousel or a tag section. The two builders return their lists for
 * display, and the rest return Unit.
 */
package app.dispatch10

import analytics.AnalyticsEvent
import app.dialog3.WebFlowManager.WebFlowNode
import app.feed.items.ProductTagHorizontalRowModel
import app.feed.items.ShowMoreRowModel
import app.feed.items.TagRowViewModel
import app.feed.items.TagSectionItem
import app.feed3.ContentQnARepositoryImpl
import app.feed3.MoreClickLambda
import app.mediaclick.MediaClickHandler
import app.mediatab.MediaTabItem
import app.model7.CardEntryUser
import app.model7.DiscoverEntryMediaCarousel
import app.tagclick.TagClickLambda
import app.tagselect.TagSelectLambda
import app.util.callback.DiscoverEntryCarouselModel
import web.dialog.args.WebNodeDialogFragmentArgs
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

// Several callback lambdas merged into one class; the id picks the body.
class ActionLambdaThree(@JvmField val id: Int, @JvmField val action: Any?, @JvmField val capacity: Any?) : (Any?) -> Any? {
    /**
     * Any id not listed, negatives included, builds tag rows.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            // The node's group id is passed alongside the unchanged parameters.
            val p = p1 as OpenFullScreenWebCallbackData.Param
            (action as StoryProductViewModel).webFlowListener.openFullScreen((capacity as WebFlowNode).groupId, p)
            Unit
        }
        1 -> {
            val list = p1 as List<*>
            val events = (action as ContentQnARepositoryImpl).qnaEvents
            val contentId = capacity as String
            // Pairs the content id with the list so subscribers can tell which content the list
            // belongs to.
            events.relay.accept(contentId to list)
            Unit
        }
        2 -> {
            // The close-button flag is fixed to true instead of being read from the param, and the
            // scale type comes from the param's type.
            val p = p1 as AlertCartAddedWebCallbackData.Param
            (action as WebFlowDialogViewModel).webDialogEvents.postValue(
                WebNodeDialogFragmentArgs(
                    (capacity as WebFlowNode).groupId,
                    p.url,
                    DialogScaleType.fromDialogType(p.type),
                    p.useTopPadding,
                    true
                )
            )
            Unit
        }
        3 -> {
            val feedback = p1 as UserEntry
            val viewModel = action as FollowingViewModel
            // The unfollow call comes before the event is tracked, and both use the same user id.
            viewModel.followUseCase.unfollow(feedback.userId)
            val trackingName = (capacity as CardEntryUser).trackingName
            viewModel.trackEvent(
                trackingName,
                "unfollow",
                AnalyticsEvent(targetUserId = feedback.userId)
            )
            Unit
        }
        4 -> {
            // Builds one tab per entry, and only the entry whose index equals selectedIndex is
            // marked selected. For example, 2 with four entries selects the third, and an
            // out-of-range index selects none.
            val selectedIndex = p1 as Int
            (action as DiscoverEntryMediaCarousel).entries.mapIndexed { i, entry ->
                val model = capacity as DiscoverEntryCarouselModel
                val selected = selectedIndex == i
                // Each tab gets its own click handler that shares the model's carousel, selected
                // position and media-click callback.
                MediaTabItem(
                    i,
                    MediaClickHandler(model.carousel, model.selectedPosition, model.onMediaClick, 1),
                    entry,
                    selected
                )
            }
        }
        else -> {
            // When the flag is true, every tag is listed regardless of count.
            val checkBox = p1 as Boolean
            val tags = (capacity as TagSectionItem).tags
            val row = action as TagRowViewModel
            val onTagClick = row.onTagClick
            // Collapsed sections with more than ten tags show the first nine and a "more" row.
            if (!checkBox && tags.size > 10) {
                // subList(0, 9) takes indices 0 to 8, so twelve tags give nine tag rows plus the
                // more row, ten rows in all. Collapsed rows use TagClickLambda, while the full
                // list uses TagSelectLambda.
                tags.subList(0, 9).map { ProductTagHorizontalRowModel(it, TagClickLambda(onTagClick, 5)) } +
                    ShowMoreRowModel(MoreClickLambda(4, row.navigator, row.onMoreClick))
            } else {
                // Reached when the flag is true or when there are ten tags or fewer.
                tags.map { ProductTagHorizontalRowModel(it, TagSelectLambda(onTagClick, 25)) }
            }
        }
    }
}
