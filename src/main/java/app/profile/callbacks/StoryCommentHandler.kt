/*
 * On a story comment click, emits a navigation event for the comment dialog keyed by the story id
 * and the seller id. It then logs a "comment" story event, with isTemp passed as isOwner.
 */
package app.profile.callbacks

import app.profile.event.NavDestination
import story.StoryItemModel

/**
 * 스토리 댓글 클릭 처리: 댓글 다이얼로그로 이동하고 클릭 로그를 보낸다.
 */
internal class StoryCommentHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<StoryItemModel, Boolean, Int, Unit> {

    override fun invoke(story: StoryItemModel, isTemp: Boolean, position: Int) {
        val navigator = owner.profileNavigatorViewModel
        navigator.navigationEvents.tryEmit(NavDestination.StoryCommentDialog(
            storyId = story.id,
            userId = story.seller.id
        ))

        val vm = owner.storyTabViewModel
        vm.logStoryEvent(action = "comment", item = story, isOwner = isTemp, position = position, reservation = story.reservation)
    }
}
