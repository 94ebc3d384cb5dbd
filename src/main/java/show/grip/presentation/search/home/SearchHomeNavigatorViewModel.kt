/*
 * Turns navigation requests from the search home screen into posted events, one event stream per
 * destination kind. Each navigator method wraps its parameters in the argument object for that
 * destination and posts it to the matching field, and an observer of that field carries out the
 * navigation. The method calls can come in any order and share no state apart from these streams.
 */
package show.grip.presentation.search.home

import android.app.Application
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue
import app.userpage.UserPageNavDestFragmentArgs
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.producttag.ProductTagNavFragmentArgs
import app.rx.adapter.WebFragmentNavArgs
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestinationType
import co.dalleno.common.grip.logger.model.PageLogReferrer

/**
 * The navigator methods take no return values; their only output is what they post.
 */
class SearchHomeNavigatorViewModel(application: Application) : BaseViewModel(application),
    SearchHomeViewModel.SearchHomeNavigator {
    val userPageEvents = ObservableValue<UserPageNavDestFragmentArgs>()
    val quickContentsPlayEvents = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()
    /**
     * This stream is fed by openById, which puts the numeric id into product-tag arguments.
     */
    val longIdEvents = ObservableValue<ProductTagNavFragmentArgs>()
    val productDetailEvents = ObservableValue<WebFragmentNavArgs>()
    val historyTabEvents = ObservableValue<MyHistoryNavDestFragmentArgs>()

    override fun showHistory(initialTab: MyHistoryPageTabType) {
        val args = MyHistoryNavDestFragmentArgs(initialTab)
        historyTabEvents.postValue(args)
    }

    /**
     * The user id goes into the log referrer as a "search" page, so the played content is logged
     * as opened from search.
     */
    override fun openQuickContentsPlay(userId: String, initialContent: ContentKeyWithCover) {
        // The three middle slots are left null and the final flag is set to true.
        val args = QuickContentsPlayNavDestFragmentArgs(
            QuickContentsPlayNavDestFragment.Param(
                initialContent,
                null,
                null,
                null,
                PageLogReferrer.Page("search", userId),
                true,
            )
        )
        // postValue hands the value over to be delivered later rather than setting it in the same
        // call.
        quickContentsPlayEvents.postValue(args)
    }

    override fun openById(id: Long) {
        val args = ProductTagNavFragmentArgs(id)
        longIdEvents.postValue(args)
    }

    override fun openUserPage(userId: String, userPageTabType: UserPageTabType) {
        val args = UserPageNavDestFragmentArgs(
            userId,
            userPageTabType,
        )
        userPageEvents.postValue(args)
    }

    /**
     * The product detail page opens as a web destination that carries the product id and its
     * referrer.
     */
    override fun openProductDetail(productId: String, referrer: Referrer) {
        val args = WebFragmentNavArgs(
            WebFragmentArgs.ProductDetail,
            WebDestinationType.ProductDetail(
                productId,
                referrer,
            )
        )
        productDetailEvents.postValue(args)
    }
}
