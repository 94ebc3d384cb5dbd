package show.grip.presentation.main.mypage.myshopping

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.common2.toBufferedFlowable
import app.events.CallbackSink
import app.model4.PagerBinder
import app.model7.BannerEntry
import app.model7.Profile2
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.BannerStatisticsUseCase
import app.usecase.LoginStatusUseCase as IsLoggedInUseCase
import app.usecase.ProfileLoader as GetInquiryNewMarkUseCase
import app.usecase.ProfileUseCase2 as LoadMyProfileUseCase
import app.usecase.ProfileUseCase5 as GetMyProfileUseCase
import app.usecase.ShoppingUseCase as GetShoppingInfoUseCase
import app.usecase.ShoppingUseCase2 as LoadShoppingInfoUseCase
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.UserType
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await
import livedata.SingleLiveEvent
import shopping.ShoppingInfo
import show.grip.presentation.activity.NoticeListViewModel.NotiBannerModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MyShoppingViewModel(
    application: Application,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val loadMyProfile: LoadMyProfileUseCase,
    getMyProfile: GetMyProfileUseCase,
    private val loadShoppingInfo: LoadShoppingInfoUseCase,
    getShoppingInfo: GetShoppingInfoUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val getInquiryNewMark: GetInquiryNewMarkUseCase,
    private val clickBannerStatistics: BannerStatisticsUseCase,
    val gripLogger: GripLogger,
    private val isLoggedIn: IsLoggedInUseCase,
    private val selneNo: SelneNo,
    private val commonBrabeLia: CallbackSink,
    val navigator: MyShoppingNavigator,
    private val profileSharedViewModel: ProfileSharedViewModel,
    private val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /**
     * Profile updates that arrive within 400 ms of each other are collapsed, so only the last one
     * in a burst reaches the header.
     */
    private val profileFlowable: Flowable<Profile2> = getMyProfile.execute(Unit)
        .map { it as Profile2 }
        .debounce(400L, TimeUnit.MILLISECONDS)

    private val shoppingInfoFlowable: Flowable<ShoppingInfo> = getShoppingInfo.execute(Unit)
        .map { it as ShoppingInfo }

    /** Fires when a guest taps something that needs a login; the fragment opens the sign-in sheet. */
    val showLoginEvent = SingleLiveEvent<Unit>()

    val bindingModel = MyShoppingBindingModel()

    val topBanner = SectionBindingModel(shoppingInfoFlowable.map { it.topBannerList }, "profile.header")

    val bottomBanner = SectionBindingModel(shoppingInfoFlowable.map { it.bannerList }, "list")

    /**
     * Logs the throwable and shows the message mapped from it as a toast.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("MyShoppingViewModel").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /**
     * Every click log from this screen is sent with "my" as the screen name.
     */
    fun sendClickLog(section: String, item: String, event: AnalyticsEvent?) {
        gripLogger.logClick(LogEvent("my", section, item, event))
    }

    /**
     * One banner pager. A tap logs the banner with its position, counts it and opens its scheme
     * (R8 `ViewModelFactoryLambda` 0); each banner's first sight is logged once (R8
     * `CallbackDispatcher` 14).
     */
    inner class SectionBindingModel(
        bannersFlowable: Flowable<List<BannerEntry>>,
        private val tabName: String,
    ) : PagerBinder.PagerViewModel {

        private val bannerClicks = PublishRelay.create<Any>()

        private val pageChanges = PublishRelay.create<Int>()

        private val bannerImpressions = HashMap<String, Boolean>()

        private val banners = bannersFlowable

        override val pageState: LiveData<List<NotiBannerModel>> =
            banners.map { list -> list.map { NotiBannerModel(it, null) } }.toLiveData()

        override val pagerOwner: LiveData<List<NotiBannerModel>> =
            banners.map { list -> list.map { NotiBannerModel(it, bannerClicks) } }.toLiveData()

        override val pageIndex: LiveData<Int> = pageChanges.toBufferedFlowable().toLiveData()

        /**
         * The page is shown 1-based and wraps around the banner count, so page 4 of 3 banners
         * reads "2 / 3".
         */
        override val pageTitle: LiveData<CharSequence> =
            Flowables.combineLatest(pageChanges.toBufferedFlowable(), banners) { page, list ->
                (if (list.isEmpty()) "0 / 0" else "${page % list.size + 1} / ${list.size}") as CharSequence
            }.toLiveData()

        override val isVisible: LiveData<Boolean> = banners.map { it.isNotEmpty() }.toLiveData()

        override fun getPagerSource(): Relay<Int> = pageChanges

        override fun getPagerStore(): Relay<Any> = bannerClicks

        init {
            bannerClicks.ofType(BannerEntry::class.java)
                .toBufferedFlowable()
                .withLatestFrom(banners) { banner, list -> banner to list.indexOf(banner) }
                .subscribe { (banner, position) ->
                    banner.scheme?.let(selneNo::handleUriString)
                    sendClickLog(tabName, "banner", AnalyticsEvent(bannerId = banner.bannerId, index = position))
                    clickBannerStatistics.execute(BannerStatisticsUseCase.Param(banner.bannerId))
                        .onErrorComplete()
                        .subscribe()
                        .addTo(disposables)
                }
                .addTo(disposables)

            pageChanges.toBufferedFlowable()
                .withLatestFrom(banners) { page, list -> page to list }
                .subscribe { (page, list) ->
                    if (list.isEmpty()) return@subscribe
                    val position = page % list.size
                    val banner = list[position]
                    // Each banner is logged only once; unseen banners have no entry yet.
                    if (bannerImpressions[banner.bannerId] != false) {
                        bannerImpressions[banner.bannerId] = false
                        gripLogger.logImpression(
                            LogEvent("my", tabName, "banner", AnalyticsEvent(bannerId = banner.bannerId, index = position))
                        )
                    }
                }
                .addTo(disposables)
        }
    }

    /**
     * Builds the view model from the shared, scheme, toast and navigator view models that are
     * scoped to the screen.
     */
    interface ViewModelFactory {
        fun create(
            myShoppingSharedViewModel: MyShoppingSharedViewModel,
            schemeViewModel: SchemeViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: MyShoppingNavigatorViewModel,
            profileSharedViewModel: ProfileSharedViewModel,
            lifecycleHandle: LifecycleHandle
        ): MyShoppingViewModel
    }

    /**
     * The header (profile, grade) and the menu rows of the screen, and their clicks.
     */
    inner class MyShoppingBindingModel {

        val refreshing = MutableLiveData(false)

        /**
         * Pull to refresh: the profile first, then the shopping info (R8 `LambdaDispatcher` 11); the
         * indicator shows from subscription until either ends.
         */
        fun refresh() {
            loadMyProfile.execute(Unit)
                .andThen(loadShoppingInfo.execute(Unit))
                .doOnSubscribe { refreshing.postValue(true) }
                .doFinally { refreshing.postValue(false) }
                .subscribeBy(onError = ::handleError)
                .addTo(disposables)
        }

        val profileImageUrl: LiveData<String> = profileFlowable.map { it.profileUrl ?: "" }.toLiveData()

        val nickname: LiveData<String> = profileFlowable.map { it.userName }.toLiveData()

        val followingCount: LiveData<String> = profileFlowable.map { it.followingCount.toString() }.toLiveData()

        val gradeImageUrl: LiveData<String> = shoppingInfoFlowable.map { it.userGrade?.imageUrl ?: "" }.toLiveData()

        val orderCount: LiveData<String> = shoppingInfoFlowable.map { it.progressOrderCount.toString() }.toLiveData()

        val couponCount: LiveData<String> = shoppingInfoFlowable.map { it.couponCount.toString() }.toLiveData()

        val pointAmount: LiveData<String> = shoppingInfoFlowable.map { "%,d".format(it.pointAmount.toLong()) }.toLiveData()

        /**
         * Only an exact 0.0 point amount picks the first colour; any other value picks the second
         * (R8 `ViewActionHandler` 14).
         */
        val pointColor: LiveData<Int> = shoppingInfoFlowable.map {
            if (it.pointAmount == 0.0) getApplication<Application>().getColor(2131100440)
            else getApplication<Application>().getColor(2131101105)
        }.toLiveData()

        val reviewCount: LiveData<String> = shoppingInfoFlowable.map { it.writableReviewCount.toString() }.toLiveData()

        val inquiryCount: LiveData<String> = shoppingInfoFlowable.map { it.progressInquiryCount.toString() }.toLiveData()

        /** The inquiry row's badge: any new received or sent inquiry. */
        val hasNewInquiry: LiveData<Boolean> = getInquiryNewMark.execute(Unit)
            .map { it.newReceivedInquiryCount + it.newSentInquiryCount > 0 }
            .toLiveData()

        val inviteDescription: LiveData<String> = shoppingInfoFlowable.map { it.friendInvitationDescription ?: "" }.toLiveData()

        val isInviteVisible: LiveData<Boolean> = shoppingInfoFlowable.map { it.friendInvitationEventPageScheme != null }.toLiveData()

        /**
         * Only a logged-in user edits the profile: creators (GRIPPER or PRODUCER) use the creator
         * edit and everyone else the user edit; a guest gets the login prompt. The click is logged
         * on both paths (R8 `ActionLambda` 13).
         */
        private fun editProfile(item: String) {
            Flowables.combineLatest(isLoggedIn.executeUnitAsFlow(), profileFlowable)
                .firstOrError()
                .subscribe({ (loggedIn, profile) ->
                    if (!loggedIn) {
                        showLoginEvent.postValue(Unit)
                    } else if (profile.userType == UserType.GRIPPER || profile.userType == UserType.PRODUCER) {
                        navigator.openSellerProfile(profile.userId)
                    } else {
                        navigator.openUserProfile(profile.userId)
                    }
                }, ::handleError)
                .addTo(disposables)
            sendClickLog("profile.header", item, null)
        }

        fun onImageClick() = editProfile("my.image.edit")

        fun onNicknameClick() = editProfile("my.nickname.edit")

        /** Opens the following list of the signed-in user (R8 `ListenerDispatcher` 5). */
        fun onFollowingClick() {
            sendClickLog("profile.header", "following", null)
            profileFlowable.firstOrError()
                .subscribe({ navigator.openContact(it.userId, it.userName) }, ::handleError)
                .addTo(disposables)
        }

        fun onGradeClick() {
            sendClickLog("profile.header", "grade", null)
            navigator.openMyGrade()
        }

        fun onOrderClick() {
            sendClickLog("profile.header", "delivery", null)
            navigator.openOrderAndDelivery()
        }

        fun onCouponClick() {
            sendClickLog("profile.header", "my.coupon", null)
            navigator.openCouponList()
        }

        fun onPointClick() {
            sendClickLog("profile.header", "point", null)
            navigator.openMyPoint()
        }

        fun onReviewClick() {
            sendClickLog("profile.header", "review", null)
            navigator.openProductReviews()
        }

        fun onInquiryClick() {
            sendClickLog("profile.header", "my.inquiry", null)
            navigator.openInquiry()
        }

        fun onBoosterClick() {
            sendClickLog("list", "my_booster_list", null)
            navigator.openPurchasedBoosters()
        }

        fun onShippingClick() {
            sendClickLog("list", "shipping_management", null)
            navigator.openShippingManagement()
        }

        fun onEventClick() {
            sendClickLog("list", "event", null)
            navigator.openEvent()
        }

        /** The click is logged even when the invitation has no page and nothing opens (R8 `CancelClickListener` 18). */
        fun onInviteClick() {
            sendClickLog("list", "inviteFriend", null)
            shoppingInfoFlowable.firstOrError()
                .subscribe({ info -> info.friendInvitationEventPageScheme?.let(selneNo::handleUriString) }, ::handleError)
                .addTo(disposables)
        }

        fun onBusinessLicenseClick() = navigator.openBusinessLicense()

        fun onTermsClick() = navigator.openTermsOfService()

        fun onPrivacyClick() = navigator.openPrivacyPolicy()

        fun onYouthProtectionClick() = navigator.openYouthProtectionPolicy()

        fun onLocationPolicyClick() = navigator.openLocationPolicy()

        fun onOperationPolicyClick() = navigator.openServiceOperationPolicy()

        fun onSellerTermsClick() = navigator.openSellerTerms()

        fun onPaidServiceClick() = navigator.openTermsOfPaidService()
    }

    init {
        // Profile and shopping info load for each signed-in user id; a guest reads as an empty id
        // and loads nothing.
        getAuthUserId.execute(Unit)
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .switchMapCompletable {
                Completable.mergeArray(loadMyProfile.execute(Unit), loadShoppingInfo.execute(Unit))
            }
            .subscribeBy(onError = ::handleError)
            .addTo(disposables)

        // The counts are reloaded on every return to the screen while somebody is signed in.
        lifecycleHandle.events()
            .filter { it == Lifecycle.Event.ON_RESUME }
            .withLatestFrom(getAuthUserId.execute(Unit)) { _, userId -> userId }
            .filter { it.isNotEmpty() }
            .flatMapCompletable { loadShoppingInfo.execute(Unit).onErrorComplete() }
            .subscribe()
            .addTo(disposables)

        // A profile change made elsewhere reloads the profile; each reload finishes before the
        // next change is handled.
        profileSharedViewModel.profileChanged
            .onEach { loadMyProfile.execute(Unit).doOnError(::handleError).onErrorComplete().await() }
            .launchIn(viewModelScope)
    }
}
