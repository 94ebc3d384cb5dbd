package show.grip.presentation.story.product

import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.lifecycle.toLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import async.suspendCompletable

import auth.Token

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import com.jakewharton.rxrelay2.PublishRelay

import contract.CartCountViewModel
import contract.WebPageViewModel

import deeplink.SchemeHandlerViewModel
import app.scheme.viewmodel.SelneNo

import device.Device

import app.neterror.ErrorMessageConverter

import extensions.getOrSet
import app.convert.toSingle
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import kotlin.time.Duration.Companion.days

import livedata.SingleLiveEvent

import navigation.NavigationRequest

import popup.PopupRequest

import app.main.navigation.InAppReviewHandler

import ui.widget.LifecycleTransformer

import scheme.ParseScheme

import functional.adapters.Sharer

import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

import timber.log.Timber

import app.events.CallbackSink

import usecase.GetAuthUserId
import app.usecase.GetShoppingCountUseCase as GetCartCount
import usecase.GetCartWebDestination
import usecase.GetStoryProductsWebDestination
import usecase.GetWebDestination
import usecase.IsContentsPlayerOpened
import usecase.ParseWebCallbackData
import usecase.SetSmsAuth
import usecase.single

import webflow.KakaoLinkParamToKakaoLinkTemplate
import app.dialog3.WebFlowManager
import webflow.WebFlowViewModel

class StoryProductViewModel(
    application: Application,
    val getAuthUserId: GetAuthUserId,
    val getStoryProductsWebDestination: GetStoryProductsWebDestination,
    val getCartWebDestination: GetCartWebDestination,
    val getWebDestination: GetWebDestination,
    val getCartCount: GetCartCount,
    val parseWebCallbackData: ParseWebCallbackData,
    val parseScheme: ParseScheme,
    val webFlowManager: WebFlowManager,
    val errorMessageConverter: ErrorMessageConverter,
    val kakaoLinkParamToKakaoLinkTemplate: KakaoLinkParamToKakaoLinkTemplate,
    val sharer: Sharer,
    val setSmsAuth: SetSmsAuth,
    val isContentsPlayerOpened: IsContentsPlayerOpened,
    val token: Token,
    val device: Device,
    val selneNo: SelneNo,
    val inAppReviewHandler: InAppReviewHandler,
    val commonBrabeLia: CallbackSink,
    val navigator: WebFlowDialogContract.Navigator,
    val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    val storyId: String,
    val displayIndex: Int,
    val referrer: Referrer,
) : WebFlowViewModel(application, device) {
    companion object {
        @JvmField
        val CACHE_DURATION_MILLIS: Long = 1.days.inWholeMilliseconds
        const val DEFAULT_INDEX = 0

        /**
         * Builds padded text with only the number in bold. For example, with a label of "Cart" and
         * a count of 12 the result is "     Cart 12     ", and the bold span covers just "12".
         */
        fun buildCountText(
            application: Application,
            descRes: Int,
            count: Long,
        ): SpannedString {
            return SpannableStringBuilder().apply {
                append("     ")
                append(application.getString(descRes))
                append(" ")
                val startIndex = length
                append(count.toString())
                val endIndex = length
                // INCLUSIVE_EXCLUSIVE extends the bold to text inserted at the start of the number
                // but not at its end. The builder is frozen into a SpannedString right after, so
                // no further inserts happen.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("     ")
            }.let { SpannedString(it) }
        }
    }

    interface Factory {
        /**
         * Takes a Referrer.Story, which is narrower than the Referrer type stored by the
         * constructor.
         */
        fun create(
            popupHandler: SchemeHandlerViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonToastViewModel: CommonBrabeLiaViewModel,
            webFlowDialogViewModel: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            storyId: String,
            displayIndex: Int,
            referrer: Referrer.Story,
        ): StoryProductViewModel
    }

    var currentTitle: String? = null

    // Ids survive process death through the saved state
    val groupId: Long = savedStateHandle.getOrSet("groupId", System.nanoTime())

    /**
     * System.nanoTime() is used only when no saved value exists, so a recreated ViewModel reuses
     * the same node id and re-attaches to the same node.
     */
    val nodeId: Long = savedStateHandle.getOrSet("nodeId", System.nanoTime())
    /**
     * Declared after groupId and nodeId because attach needs both ids; the three inner stream
     * objects below read webFlowState in their init blocks, so it must exist first.
     */
    val webFlowState = webFlowManager.attach(groupId, nodeId, true)

    val closeEvent = SingleLiveEvent<Any>()
    val refreshEvent = SingleLiveEvent<Any>()
    val popupEvent = SingleLiveEvent<PopupRequest>()
    val navigationEvent = SingleLiveEvent<NavigationRequest>()

    /**
     * tertiary must be created before secondary and primary: both of their init blocks route web
     * callbacks to tertiary, which would still be null if the declaration order changed.
     */
    val tertiary = CartBadge()
    /**
     * cartBadge and tertiary refer to the same instance.
     */
    val cartBadge = tertiary

    val secondary = ProductActionStreams()

    val primary = ProductStreams()

    /**
     * Logs the error and shows the converted message as a toast. Every stream that uses this
     * handler ends after its first error.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("ProductListAndCartVM")
        Timber.e(throwable)

        commonBrabeLia.showTopPrimaryToast(
            errorMessageConverter.getErrorMessage(throwable)
        )
    }

    inner class ProductStreams : WebPageViewModel {
        override val titleRelay: PublishRelay<String> = PublishRelay.create()
        override val urlRelay: PublishRelay<String> = PublishRelay.create()
        override val webCallbackRelay: PublishRelay<String> = PublishRelay.create()

        override val finishEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
        override val reloadEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
        override val contentsPlayerOpened: SingleLiveEvent<Boolean> = SingleLiveEvent()
        override val javaScriptFuncEvent: SingleLiveEvent<JavaScriptFuncType.Call> = SingleLiveEvent()
        override val webDestination: MutableLiveData<WebDestination> = MutableLiveData()

        init {
            webFlowState.finish
                .subscribe(finishEvent::postValue)
                .addTo(compositeDisposable)

            isContentsPlayerOpened.single()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(compositeDisposable)

            // Both URLs from the page and openUrl requests from the web flow node feed the same
            // stream. That stream drives both destination resolution and the scheme receiver.
            val uris = Observable.merge(
                urlRelay.map(Uri::parse),
                webFlowState.openUrl.map { Uri.parse(it.url) },
            )

            // The token is refreshed before the user id is read. If the refresh fails, no
            // destination is fetched and the error goes to handleError.
            val initialDestination = suspendCompletable { token.refresh() }
                .andThen(getAuthUserId.single())
                .flatMap { getStoryProductsWebDestination.single(storyId) }

            // concatMapSingle keeps the order of incoming URIs. Schemes that parse to null are
            // dropped rather than resolved.
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it != null }
                .map { it!! }
                .concatMapSingle { getWebDestination.single(it) }

            // Whichever destination arrives first is shown
            Single.ambArray(schemeDestinations.toSingle(), initialDestination)
                .subscribe(webDestination::postValue, this@StoryProductViewModel::handleError)
                .addTo(compositeDisposable)

            // Every URI, including the ones resolved into a destination above, is also forwarded
            // to the scheme receiver in arrival order.
            uris
                .concatMapMaybe { Maybe.just(it) }
                .subscribe(selneNo::handleUri, this@StoryProductViewModel::handleError)
                .addTo(compositeDisposable)

            // Callbacks are parsed in order, and an empty Maybe skips that callback. All parsed
            // data is sent through tertiary to the shared web flow node.
            webCallbackRelay
                .concatMapMaybe(parseWebCallbackData::maybe)
                .subscribe(
                    tertiary::handleWebCallbackData,
                    this@StoryProductViewModel::handleError
                )
                .addTo(compositeDisposable)

            // primary, secondary and the node title stream all write currentTitle, so the last
            // title received wins.
            titleRelay
                .subscribe { currentTitle = it }
                .addTo(compositeDisposable)
        }
    }

    inner class ProductActionStreams : WebPageViewModel {
        override val titleRelay: PublishRelay<String> = PublishRelay.create()
        override val urlRelay: PublishRelay<String> = PublishRelay.create()
        override val webCallbackRelay: PublishRelay<String> = PublishRelay.create()

        override val finishEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
        override val reloadEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
        override val contentsPlayerOpened: SingleLiveEvent<Boolean> = SingleLiveEvent()
        override val javaScriptFuncEvent: SingleLiveEvent<JavaScriptFuncType.Call> = SingleLiveEvent()
        override val webDestination: MutableLiveData<WebDestination> = MutableLiveData()

        init {
            val node = webFlowState
            node.finish
                .subscribe(finishEvent::postValue)
                .addTo(compositeDisposable)

            // Only secondary reacts to openCart. The LifecycleTransformer gates the navigation to
            // the RESUMED state so it is not attempted while the screen is in the background.
            node.openCart
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.navigateToWebFlowDialog(it) }
                .addTo(compositeDisposable)

            isContentsPlayerOpened.single()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(compositeDisposable)

            val uris = Observable.merge(
                urlRelay.map(Uri::parse),
                webFlowState.openUrl.map { Uri.parse(it.url) },
            )

            // This mirrors primary's setup but starts from the cart destination instead of the
            // story products.
            val initialDestination = suspendCompletable { token.refresh() }
                .andThen(getAuthUserId.single())
                .flatMap { getCartWebDestination.single() }

            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it != null }
                .map { it!! }
                .concatMapSingle { getWebDestination.single(it) }

            // Whichever destination arrives first is shown
            Single.ambArray(schemeDestinations.toSingle(), initialDestination)
                .subscribe(webDestination::postValue, this@StoryProductViewModel::handleError)
                .addTo(compositeDisposable)

            uris
                .concatMapMaybe { Maybe.just(it) }
                .subscribe(selneNo::handleUri, this@StoryProductViewModel::handleError)
                .addTo(compositeDisposable)

            webCallbackRelay
                .concatMapMaybe { parseWebCallbackData.maybe(it) }
                .subscribe(
                    tertiary::handleWebCallbackData,
                    this@StoryProductViewModel::handleError
                )
                .addTo(compositeDisposable)

            titleRelay
                .subscribe { currentTitle = it }
                .addTo(compositeDisposable)
        }
    }

    inner class CartBadge : CartCountViewModel {
        override val cartCountLiveData: PublishRelay<Int> = PublishRelay.create()
        override val cartCount: PublishRelay<Any> = PublishRelay.create()
        /**
         * Starts at 0 so observers have a value before the first fetch completes.
         */
        override val cartCount2: MutableLiveData<Int> = MutableLiveData(0)
        override val cartCountText: LiveData<String>

        init {
            cartCountText = (getCartCount.single().map { it.toString() }).toLiveData()

            val node = webFlowState

            // Every node event in this block passes through the same RESUMED gate, so UI actions
            // such as toasts, dialogs and navigation are tied to the screen being in the
            // foreground.
            node.toast
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { commonBrabeLia.showTopPrimaryToast(it) }
                .addTo(compositeDisposable)

            node.share
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { sharer.share(kakaoLinkParamToKakaoLinkTemplate.convert(it)) }
                .addTo(compositeDisposable)

            node.close
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(compositeDisposable)

            node.popup
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { popupEvent.postValue(it) }
                .addTo(compositeDisposable)

            node.openProfile
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::navigateToUserPageFragment)
                .addTo(compositeDisposable)

            node.navigate
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigationEvent.postValue(it) }
                .addTo(compositeDisposable)

            node.cartCount
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { cartCountLiveData.accept(it) }
                .addTo(compositeDisposable)

            node.title
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { currentTitle = it }
                .addTo(compositeDisposable)

            node.refresh
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { refreshEvent.postValue(it) }
                .addTo(compositeDisposable)

            // Replies with the token value current at the time of the request, not a cached one.
            node.requestToken
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { node.sendToken(token.get()) }
                .addTo(compositeDisposable)

            node.inAppReview
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { inAppReviewHandler.requestReview() }
                .addTo(compositeDisposable)

            // concatMapCompletable runs logouts one after another, so a second clear waits for the
            // first to finish.
            node.logout
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { token.clear() }
                .subscribe()
                .addTo(compositeDisposable)

            node.openWebDialog
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.navigateToWebFlowDialog(it) }
                .addTo(compositeDisposable)

            node.openMyHistory
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::navigateToMyHistoryFragment)
                .addTo(compositeDisposable)

            // A cart change only triggers the cartCount relay, which in turn refetches the actual
            // count below.
            node.cartChanged
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { tertiary.cartCount.accept(it) }
                .addTo(compositeDisposable)

            // flatMapCompletable lets several SMS auth calls run at the same time.
            node.smsAuth
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable(setSmsAuth::completable)
                .subscribe()
                .addTo(compositeDisposable)

            node.requestReferrer
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { node.sendReferrer(referrer) }
                .addTo(compositeDisposable)

            node.openScheme
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { selneNo.onReceived(it) }
                .addTo(compositeDisposable)

            // Each trigger starts a new fetch whose disposable is added to the composite. Results
            // flow into cartCountLiveData and from there into cartCount2.
            cartCount
                .subscribe {
                    getCartCount.single()
                        .subscribe(
                            tertiary.cartCountLiveData::accept,
                            this@StoryProductViewModel::handleError
                        )
                        .addTo(compositeDisposable)
                }
                .addTo(compositeDisposable)

            // postValue is used so counts emitted off the main thread can still reach LiveData
            // observers.
            cartCountLiveData
                .subscribe(cartCount2::postValue)
                .addTo(compositeDisposable)
        }

        /**
         * Callback data is always routed to this ViewModel's own group and node.
         */
        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            webFlowManager.sendWebCallbackData(groupId, nodeId, webCallbackData)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Detaches with the same groupId and nodeId passed to attach, so these ids must not be
        // changed after construction.
        webFlowManager.detach(groupId, nodeId)
    }
}
