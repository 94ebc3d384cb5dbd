/*
 * Turns every DiscoverNavigation callback into a value posted or fired on one of the
 * ObservableValue event fields, so whatever observes this view model carries out the navigation or
 * refresh. Most web pages share webDestinationEvent, and each call pairs a WebFragmentArgs entry
 * with the WebDestinationType of the same name. Player screens get their own typed argument
 * events, and every content player Param built here carries a home page referrer with no second
 * value. The methods keep no state of their own, except openRankingList, which also writes to the
 * injected ArgumentStore before posting.
 */
package show.grip.presentation.main.discover

import android.app.Application
import app.feed.argument.ArgumentStore
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import extensions.fire
import extensions.call as signal
import app.shorts.args.MediaShortsListPlayFragmentArgs
import app.model7.DiscoverEntryType
import app.main.navigation.StoryListNavigateModel
import app.shorts.promotion.PromotionShortsListPlayFragmentArgs
import scroll.DiscoverScrollTo
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.ShortsCurationEntry
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs
import show.grip.presentation.main.discover.experiment.DiscoverNavigation
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragmentArgs
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragmentArgs
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.model5.TagShortsListPlayDomain
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

/**
 * navigationArgument is read only by openRankingList; every other method only posts or fires an
 * event built from its parameters or from constants.
 */
class DiscoverNavigatorViewModel(application: Application, val navigationArgument: ArgumentStore) : BaseViewModel(application), DiscoverNavigation {

    /**
     * Posted only by openSearch, with the caller's search type unchanged.
     */
    val searchTypeEvent = ObservableValue<SearchType?>()
    /**
     * Fired by refreshBanner; the Any type means observers react to the event itself, not to its
     * value.
     */
    val refreshEvent = ObservableValue<Any>()
    /**
     * Shared by every web-page callback, so an observer has to look at the WebDestinationType in
     * the args to tell which page was asked for; only the Cart and ProductDetail destinations
     * carry data.
     */
    val webDestinationEvent = ObservableValue<WebFragmentNavArgs?>()
    val homeContentsPlayEvent: ObservableValue<DiscoverHomeContentsPlayNavDestFragmentArgs?> = ObservableValue()
    val quickContentsPlayEvent: ObservableValue<QuickContentsPlayNavDestFragmentArgs?> = ObservableValue()
    /**
     * Posted only by openUserPage, with the user id and the tab to show first.
     */
    val userPageEvent: ObservableValue<UserPageNavDestFragmentArgs?> = ObservableValue()


    /**
     * Builds promotion shorts args from the entry's id and cover plus the caller's seq and
     * productId; onShortsMoreClick passes the same four values as media shorts args on
     * shortsCurationEvent, so the two clicks reach observers as different argument types.
     */
    override fun onShortsCurationClick(shorts: ShortsCurationEntry, seq: Long, productId: String?) {
        shortsDetailEvent.postValue(
            PromotionShortsListPlayFragmentArgs(
                shorts.shortsId,
                shorts.coverUrl,
                seq,
                productId
            )
        )
    }

    /**
     * closeEventAlias is the same object as closeEvent, so observers registered under either name
     * see this event.
     */
    override fun onSeeAllClick() {
        closeEventAlias.fire()
    }

    override fun onContentClick(
        contentKeyWithCover: ContentKeyWithCover,
        sectionId: String?,
        viewType: DiscoverEntryType
    ) {
        // sectionId may be null and is passed through unchanged; the referrer is fixed to the home
        // page.
        homeContentsPlayEvent.postValue(
            DiscoverHomeContentsPlayNavDestFragmentArgs(
                DiscoverHomeContentsPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    sectionId,
                    viewType,
                    PageLogReferrer.Page(
                        "home", null
                    )
                )
            )
        )
    }

    override fun onRetry() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.BusinessLicense,
                WebDestinationType.BusinessLicense
            )
        )
    }

    override fun openSearch(searchType: SearchType) {
        searchTypeEvent.postValue(searchType)
    }

    /**
     * contentIdEvent is the same object exposed as contentIdAlias, so observers of either receive
     * the category id.
     */
    override fun openCategory(categoryId: Long) {
        contentIdEvent.postValue(categoryId)
    }

    override fun openNotifications() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfPaidService,
                WebDestinationType.TermsOfPaidService
            )
        )
    }

    override fun openAddressSetting() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.LocationPolicy,
                WebDestinationType.LocationPolicy
            )
        )
    }

    override fun openLogin() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfServiceForSeller,
                WebDestinationType.TermsOfServiceForSeller
            )
        )
    }

    override fun openHome() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ServiceOperationPolicy,
                WebDestinationType.ServiceOperationPolicy
            )
        )
    }

    override fun openEventPage() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.YouthProtectionPolicy,
                WebDestinationType.YouthProtectionPolicy
            )
        )
    }

    /**
     * The url, possibly null, goes to tabSelectEvent inside a StoryListNavigateModel whose second
     * value is fixed at 1 on this path.
     */
    override fun openUrl(url: String?) {
        tabSelectEvent.postValue(StoryListNavigateModel(url, 1))
    }

    override fun openCart() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfService,
                WebDestinationType.TermsOfService
            )
        )
    }

    override fun openNotificationDialog() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Event,
                WebDestinationType.Event
            )
        )
    }

    override fun onShortsMoreClick(shorts: ShortsCurationEntry, seq: Long, productId: String?) {
        shortsCurationEvent.postValue(
            MediaShortsListPlayFragmentArgs(
                shorts.shortsId,
                shorts.coverUrl,
                seq,
                productId
            )
        )
    }

    /**
     * storyIdEvent is declared nullable, but this path always posts a non-null string.
     */
    override fun openTagPage(storyId: String) {
        storyIdEvent.postValue(storyId)
    }

    /**
     * The tag data is handed to navigationArgument first. Only the value returned by setTagShortsListPlayForResult
     * is posted, so observers must read the full data back from the store.
     */
    override fun openRankingList(tagSeq: Int, shortsId: String, coverUrl: String, filterProduct: Boolean) {
        shortsRemoveEvent.postValue(
            navigationArgument.setTagShortsListPlayForResult(TagShortsListPlayDomain(shortsId, coverUrl, tagSeq, filterProduct))
        )
    }

    override fun openUserPage(userId: String, initialTab: UserPageTabType) {
        userPageEvent.postValue(
            UserPageNavDestFragmentArgs(
                userId, initialTab
            )
        )
    }

    /**
     * Only the content and the home referrer come from real inputs; the remaining Param slots get
     * null, null, null and true, in that order.
     */
    override fun openContentDetail(content: ContentKeyWithCover) {
        quickContentsPlayEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    content, null, null, null, PageLogReferrer.Page("home", null), true
                )
            )
        )
    }

    /**
     * The index is posted without any range check.
     */
    override fun scrollToTab(index: Int) {
        positionEvent.postValue(index)
    }

    override fun onContentMoreClick(
        contentKeyWithCover: ContentKeyWithCover,
        seq: Long,
        mediaId: String,
        productId: String?
    ) {
        // Takes the same inputs as openContentPlayer except previousContents, but the args go to
        // mediaContentPlayEvent as media player args.
        mediaContentPlayEvent.postValue(
            MediaContentPlayNavDestFragmentArgs(
                MediaContentPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    seq,
                    mediaId,
                    productId,
                    PageLogReferrer.Page("home", null)
                )
            )
        )
    }

    /**
     * The Cart destination always carries Referrer.Discover, whereas openLink lets the caller
     * choose the referrer.
     */
    override fun onMoreClick() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Cart,
                WebDestinationType.Cart(Referrer.Discover)
            )
        )
    }

    /**
     * Fires refreshEvent only; refreshAllEvent is triggered by openShorts instead.
     */
    override fun refreshBanner() {
        refreshEvent.fire()
    }

    override fun openLink(productId: String, referrer: Referrer) {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ProductDetail,
                WebDestinationType.ProductDetail(
                    productId,
                    referrer
                )
            )
        )
    }

    override fun openContentPlayer(
        contentKeyWithCover: ContentKeyWithCover,
        seq: Long,
        mediaId: String,
        productId: String?,
        previousContents: List<ContentKeyWithCover>
    ) {
        // previousContents is placed first in the Param, ahead of the tapped content, its seq,
        // media id and optional product id.
        promotionContentPlayEvent.postValue(
            PromotionContentPlayNavDestFragmentArgs(
                PromotionContentPlayNavDestFragment.Param(
                    previousContents, contentKeyWithCover, seq, mediaId, productId, PageLogReferrer.Page(
                        "home", null
                    )
                )
            )
        )
    }

    override fun openSearchMain() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.PrivacyPolicy,
                WebDestinationType.PrivacyPolicy
            )
        )
    }

    override fun openShorts() {
        // Uses signal, the call extension renamed on import, rather than fire as the other
        // no-value events do.
        refreshAllEvent.signal()
    }

    val openProductListEvent = ObservableValue<DiscoverScrollTo?>()
    /**
     * Signalled only by openShorts.
     */
    val refreshAllEvent = ObservableValue<Any>()
    val mediaContentPlayEvent = ObservableValue<MediaContentPlayNavDestFragmentArgs?>()
    val shortsCurationEvent = ObservableValue<MediaShortsListPlayFragmentArgs?>()
    val promotionContentPlayEvent = ObservableValue<PromotionContentPlayNavDestFragmentArgs?>()
    val shortsDetailEvent = ObservableValue<PromotionShortsListPlayFragmentArgs?>()
    val storyIdEvent = ObservableValue<String?>()
    val reloadEvent = ObservableValue<Any?>()
    val contentIdEvent = ObservableValue<Long>()
    /**
     * Same instance as contentIdEvent, not a copy.
     */
    val contentIdAlias = contentIdEvent
    val closeEvent = ObservableValue<Any>()
    /**
     * Same instance as closeEvent; onSeeAllClick fires through this name.
     */
    val closeEventAlias = closeEvent

    /**
     * Receives the navigate model built by openUrl.
     */
    val tabSelectEvent = ObservableValue<StoryListNavigateModel?>()
    /**
     * Receives the value returned by setTagShortsListPlayForResult, not the tag data itself.
     */
    val shortsRemoveEvent = ObservableValue<Long>()
    /**
     * Posted only by scrollToTab.
     */
    val positionEvent = ObservableValue<Int>()
}
