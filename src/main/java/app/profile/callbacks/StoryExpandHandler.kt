/*
 * Logs an "expand" story event with the item, position and reservation, with isTemp passed as
 * isOwner; it performs no navigation.
 */
package app.profile.callbacks

import story.StoryItemModel

/**
 * 스토리 펼치기 클릭 처리: 클릭 로그만 보낸다.
 */
internal class StoryExpandHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<StoryItemModel, Boolean, Int, Unit> {

    override fun invoke(story: StoryItemModel, isTemp: Boolean, position: Int) {
        val vm = owner.storyTabViewModel
        vm.logStoryEvent(action = "expand", item = story, isOwner = isTemp, position = position, reservation = story.reservation)
    }
}
