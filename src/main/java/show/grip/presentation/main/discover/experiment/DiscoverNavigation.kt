/*
 * Declares, with no behaviour of its own, the navigation actions the Discover page's items can ask
 * for: opening search, categories, notifications, login, cart, links, user, tag and ranking pages,
 * content details and players, plus retry, banner refresh and tab scrolling.
 */
package show.grip.presentation.main.discover.experiment

import app.model7.DiscoverEntryType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.ShortsCurationEntry
import show.grip.domain.model.UserPageTabType

// The navigator methods as the item callbacks (discover/callbacks) call them;
// DiscoverNavigatorViewModel implements them.
interface DiscoverNavigation {
    fun onShortsCurationClick(shorts: ShortsCurationEntry, seq: Long, productId: String?)
    fun onSeeAllClick()
    fun onContentClick(contentKeyWithCover: ContentKeyWithCover, sectionId: String?, viewType: DiscoverEntryType)
    fun onRetry()
    fun openSearch(searchType: SearchType)
    fun openCategory(categoryId: Long)
    fun openNotifications()
    fun openAddressSetting()
    fun openLogin()
    fun openHome()
    fun openEventPage()
    /**
     * The url may be null, so every implementation has to handle a missing address.
     */
    fun openUrl(url: String?)
    fun openCart()
    fun openNotificationDialog()
    /**
     * Takes the same arguments as onShortsCurationClick: the shorts entry, its seq and a product
     * id that may be null.
     */
    fun onShortsMoreClick(shorts: ShortsCurationEntry, seq: Long, productId: String?)
    fun openTagPage(storyId: String)
    fun openRankingList(tagSeq: Int, shortsId: String, coverUrl: String, filterProduct: Boolean)
    fun openUserPage(userId: String, initialTab: UserPageTabType)
    fun openContentDetail(content: ContentKeyWithCover)
    fun scrollToTab(index: Int)
    /**
     * Shares its first four parameters with openContentPlayer, which also takes a list of other
     * contents.
     */
    fun onContentMoreClick(contentKeyWithCover: ContentKeyWithCover, seq: Long, mediaId: String, productId: String?)
    fun onMoreClick()
    fun refreshBanner()
    fun openLink(productId: String, referrer: Referrer)
    fun openContentPlayer(
        contentKeyWithCover: ContentKeyWithCover,
        seq: Long,
        mediaId: String,
        productId: String?,
        previousContents: List<ContentKeyWithCover>
    )
    fun openSearchMain()
    fun openShorts()
}
