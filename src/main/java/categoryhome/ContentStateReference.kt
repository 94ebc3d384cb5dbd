/*
 * Turns a domain snapshot of the category home into UI content. Each live, product-tag and theme
 * item is copied field by field into its UI item type, in the same list order, and the result
 * becomes the view model's content state.
 */
package categoryhome

import co.dalleno.category.home.domain.model.CategoryHomeDomain
import co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel
import app.category3.CategoryLiveItem
import app.category3.CategoryProductTagItem
import app.category3.CategoryThemeItem
import kotlinx.coroutines.flow.update
import content.state2.ContentState

internal fun CategoryHomeViewModel.updateToContentState(domainContent: CategoryHomeDomain) {
    // The update lambda ignores the previous value. Whatever state was held before is replaced
    // wholesale by the new Content.
    contentState.update {
        ContentState.Content(
            liveItems = domainContent.liveItems.map { item ->
                CategoryLiveItem(
                    sequence = item.sequence,
                    name = item.name,
                    isLive = item.isLive
                )
            },
            productTagItems = domainContent.productTagItems.map { item ->
                CategoryProductTagItem(
                    tagSeq = item.tagSeq,
                    tagName = item.tagName,
                    iconPath = item.iconPath,
                    imageWidth = item.imageWidth,
                    imageHeight = item.imageHeight,
                    isLive = item.isLive
                )
            },
            themeItems = domainContent.themeItems.map { item ->
                CategoryThemeItem(
                    sequence = item.sequence,
                    backgroundImagePath = item.backgroundImagePath
                )
            }
        )
    }
}
