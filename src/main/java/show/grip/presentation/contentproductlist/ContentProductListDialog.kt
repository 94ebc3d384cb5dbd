/*
 * Backs a half-height web dialog for one live's product list. It extends the web-flow dialog view
 * model and hands it a destination built from liveId and initPage, plus a fixed title resource.
 * Its header text comes from an inner binding model, which turns a stream of the live's products
 * into a bold, colored title followed by the product count and exposes it as LiveData. The same
 * binding model passes flash-product create and modify events from this dialog's web-flow node to
 * the shared BelteFen view model, and only while the lifecycle is resumed. These streams start the
 * first time viewBindingModel is read, and their subscriptions are held in disposables.
 */
package show.grip.presentation.contentproductlist

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver2
import device.DeviceInfo
import app.common2.appendColored as setPartSpan
import app.main.navigation.InAppReviewHandler
import invite.usecase.CreateInviteOneLinkUrl
import io.reactivex.rxjava3.kotlin.addTo
import app.feed.argument.ArgumentStore
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import app.ui.contract.WebScreenState
import functional.adapters.Sharer
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.dialog.WebFlowDialogContract
import app.events.CallbackSink
import app.usecase.Content2
import usecase.GetGalnoToProductsWebDestinationFactory
import app.usecase.GetLiveDetail
import app.usecase.LiveProductCombiner
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserNameUseCase as ScopeUpdateScope
import app.usecase.UserByAddressUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebUrlFlowUseCase
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import app.model7.GalnoTo
import app.model7.Live
import livedata.SingleLiveEvent as ObservableValue

/**
 * Most parameters pass straight through to WebFlowDialogViewModel; only getGalnoTo, getLive,
 * belteFenSharedViewModel, liveId, useGalnoToSource and isOwner are kept as properties here. The
 * web destination is made once, at construction, by
 * getGalnoToProductsWebDestinationFactory.create(liveId, initPage). The same string resource id
 * serves as both the dialog title and the header title inside buildCountText.
 */
class ContentProductListDialog(
    application: Application,
    getAuthUserId: ScopeUpdateScope,
    getGalnoToProductsWebDestinationFactory: GetGalnoToProductsWebDestinationFactory,
    private val getGalnoTo: GetLiveDetail,
    private val getLive: LiveProductCombiner,
    isLoggedIn: LoginStatusUseCase,
    getWebDestination: WebUrlFlowUseCase,
    parseScheme: DeepLinkResolver2,
    webFlowManager: WebFlowManager,
    parseWebCallbackData: WebCallbackDispatcher,
    updateUserAddress: UserByAddressUseCase,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    sharer: Sharer,
    setSmsAuth: LoginStateUseCase,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: Content2,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: ArgumentStore,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    commonBrabeLia: CallbackSink,
    navigator: WebFlowDialogContract.Navigator,
    private val belteFenSharedViewModel: BelteFenSharedViewModel,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val liveId: String,
    initPage: String?,
    private val useGalnoToSource: Boolean,
    private val isOwner: Boolean
) : WebFlowDialogViewModel(
    application = application,
    getAuthUserId = getAuthUserId,
    isLoggedIn = isLoggedIn,
    getWebDestination = getWebDestination,
    parseScheme = parseScheme,
    webFlowManager = webFlowManager,
    parseWebCallbackData = parseWebCallbackData,
    updateUserAddress = updateUserAddress,
    buttonTypeToClickJavascriptFuncType = buttonTypeToClickJavascriptFuncType,
    kakaoLinkParamToKakaoLinkTemplate = kakaoLinkParamToKakaoLinkTemplate,
    sharer = sharer,
    setSmsAuth = setSmsAuth,
    createInviteOneLinkUrl = createInviteOneLinkUrl,
    isContentsPlayerOpened = isContentsPlayerOpened,
    token = token,
    device = device,
    navigationArgument = navigationArgument,
    getWebDestinationUseCase = getGalnoToProductsWebDestinationFactory.create(liveId, initPage),
    selneNo = selneNo,
    inAppReviewHandler = inAppReviewHandler,
    commonBrabeLia = commonBrabeLia,
    navigator = navigator,
    lifecycleHandle = lifecycleHandle,
    savedStateHandle = savedStateHandle,
    argId = null,
    title = application.getString(2132018407),
    scaleType = DialogScaleType.Half,
    titleVisible = true
) {

    // Created on first access rather than at construction, so the count source and the web-flow
    // subscriptions are not set up until the binding model is first requested.
    // The web page's events of this dialog's node in the web flow (flash product create/modify).
    private val webFlowEvents get() = flowNode

    /** What the dialog is asked to do: show a message, start the in-app review, close. */
    val viewAction = ObservableValue<ViewActionForContentProductDialog>()

    // A closed set of view actions, so a when over viewAction can be exhaustive without an else
    // branch; TopMessage is the only one that carries data.
    sealed interface ViewActionForContentProductDialog {
        class TopMessage(val message: String) : ViewActionForContentProductDialog
        object InitInAppReview : ViewActionForContentProductDialog
        object Dismiss : ViewActionForContentProductDialog
    }

    private val countViewModel: ContentProductCountViewModel by lazy {
        ContentProductCountViewModel()
    }

    // Returns the one lazily made instance on every read, so the first read runs its init block
    // and starts the count stream and subscriptions, and later reads reuse them.
    override val viewBindingModel: WebScreenState get() {
        return countViewModel
    }

    // Creates a dialog from per-screen view models, a lifecycle handle and saved state, together
    // with the live's id, an optional start page and the two flags.
    interface ContentProductListDialogFactory {
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: WebFlowDialogNavigatorViewModel,
            belteFenSharedViewModel: BelteFenSharedViewModel,
            lifecycleOwner: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            liveId: String,
            initPage: String?,
            useGalnoToSource: Boolean,
            isOwner: Boolean
        ): ContentProductListDialog
    }

    // As an inner class it reads liveId, useGalnoToSource, both use cases and
    // belteFenSharedViewModel straight from the enclosing dialog, and all of its work happens in
    // init, so constructing it wires everything at once.
    private inner class ContentProductCountViewModel : ViewBindingModel() {
        private val countText: LiveData<CharSequence>

        init {
            // useGalnoToSource chooses where the product count comes from. Both branches map the
            // total count of the feed's flash products through the same text builder, so the
            // dialog header looks the same either way.
            val countTextSource = if (useGalnoToSource) {
                // Each emission from either use case is rebuilt into a fresh
                // SpannableStringBuilder; for example, a products list of 3 yields the title, two
                // spaces and 3.
                getGalnoTo.invoke(liveId)
                    .map {
                        buildCountText(it.getFeedsFlashProducts().getTotalCount().toLong())
                    }
            } else {
                getLive.invoke(liveId)
                    .map {
                        buildCountText(it.getFeedsFlashProducts().getTotalCount().toLong())
                    }
            }
            // cast widens the SpannableStringBuilder stream to CharSequence so it fits
            // LiveData<CharSequence>, and toLiveData subscribes to the stream only while the
            // LiveData has active observers.
            countText = (countTextSource.cast(CharSequence::class.java)).toLiveData()

            // Web flow events are only forwarded while the screen is resumed
            webFlowEvents.editFlashCreateSubject
                .compose(
                    LifecycleTransformer(
                        lifecycleHandle = lifecycleHandle,
                        state = Lifecycle.State.RESUMED
                    )
                )
                .subscribe {
                    // Every create event that passes the RESUMED gate is pushed into the shared
                    // view model's subject, so other screens holding that view model receive it;
                    // the subscription is disposed along with disposables.
                    belteFenSharedViewModel.editFlashCreateSubject.onNext(it)
                }
                .addTo(disposables)
            // The same relay for modify events, kept as its own subscription so each subject is
            // gated and disposed separately.
            webFlowEvents.editFlashModifySubject
                .compose(
                    LifecycleTransformer(
                        lifecycleHandle = lifecycleHandle,
                        state = Lifecycle.State.RESUMED
                    )
                )
                .subscribe {
                    belteFenSharedViewModel.editFlashModifySubject.onNext(it)
                }
                .addTo(disposables)
        }

        /**
         * Hands the binding the single LiveData built in init; it is never reassigned, so
         * observers keep getting updates from the same source.
         */
        override fun getMessage(): LiveData<CharSequence> {
            return countText
        }

        // Bold, colored title followed by the product count
        fun buildCountText(count: Long): SpannableStringBuilder {
            // Both spans start at the builder's length before the title is appended, which is 0 on
            // a fresh builder, and end at its length right after, so they cover exactly the title:
            // for a 6-character title, bold and color both span [0, 6). SPAN_INCLUSIVE_EXCLUSIVE
            // keeps text appended after the title outside both spans, so the spaces and the count
            // are neither bold nor in the title color.
            return SpannableStringBuilder().run {
                val color = ContextCompat.getColor(getApplication<Application>(), 2131100449)

                val colorSpace = ForegroundColorSpan(color)

                val startIndex = this.length

                val boldSpace = StyleSpan(Typeface.BOLD)
                // Reads the same length as startIndex because nothing is appended between them.
                val startIndex2 = length
                this.append(getApplication<Application>().getString(2132018407))
                this.setSpan(
                    boldSpace,
                    startIndex2,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                this.setSpan(
                    colorSpace,
                    startIndex,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Two plain spaces separate the title from the count and carry no span of their
                // own.
                this.append("  ")
                // The count string goes to setPartSpan with its own color resource id, so its
                // color is set apart from the title's.
                this.setPartSpan(
                    getApplication<Application>(),
                    2131101105,
                    count.toString()
                )

                // run returns the builder itself, spans included, which is what the map calls
                // emit.
                this
            }
        }
    }
}

// The live's current product list, whose size the header counts.
private fun GalnoTo.getFeedsFlashProducts() = products
/**
 * Used by the branch that reads from getLive; both extensions return the products list, so the two
 * branches count the same way.
 */
private fun Live.getFeedsFlashProducts() = products
/**
 * Counts every element regardless of type, so an empty list gives 0 and the header shows the title
 * followed by 0.
 */
private fun List<*>.getTotalCount() = size
