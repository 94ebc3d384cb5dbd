/*
 * On a story like-list click, emits a StoryLikeDialog navigation event keyed by story id, then
 * logs a "like_list" story event with isTemp passed as isOwner.
 */
package app.profile.callbacks

import app.profile.event.NavDestination
import story.StoryItemModel

/**
 * 스토리 좋아요 목록 클릭 처리: 좋아요 다이얼로그로 이동하고 클릭 로그를 보낸다.
 */
internal class StoryLikeListHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<StoryItemModel, Boolean, Int, Unit> {

    override fun invoke(story: StoryItemModel, isTemp: Boolean, position: Int) {
        val navigator = owner.profileNavigatorViewModel
        navigator.navigationEvents.tryEmit(NavDestination.StoryLikeDialog(storyId = story.id))

        val vm = owner.storyTabViewModel
        vm.logStoryEvent(action = "like_list", item = story, isOwner = isTemp, position = position, reservation = story.reservation)
    }
}
