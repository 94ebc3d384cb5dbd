/*
 * Builds the click handler for items on a loaded profile screen, and it acts according to the tab
 * that is selected. The selected tab, the profile and the list sources are read from the values
 * captured when the handler is built. Each branch finds the clicked item's data from its key or
 * its index, then passes it to that tab's actions. If the key, the state or the position does not
 * match, the branch returns without doing anything.
 */
package profile2

import app.domain.ProfileTabType
import app.hometab.log.HomeTabLogType
import app.profile.actions.ProfileActions
import app.profile.event.ProfileState
import co.dalleno.profile.ui.home.model.HomeTabItemKey
import co.dalleno.profile.ui.home.model.HomeTabState
import profile.live.LiveTabItem
import shorts.tab.BrabeRenContent
import story.StoryState

fun HomeTabActionHandler(
    screenState: ProfileState.Done,
    homeModel: HomeTabState,
    actions: ProfileActions,
    sectionItems: ListSource,
    productItems: ListSource,
    contentState: StoryState
): (TabItem) -> Unit = HomeTabActionHandler@{ item ->
    val profileState = screenState.profile
    val selectedTabType = screenState.selectedTabType

    when (selectedTabType) {
        ProfileTabType.HOME -> {
            // The branch only acts when the key is a home key and the home state has finished
            // loading.
            val homeItemKey = item.key as? HomeTabItemKey ?: return@HomeTabActionHandler
            val doneState = homeModel as? HomeTabState.DoneState ?: return@HomeTabActionHandler

            val logType = when (homeItemKey) {
                HomeTabItemKey.Coupon -> {
                    doneState.couponUiState?.let { HomeTabLogType.CouponLogType(downloadable = it.isDownloadable) }
                }

                HomeTabItemKey.Story -> {
                    doneState.storyUiState?.let { HomeTabLogType.StoryLogType(storyId = it.storyId) }
                }

                is HomeTabItemKey.LiveReservation -> {
                    doneState.liveReservationUiState?.let { liveUi ->
                        val reservation = liveUi.reservations.getOrNull(homeItemKey.index)
                        reservation?.let {
                            HomeTabLogType.ReservationItemLogType(it.reservationId, homeItemKey.index)
                        }
                    }
                }

                is HomeTabItemKey.Product -> {
                    doneState.productUiState?.let { productUi ->
                        val product = productUi.products.getOrNull(homeItemKey.index)
                        product?.let {
                            HomeTabLogType.ProductItemLogType(it.productId, homeItemKey.index)
                        }
                    }
                }

                // These keys produce no log event.
                HomeTabItemKey.Loading,
                HomeTabItemKey.Empty,
                HomeTabItemKey.Content,
                HomeTabItemKey.Shorts -> null
            }

            logType?.let { actions.homeTabActions.onLogEvent(it) }
        }

        ProfileTabType.PRODUCT -> {
            if (item.key == "product_my_empty") {
                actions.productTabActions.onMyEmptyClick("product_my_empty")
            }
            // Only one of these two checks can match, because "product_my_empty" does not start
            // with "productTab:".
            if (item.key.toString().startsWith("productTab:")) {
                // Position of the item within the product list, clamped at 0
                val productIndex = (item.index - 8).takeIf { it >= 0 } ?: 0
                // For example, item.index 11 gives 3, and any index below 8 gives 0.
                actions.productTabActions.onProductSelected(productIndex)
            }
        }

        ProfileTabType.LIVE -> {
            val scrollIndex = tabScrollOffset(selectedTabType, item.index)
            // runCatching turns any exception from the lookup, such as an index out of range, into
            // null. Here item is the list element that shadows the clicked TabItem.
            val item = kotlin.runCatching { sectionItems.value[scrollIndex] }.getOrNull() as? LiveTabItem ?: return@HomeTabActionHandler
            actions.liveTabActions.onLiveItemClick(scrollIndex, profileState.followed, item)
        }

        ProfileTabType.SHORTS -> {
            val scrollIndex = tabScrollOffset(selectedTabType, item.index)
            // The shorts tab reads from productItems, and the live tab reads from sectionItems.
            val shors = kotlin.runCatching { productItems.value[scrollIndex] }.getOrNull() as? BrabeRenContent ?: return@HomeTabActionHandler
            actions.brabeRenActions.onShortsItemClick(scrollIndex, profileState.followed, screenState.isMyProfile, shors)
        }

        ProfileTabType.STORY -> {
            val scrollIndex = tabScrollOffset(selectedTabType, item.index)
            if (scrollIndex < 0) return@HomeTabActionHandler
            // Stories can only be resolved once the story state is done.
            val story = (contentState as? StoryState.StoryStateDone) ?: return@HomeTabActionHandler
            val item = story.stories.getOrNull(scrollIndex) ?: return@HomeTabActionHandler
            actions.storyTabActions.onStoryItemClick(item, profileState.followed, scrollIndex)
        }

        else -> Unit
    }
}
