/*
 * Collects navigation requests from the my-history screens and republishes them as observable
 * events that carry ready-built navigation arguments. It implements the tab navigator and both
 * list navigator interfaces, so one instance can serve as the navigator for each of them. The
 * hosting fragment observes the events and performs the navigation. None of the methods here
 * navigate; each only builds arguments and posts them.
 */
package show.grip.presentation.myhistory

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import extensions.fire
import livedata.SingleLiveEvent as ObservableValue
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavArgs
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class MyHistoryNavigatorViewModel(
    application: Application,
) : BaseViewModel(application), MyHistoryTabViewModel.Navigator, HistoryOfContentListViewModel.HistoryNavigator,
    HistoryOfProductListViewModel.Navigator {

    /**
     * The payload is ignored, and the fragment treats any emission as a request to navigate up.
     */
    val refreshEvent = ObservableValue<Any>()
    val userPageEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val contentPlayEvent = ObservableValue<MyHistoryContentsPlayNavArgs>()
    val productDetailEvent = ObservableValue<WebFragmentNavArgs>()

    override fun openContent(initialContent: ContentKeyWithCover) {
        // Wraps the chosen content with a fixed Page referrer of "my" and null, which is the same
        // on every call.
        contentPlayEvent.postValue(
            MyHistoryContentsPlayNavArgs(
                MyHistoryContentsPlayNavDestFragment.Param(
                    initialContent,
                    PageLogReferrer.Page("my", null)
                )
            )
        )
    }

    override fun navigateBack() {
        // The hosting fragment answers refreshEvent with navigateUp, so this leaves the whole
        // history screen rather than a single tab.
        refreshEvent.fire()
    }

    /**
     * Opens the product detail web page for productId with a MyHistory referrer.
     */
    override fun  openProductDetail(productId: String) {
        productDetailEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ProductDetail,
                WebDestinationType.ProductDetail(productId, Referrer.MyHistory)
            )
        )
    }

    override fun openUserPage(userId: String, initialTab: UserPageTabType) {
        // The fragment reads userId and userPageTabType from these args to build ActionToUserPage.
        userPageEvent.postValue(
            UserPageNavDestFragmentArgs(
                userId,
                initialTab,
            )
        )
    }
}
