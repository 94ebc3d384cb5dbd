/*
 * Loads one user's store into LiveData states for the screen. Creating the view model starts load,
 * which turns the loading footer on. It fetches the profile, the profile home and the viewer's id
 * one after another, then builds the row lists and sets header, banner, page and list state. A
 * failure skips every state update and sends a toast message instead, and the footer is turned off
 * on every outcome. The factory makes one view model per store owner's userId.
 */
package show.grip.presentation.userstore

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.navigation.UserActionViewModel
import app.profile.usecase.GetProfileHome
import app.profile.usecase.GetProfileV2
import app.viewmodel2.BaseViewModel
import binder.ReplayItem
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import item.LiveItem
import item.MoreItem
import item.ProductItem
import item.ReviewItem
import item.StoreCategoryItem
import item.StoreEmptyItem
import item.StoreNoticeItem
import item.StoreProfileItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import livedata.SingleLiveEvent
import androidx.navigation.NavDirections
import show.grip.domain.model.ContentType
import show.grip.presentation.userpage.UserPageSharedViewModel
import usecase.GetAuthUserId

/** Makes the user store screen's view model for one user's store. */
interface UserStoreViewModelFactory {
    /**
     * The application and the use cases the constructor also needs are not parameters here, so an
     * implementation has to supply them itself.
     */
    fun create(
        navigator: UserStoreNavigatorViewModel,
        userActionViewModel: UserActionViewModel,
        userPageSharedViewModel: UserPageSharedViewModel,
        userStoreSharedViewModel: UserStoreSharedViewModel,
        commonToastViewModel: CommonBrabeLiaViewModel,
        lifecycleHandle: LifecycleHandle,
        userId: String,
    ): UserStoreScreenViewModel
}

/**
 * The user store screen: the store's owner, notice and category, its lives, products, reviews and replays,
 * from the same profile and profile-home calls as the profile page ([GetProfileV2], [GetProfileHome]).
 */
class UserStoreScreenViewModel(
    application: Application,
    private val getProfile: GetProfileV2,
    private val getProfileHome: GetProfileHome,
    private val getAuthUserId: GetAuthUserId,
    private val messageMapper: ThrowableMessageMapper,
    val navigator: UserStoreNavigatorViewModel,
    val userActionViewModel: UserActionViewModel,
    val userPageSharedViewModel: UserPageSharedViewModel,
    val userStoreSharedViewModel: UserStoreSharedViewModel,
    val commonToastViewModel: CommonBrabeLiaViewModel,
    val lifecycleHandle: LifecycleHandle,
    val userId: String,
) : BaseViewModel(application) {
    /** The rows of the store's lists. */
    data class UiState(
        val store: List<Any>,
        val lives: List<Any>,
        val products: List<Any>,
        val reviews: List<Any>,
        val replays: List<Any>,
    )

    /** The store's pages (its products): whose store, and whether it is the viewer's own. */
    data class PageState(val userId: String, val storeId: String, val isCurrentUser: Boolean)

    /**
     * These states are exposed as LiveData but created as MutableLiveData, and load casts them
     * back to set values, so each initializer must stay a MutableLiveData or those casts fail.
     */
    val uiState: LiveData<UiState> = MutableLiveData()
    val pageState: LiveData<PageState> = MutableLiveData()
    /** The store's name. */
    val headerState: LiveData<String> = MutableLiveData()
    /** True while the store loads. */
    val footerState: LiveData<Boolean> = MutableLiveData(false)
    /** The store's coupon banner text; null when it has none. */
    val bannerState: LiveData<String?> = MutableLiveData(null)

    val signInResultEvent = SingleLiveEvent<Any>()
    /**
     * Carries the mapped error message when load fails.
     */
    val toastEvent = SingleLiveEvent<String>()
    val navigatorEvent = SingleLiveEvent<NavDirections>()
    val profileEvent = SingleLiveEvent<NavDirections>()
    val cartEvent = SingleLiveEvent<NavDirections>()
    val pointEvent = SingleLiveEvent<NavDirections>()
    val orderEvent = SingleLiveEvent<NavDirections>()

    /**
     * Loading starts as the view model is made, so the first observer of footerState already sees
     * true.
     */
    init {
        load()
    }

    /**
     * Each call starts a new coroutine in viewModelScope, so loading stops when the view model is
     * cleared.
     */
    fun load() {
        (footerState as MutableLiveData).value = true
        viewModelScope.launch {
            try {
                val profile = getProfile(userId)
                val home = getProfileHome(userId)
                // awaitFirst takes the first id the source emits; a source that completes empty
                // throws, which lands in the catch below like any other failure.
                val viewerId = getAuthUserId().awaitFirst()
                // Row order is fixed: the profile row always comes first, then the notice when
                // there is a story, the category when it is not empty, and the empty message when
                // there is one.
                val store = buildList<Any> {
                    add(StoreProfileItem(profile.userId, profile.userName, profile.followerCount, profile.bio))
                    home.story?.let { add(StoreNoticeItem(it.storyId, it.content)) }
                    if (profile.mainProductCategory.isNotEmpty()) add(StoreCategoryItem(profile.mainProductCategory))
                    home.emptyMessage?.let { add(StoreEmptyItem(it)) }
                }
                // A missing live section gives no contents. With a live count of 5 and 3 contents,
                // moreLives is 2 and the lives row ends with MoreItem(2); a missing count, or one
                // no larger than the contents, adds nothing.
                val contents = home.live?.contents.orEmpty()
                // Lives and replays split the same contents by type, so contents of any other type
                // appear in neither list.
                val lives = contents.filter { it.contentType == ContentType.VIDEO_LIVE }.map { LiveItem(it.contentId, it.title) }
                val replays = contents.filter { it.contentType == ContentType.VIDEO_LIVE_VOD }.map { ReplayItem(it.contentId, it.title) }
                val products = home.product?.products.orEmpty().map { ProductItem(it.productId, it.title, it.price) }
                // The reviews list has at most one row, and it is empty when the seller has no
                // reviews.
                val reviews = profile.sellerReview.takeUnless { it.hasNoReviews }
                    ?.let { listOf(ReviewItem(it.reviewCount, it.roundedAverage)) }.orEmpty()
                // A row ends with a "more" cell when the store has more lives than the home shows.
                val moreLives = (home.live?.count ?: 0) - contents.size
                (headerState as MutableLiveData).value = profile.userName
                (bannerState as MutableLiveData).value = home.coupon?.title
                (pageState as MutableLiveData).value = PageState(userId, userId, viewerId == userId)
                (uiState as MutableLiveData).value = UiState(
                    store,
                    if (moreLives > 0) lives + MoreItem(moreLives) else lives,
                    products,
                    reviews,
                    replays,
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared view model ends the coroutine without
                // a toast.
                if (e is CancellationException) throw e
                toastEvent.value = messageMapper.toMessage(e)
            } finally {
                // Runs after success, failure and cancellation alike, so the footer never stays in
                // its loading state.
                footerState.value = false
            }
        }
    }
}
