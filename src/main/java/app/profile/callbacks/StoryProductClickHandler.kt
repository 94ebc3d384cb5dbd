/*
 * On a story product click, emits a StoryProductDialog event with the story id and the product
 * count. It then logs a "product" story event that also carries the main product's id, which is
 * null when there is no main product.
 */
package app.profile.callbacks

import app.profile.event.NavDestination
import story.StoryItemModel

/**
 * 스토리 상품 클릭 처리: 상품 다이얼로그로 이동하고 클릭 로그를 보낸다.
 */
internal class StoryProductClickHandler(
    private val owner: ProfileScreenDependencies,
) : Function3<StoryItemModel, Boolean, Int, Unit> {

    override fun invoke(story: StoryItemModel, isTemp: Boolean, position: Int) {
        val navigator = owner.profileNavigatorViewModel
        navigator.navigationEvents.tryEmit(NavDestination.StoryProductDialog(
            storyId = story.id,
            productCount = story.products.size
        ))

        val vm = owner.storyTabViewModel
        vm.logStoryEvent(action = "product", item = story, isOwner = isTemp, position = position, reservation = story.reservation, productId = story.mainProduct?.id)
    }
}
