package show.grip.presentation.main.mypage.myshopping

import app.events.CallbackSink
import LL.AuthCommonBusinessLicenseItemCreator
import LL.ExtendedScreenState
import LL.StyleSource
import error.message.ThrowableMessageMapper
import NL.BannerSection
import io.reactivex.rxjava3.functions.Consumer
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import shopping.Banner
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import app.usecase.ClickBannerStatisticsUseCase
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.GetChatCustomerServiceBadgeCountUseCase
import app.usecase.GetInquiryNewMarkUseCase
import app.usecase.GetMyProfileUseCase
import app.usecase.GetShoppingInfoUseCase
import app.usecase.HasNewNoticeUseCase
import app.usecase.LoginStatusUseCase as IsLoggedInUseCase
import app.usecase.LoadMyProfileUseCase
import app.usecase.LoadShoppingInfoUseCase
import app.usecase.invoke
import app.analytics2.GripLogger
import java.util.concurrent.TimeUnit
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import analytics.AnalyticsEvent
import analytics.LogEvent
import timber.log.Timber
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import m9.ActionLiveEvent
import livedata.SingleLiveEvent
import app.lifecycle3.StateStore
import app.shopping.model.ProductSection
import common.toLatestFlowable as asFlowable
import app.common2.asLiveData
import app.common2.combineWithLatest
import app.common2.toFlowable
import androidx.lifecycle.toLiveData as toStateLiveData
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer
import app.product.options.PopupModel

class MyShoppingViewModel(
    application: Application,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val loadMyProfile: LoadMyProfileUseCase,
    private val getMyProfile: GetMyProfileUseCase,
    private val loadShoppingInfo: LoadShoppingInfoUseCase,
    getShoppingInfo: GetShoppingInfoUseCase,
    private val hasNewNotice: HasNewNoticeUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val getInquiryNewMark: GetInquiryNewMarkUseCase,
    private val clickBannerStatistics: ClickBannerStatisticsUseCase,
    private val getChatCustomerServiceBadgeCount: GetChatCustomerServiceBadgeCountUseCase,
    private val gripLogger: GripLogger,
    private val isLoggedIn: IsLoggedInUseCase,
    private val businessLicenseItemCreator: AuthCommonBusinessLicenseItemCreator,
    private val myShoppingSharedViewModel: MyShoppingSharedViewModel,
    private val selneNo: SelneNo,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val profileSharedViewModel: ProfileSharedViewModel,
    private val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /**
     * Profile updates that arrive within 400 ms of each other are collapsed, so only the last one
     * in a burst reaches the profile fields bound below.
     */
    private val profileFlowable = getMyProfile().debounce(400L, TimeUnit.MILLISECONDS)

    private val shoppingInfoFlowable = getShoppingInfo()

    private val stateStore = StateStore()

    private val isOpened: Flowable<Boolean>

    init {
        // Seed the "opened" state before observing it
        if (stateStore.states.value!!["opened"] == null) {
            stateStore.set("opened", false)
        }
        // The "opened" key is seeded above before this point. switchMap emits nothing while the
        // key is missing or null. distinctUntilChanged stops a repeated true or false from
        // re-emitting.
        isOpened = stateStore.states
            .switchMap {
                val opened = it["opened"] as Boolean?
                if (opened != null) Flowable.just(opened) else Flowable.empty()
            }
            .distinctUntilChanged()
    }

    val toastEvent = SingleLiveEvent<Any>()

    val popupEvent = SingleLiveEvent<PopupModel>()

    val bindingModel = MyShoppingBindingModel()

    val listSection = SectionBindingModel(shoppingInfoFlowable.map { it.listBanners }, "list")

    val profileSection = SectionBindingModel(shoppingInfoFlowable.map { it.profileBanners }, "profile.header")

    val pagingDelegate = PagingDelegate()

    val feedPagingDelegate = FeedPagingDelegate()

    /**
     * Logs the throwable and shows the message mapped from it as a toast. All subscriptions in
     * this class use this as their error sink.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("MyShoppingViewModel")
        Timber.e(e)
        commonBrabeLia.show(errorMessageConverter.getErrorMessage(e))
    }

    /**
     * Every log event from this screen is sent with "my" as the screen name.
     */
    private fun sendLog(target: String, type: String, event: AnalyticsEvent?) {
        gripLogger.log(LogEvent("my", target, type, event))
    }

    /**
     * Binds the recent products section. Its more and title clicks open the recently viewed
     * screen.
     */
    inner class PagingDelegate : ProductSection.BindingModel {

        private val loggedItems = LinkedHashMap<Int, String>()

        override val title = shoppingInfoFlowable.map { it.recentProductsTitle }.toLiveData()

        override val isVisible = shoppingInfoFlowable.map { it.recentProducts.isNotEmpty() }.toLiveData()

        // New data resets the impressions logged so far
        override val products = shoppingInfoFlowable.map { it.recentProducts.also { loggedItems.clear() } }.toLiveData()

        override fun onMoreClick() {
            navigate("more")
        }

        override fun onTitleClick() {
            navigate("title")
        }

        private fun navigate(target: String) {
            // Waits for the first shopping info before logging and navigating. If the stream ends
            // without a value, the error is passed to handleError.
            shoppingInfoFlowable.firstOrError()
                .subscribe(
                    {
                        sendLog(target, "click", null)
                        navigator.openRecentlyViewed()
                    },
                    ::handleError
                )
                .addTo(disposables)
        }

        override fun onVisibleRangeChanged(range: IntRange) {
            shoppingInfoFlowable.firstOrError()
                .subscribe(
                    { shoppingInfo ->
                        for (index in range) {
                            val product = shoppingInfo.recentProducts.getOrNull(index) ?: continue
                            // getOrPut keeps the first product id recorded for an index until
                            // products clears the map. Indices past the end of the list are
                            // skipped by getOrNull, so a range of 0..9 over 4 products records
                            // only 0..3.
                            loggedItems.getOrPut(index) { product.id }
                        }
                    },
                    ::handleError
                )
                .addTo(disposables)
        }
    }

    /**
     * Binds one banner section. sectionId is passed to each banner item and keeps the list and
     * profile header sections apart.
     */
    inner class SectionBindingModel(
        bannersFlowable: Flowable<List<Banner>>,
        private val sectionId: String
    ) : BannerSection.BindingModel {

        override val bannerClicks = PublishRelay.create<Banner>()

        override val pageChanges = PublishRelay.create<Int>()

        private val loggedBanners = LinkedHashMap<Int, Banner>()

        /**
         * This emits only after both a page change and a banner list have arrived. The page is
         * shown 1-based, so page 0 of 5 banners reads "1/5".
         */
        override val pageIndicator: LiveData<CharSequence> = Flowables.combineLatest(
            pageChanges.asFlowable(),
            bannersFlowable
        ) { page, banners -> "${page + 1}/${banners.size}" as CharSequence }
            .toStateLiveData()

        override val isVisible = bannersFlowable.map { it.isNotEmpty() }.toLiveData()

        /**
         * Each banner is turned into an item tagged with this section's id.
         */
        override val banners = bannersFlowable.map { banners -> banners.map { it.toItem(sectionId) } }.toLiveData()

        /**
         * Shows the last page change. It has no value until the first page change arrives.
         */
        override val currentPage: LiveData<Int> = pageChanges.asLiveData()

        init {
            // Remember each banner page the first time it is shown
            pageChanges.asFlowable()
                .withLatestFrom(bannersFlowable)
                .subscribe(
                    { (page, banners) ->
                        val banner = banners.getOrNull(page)
                        // Only the first banner seen at each page index is kept. If the banner
                        // list changes later, an index that is already stored keeps its earlier
                        // banner.
                        if (banner != null && !loggedBanners.containsKey(page)) {
                            loggedBanners[page] = banner
                        }
                    },
                    ::handleError
                )
                .addTo(disposables)
        }
    }

    /**
     * Builds the view model from the shared, scheme, toast and navigator view models that are
     * scoped to the screen.
     */
    interface Factory {
        fun create(
            myShoppingSharedViewModel: MyShoppingSharedViewModel,
            schemeViewModel: SchemeViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: MyShoppingNavigatorViewModel,
            profileSharedViewModel: ProfileSharedViewModel,
            lifecycleHandle: LifecycleHandle
        ): MyShoppingViewModel
    }

    inner class MyShoppingBindingModel : ExtendedScreenState {

        override val profileImageUrl = profileFlowable.map { it.profileImageUrl }.toLiveData()

        override val scrollToTopEvent = ActionLiveEvent()

        override val nickname = profileFlowable.map { it.nickname }.toLiveData()

        /**
         * distinctUntilChanged keeps observers from being notified again when a profile update
         * leaves the business flag the same.
         */
        override val isBusinessAccount = profileFlowable.map { it.isBusiness }.distinctUntilChanged().toLiveData()

        override val orderCount = shoppingInfoFlowable.map { it.orderCount }.toLiveData()

        private val hasNewInquiry = getInquiryNewMark().map { it.hasNewMark }.toLiveData()

        override val pointText = shoppingInfoFlowable.map { it.pointText }.cast(CharSequence::class.java).toLiveData()

        override val couponText = shoppingInfoFlowable.map { it.couponText }.cast(CharSequence::class.java).toLiveData()

        override val newNoticeBadge = hasNewNotice().toLiveData()

        /**
         * The badge shows only when the unread count is above zero.
         */
        override val hasChatBadge = getChatCustomerServiceBadgeCount().map { it > 0 }.toLiveData()

        override val showLoginEvent = ActionLiveEvent()

        override val cartCount = shoppingInfoFlowable.map { it.cartCount }.toLiveData()

        override val wishCount = shoppingInfoFlowable.map { it.wishCount }.toLiveData()

        override val followerCount = profileFlowable.map { it.followerCount }.toLiveData()

        override val loggedIn = isLoggedIn().toLiveData()

        override val reviewCount = shoppingInfoFlowable.map { it.reviewCount }.toLiveData()

        override val recentlyViewedCount = shoppingInfoFlowable.map { it.recentlyViewedCount }.toLiveData()

        override val inquiryCount = shoppingInfoFlowable.map { it.inquiryCount }.toLiveData()

        override val paymentPendingCount = shoppingInfoFlowable.map { it.paymentPendingCount }.toLiveData()

        override val preparingCount = shoppingInfoFlowable.map { it.preparingCount }.toLiveData()

        override val deliveringCount = shoppingInfoFlowable.map { it.deliveringCount }.toLiveData()

        override val deliveredCount = shoppingInfoFlowable.map { it.deliveredCount }.toLiveData()

        override val purchaseConfirmedCount = shoppingInfoFlowable.map { it.purchaseConfirmedCount }.toLiveData()

        override val cancelReturnCount = shoppingInfoFlowable.map { it.cancelReturnCount }.toLiveData()

        override val refundCount = shoppingInfoFlowable.map { it.refundCount }.toLiveData()

        /**
         * gradeText needs the application context to build its text.
         */
        override val gradeText = shoppingInfoFlowable.map { it.gradeText(getApplication()) }.toLiveData()

        override val style = StyleSource.ITEM

        override val opened: LiveData<Boolean> = isOpened.toStateLiveData()

        /**
         * The license item is created once when the model is built and is not rebuilt from later
         * profile changes.
         */
        override val businessLicenseItem = MutableLiveData(businessLicenseItemCreator.create())

        override val onEditProfileClick: () -> Unit = { navigator.openEditProfile() }

        override val onSettingsClick: () -> Unit = { navigator.openSettings() }

        override val onProfileClick: (String, Referrer) -> Unit = { userId, referrer -> navigator.openProfile(userId, referrer) }

        override val onUrlClick: (String) -> Unit = { url -> navigator.openUrl(url) }

        override val onSchemeClick: (String) -> Unit = { scheme -> navigator.openScheme(scheme) }

        override val onSellerClick: (String) -> Unit = { sellerId -> navigator.openSeller(sellerId) }

        override val onWebViewClick: (String, String?) -> Unit = { url, title -> navigator.openWebView(url, title) }

        override val onHistoryClick: (MyHistoryPageTabType) -> Unit = { tabType -> navigator.openMyHistory(tabType) }

        override val onCouponClick: () -> Unit = { navigator.openCoupons() }

        override val onPointClick: () -> Unit = { navigator.openPoints() }

        override val onOrderClick: () -> Unit = { navigator.openOrders() }

        override val onCartClick: () -> Unit = { navigator.openCart() }

        override val onWishlistClick: () -> Unit = { navigator.openWishlist() }

        override val onReviewClick: () -> Unit = { navigator.openReviews() }

        override val onInquiryClick: () -> Unit = { navigator.openInquiries() }

        /**
         * Request relays that the view pushes into. Each one is handled by a subscription in the
         * init block below.
         */
        override val shoppingInfoRequests = PublishRelay.create<Unit>()

        override val refreshRequests = PublishRelay.create<Unit>()

        override val userIdRequests = PublishRelay.create<Unit>()

        override val loginRequests = PublishRelay.create<Unit>()

        override val onNoticeClick: () -> Unit = { navigator.openNotices() }

        override val chatCustomerServiceClicks = Consumer<Unit> { navigator.openChatCustomerService() }

        override val faqClicks = Consumer<Unit> { navigator.openFaq() }

        override val addressBookClicks = Consumer<Unit> { navigator.openAddressBook() }

        override val paymentMethodClicks = Consumer<Unit> { navigator.openPaymentMethods() }

        override val loginClicks = Consumer<Unit> { navigator.openLogin() }

        override val businessLicenseClicks = Consumer<Unit> { navigator.openBusinessLicense() }

        override val recentlyViewedClicks = Consumer<Unit> { navigator.openRecentlyViewed() }

        override val followingShopClicks = Consumer<Unit> { navigator.openFollowingShops() }

        override val notificationClicks = Consumer<Unit> { navigator.openNotifications() }

        override val onCustomerServiceClick: () -> Unit = { navigator.openCustomerService() }

        init {
            // Reload whenever the user id changes or a refresh is requested
            Flowables.combineLatest(getAuthUserId(), refreshRequests.asFlowable().startWith(Unit))
                .flatMapCompletable { loadShoppingInfo() }
                .subscribeBy(onError = ::handleError)
                .addTo(disposables)

            // doOnError shows the error and retry resubscribes. This keeps order-page requests
            // working after a failure. Each request opens the orderUrl from the shopping info
            // paired with it.
            shoppingInfoRequests.asFlowable()
                .combineWithLatest(shoppingInfoFlowable)
                .doOnError(::handleError)
                .retry()
                .subscribe { (_, shoppingInfo) -> navigator.openUrl(shoppingInfo.orderUrl) }
                .addTo(disposables)

            // Uses the same error handling with retry as the order request above. Each request
            // opens the seller page for the paired auth user id.
            userIdRequests.asFlowable()
                .combineWithLatest(getAuthUserId())
                .doOnError(::handleError)
                .retry()
                .subscribe { (_, userId) -> navigator.openSeller(userId) }
                .addTo(disposables)

            // On every ON_RESUME, the profile paired with that event is pushed to the shared view
            // model.
            lifecycleHandle.events.toFlowable()
                .filter { it == Lifecycle.Event.ON_RESUME }
                .combineWithLatest(getMyProfile())
                .subscribe { (_, profile) -> myShoppingSharedViewModel.updateProfile(profile) }
                .addTo(disposables)

            // zip pairs the nth login state with the nth debounced profile, so a click acts only
            // once both have emitted. Only the login flag (first) decides whether the edit-profile
            // screen or the login screen opens.
            loginRequests.asFlowable()
                .combineWithLatest(Flowables.zip(isLoggedIn(), profileFlowable))
                .subscribe(
                    { (_, loginState) ->
                        if (loginState.first) navigator.openEditProfile() else navigator.openLogin()
                    },
                    ::handleError
                )
                .addTo(disposables)

            // Each profileChanged emission reloads the profile and waits for the load to finish
            // before handling the next emission. The collector is bound to viewModelScope and
            // stops when the view model is cleared.
            viewModelScope.launch {
                profileSharedViewModel.profileChanged
                    .onEach { loadMyProfile().await() }
                    .launchIn(viewModelScope)
            }
        }

        /**
         * Logs the event list click before navigating.
         */
        override fun onEventListClick() {
            sendLog("list", "event", null)
            navigator.openEventList()
        }
    }

    /**
     * Screen transitions started from this view model. Each method opens one destination.
     */
    interface Navigator {
        fun openUrl(url: String)

        fun openSettings()

        fun openCoupons()

        fun openPoints()

        fun openScheme(scheme: String)

        fun openOrders()

        fun openMyHistory(tabType: MyHistoryPageTabType)

        fun openCart()

        fun openWishlist()

        fun openReviews()

        fun openInquiries()

        fun openNotices()

        fun openCustomerService()

        fun openChatCustomerService()

        fun openFaq()

        fun openSeller(sellerId: String)

        fun openAddressBook()

        fun openPaymentMethods()

        fun openEditProfile()

        fun openEventList()

        fun openLogin()

        fun openBusinessLicense()

        fun openRecentlyViewed()

        fun openFollowingShops()

        fun openProfile(userId: String, referrer: Referrer)

        fun openWebView(url: String, title: String?)

        fun openNotifications()
    }

    /**
     * Binds the recommended products section. Its more and title clicks open the wishlist.
     */
    inner class FeedPagingDelegate : ProductSection.BindingModel {

        private val loggedItems = LinkedHashMap<Int, String>()

        override val title = shoppingInfoFlowable.map { it.recommendedProductsTitle }.toLiveData()

        override val isVisible = shoppingInfoFlowable.map { it.recommendedProducts.isNotEmpty() }.toLiveData()

        // New data resets the impressions logged so far
        override val products = shoppingInfoFlowable.map { it.recommendedProducts.also { loggedItems.clear() } }.toLiveData()

        override fun onMoreClick() {
            navigate("more")
        }

        override fun onTitleClick() {
            navigate("title")
        }

        private fun navigate(target: String) {
            // Logs the click and then opens the wishlist once shopping info is available. An
            // empty, completed stream is reported through handleError.
            shoppingInfoFlowable.firstOrError()
                .subscribe(
                    {
                        sendLog(target, "click", null)
                        navigator.openWishlist()
                    },
                    ::handleError
                )
                .addTo(disposables)
        }

        override fun onVisibleRangeChanged(range: IntRange) {
            shoppingInfoFlowable.firstOrError()
                .subscribe(
                    { shoppingInfo ->
                        for (index in range) {
                            val product = shoppingInfo.recommendedProducts.getOrNull(index) ?: continue
                            // Same rule as the recent products list: first id per index wins, and
                            // indices outside the recommended list are skipped.
                            loggedItems.getOrPut(index) { product.id }
                        }
                    },
                    ::handleError
                )
                .addTo(disposables)
        }
    }
}
