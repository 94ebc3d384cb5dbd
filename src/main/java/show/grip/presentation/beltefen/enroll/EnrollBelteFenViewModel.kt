/*
 * Holds the enroll form of the flash-product flow and sends it as a new product or as changes to
 * an existing one. Name recommendations come from the shared BelteFenViewModel's info and keyword
 * streams, and each one shown is logged once. The inner UiState is what the layout binds: it reads
 * the name, price, stock and loading fields here, and its submit button calls submit. The main and
 * detail images are read from BelteFenViewModel only when the form is sent. Success closes the
 * flow, and errors go to the handler built in submit.
 */
package show.grip.presentation.beltefen.enroll

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common2.asLiveDataStream
import app.convert.addToDisposables
import app.model7.RecommendedProductInfo
import app.ui.contract.MainScreenContract
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import event.Event
import io.reactivex.rxjava3.core.Observable
import show.grip.R
import show.grip.presentation.beltefen.model.BelteFenImage
import app.analytics2.GripLogger
import app.usecase.CreateBelteFenUseCase
import app.usecase.ModifyBelteFen
import app.usecase.ProductRepositoryOwner
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import recommend.RecommendItem
import show.grip.presentation.beltefen.BelteFenViewModel

/**
 * Enroll step of the flash-product flow: the product name recommendations and the error label.
 * The shared flow state lives in [belteFenViewModel]; navigation goes to [listener].
 */
class EnrollBelteFenViewModel(
    application: Application,
    private val createBelteFenUseCase: CreateBelteFenUseCase,
    private val registerBelteFenUseCase: ModifyBelteFen,
    val productRepositoryOwner: ProductRepositoryOwner,
    val errorFormatter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    val listener: NavigationListener,
    private val belteFenViewModel: BelteFenViewModel,
    private val brabeLia: CommonBrabeLiaViewModel,
) : BaseViewModel(application) {

    /**
     * Its one call comes from the image card's back action in UiState, which returns the user to
     * the capture step.
     */
    interface NavigationListener {
        fun clearPendingNavigation()
    }

    interface EnrollViewModelFactory {
        fun create(
            enrollBelteFenNavigatorViewModel: EnrollBelteFenNavigatorViewModel,
            belteFenViewModel: BelteFenViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        ): EnrollBelteFenViewModel
    }

    /**
     * Shows an error label to the user.
     */
    inner class CallbackSink {
        /**
         * Shows the label as a middle toast through the shared brabeLia view model.
         */
        fun setLabel(label: String) {
            brabeLia.showMiddleToast(label)
        }
    }

    class ResultHandlers(val viewModel: EnrollBelteFenViewModel)

    val callbackSink = CallbackSink()

    val recommendTags = MutableLiveData<List<RecommendItem>>()

    /**
     * Text of the AI recommendation, or null when there is none.
     */
    val aiTagLiveData = MutableLiveData<String?>()

    /** A product name to put into the name input. */
    val titleEvents = MutableLiveData<Event<String>>()

    /** An enrolled product's id to open; nothing posts one yet. */
    val actionEvents = MutableLiveData<Event<String>>()

    /** Editing a product already on sale (the dialog's isModify) rather than enrolling one. */
    val isEditMode: Boolean
        get() = belteFenViewModel.showOnStart

    /**
     * Only productName is LiveData, so the binding can write it directly; price and stock are
     * relays the binding gets through getItemKey and getRowKey.
     */
    val productName = MutableLiveData("")
    /**
     * Starts as "", so toLongOrNull gives null and canSubmit stays false until a number is typed,
     * unless the product is a game prize.
     */
    private val price = BehaviorRelay.createDefault("")
    private val stockCount = BehaviorRelay.createDefault("")
    private val addToCart = MutableLiveData(false)
    private val loading = MutableLiveData(false)
    /**
     * Posted on submit and on the keyboard's Done action; UiState exposes it as its secondary,
     * tertiary and input events.
     */
    private val hideKeyboardEvent = MutableLiveData<Unit>()

    /** Recommended tags already reported as shown, so each is logged once. */
    private val loggedTags = HashSet<String>()

    /**
     * Declared after the fields above because UiState's initializers add productName, loading,
     * price and stockCount as sources when it is built; placed earlier, those fields would still
     * be null.
     */
    val uiState: MainScreenContract = UiState()

    /**
     * startWithItem(Unit) lets the tags show before any info arrives, because Unit is not
     * RecommendedProductInfo and gives no AI name. Nothing is emitted until keywordSubject has a
     * value. For example, keywords ["a","b"] and an info named "X" give [AI "X", TAG "a", TAG
     * "b"].
     */
    init {
        // The content's keywords are the tag chips; the AI pick of the info request goes first.
        Observable.combineLatest(
            belteFenViewModel.infoSubject.startWithItem(Unit),
            belteFenViewModel.keywordSubject,
        ) { info, keywords ->
            val aiName = (info as? RecommendedProductInfo)?.productName
            // A keyword value that is not a list gives no tags, and elements that are not strings
            // are dropped.
            val tags = (keywords as? List<*>).orEmpty().filterIsInstance<String>()
                .map { RecommendItem(it, RecommendItem.RecommendItemState.TAG) }
            // An empty or missing AI name adds no AI item.
            if (aiName.isNullOrEmpty()) tags else listOf(RecommendItem(aiName, RecommendItem.RecommendItemState.AI)) + tags
        }
            .subscribe(recommendTags::postValue)
            .addToDisposables(disposables)
        // The AI product name fills the name input while the user has typed none.
        belteFenViewModel.infoSubject
            .subscribe { info ->
                val aiName = (info as? RecommendedProductInfo)?.productName
                // Checks the name at the moment the info arrives, so text the user typed earlier
                // is never replaced.
                if (!aiName.isNullOrEmpty() && productName.value.isNullOrEmpty()) {
                    titleEvents.postValue(Event(aiName))
                }
            }
            .addToDisposables(disposables)
    }

    /**
     * Each change reaches actionEnabled through its MediatorLiveData source.
     */
    fun onProductNameChanged(name: CharSequence) {
        productName.value = name.toString()
    }

    /** Logs once each recommended tag shown up to [lastVisibleItemPosition]. */
    fun onVisibleRangeChanged(recommendedProductTags: List<RecommendItem>, lastVisibleItemPosition: Int) {
        // Takes the first lastVisibleItemPosition + 1 tags. For example, position 2 covers indices
        // 0 to 2, and -1 (no visible item) covers none. loggedTags is keyed by text, so a repeated
        // text is logged only once.
        recommendedProductTags.take(lastVisibleItemPosition + 1).forEachIndexed { index, tag ->
            if (loggedTags.add(tag.text)) {
                // The item is the lowercased state name, so "ai" or "tag".
                gripLogger.logImpression(
                    LogEvent(
                        page = "flash_product_enroll",
                        section = "recommend",
                        item = tag.state.name.lowercase(),
                        eventLog = AnalyticsEvent(keyword = tag.text, index = index, pageContentId = belteFenViewModel.contentId),
                    )
                )
            }
        }
    }

    /**
     * Sends the form: a new product, or the changes to [BelteFenViewModel.sourceKey] in edit mode;
     * on success the flash product dialog closes, failures go to [ErrorMessageHandler].
     */
    fun submit() {
        // The name is sent trimmed.
        val name = productName.value.orEmpty().trim()
        // A stock count that is not an integer ends submit quietly, before the keyboard hides or
        // loading starts.
        val count = stockCount.value.orEmpty().toIntOrNull() ?: return
        // Read as "if game then 0 else (parsed price or return)", so a game prize is sent with
        // price 0 whatever was typed.
        val amount = if (isGame()) 0L else price.value.orEmpty().toLongOrNull() ?: return
        // Without a main image nothing is sent.
        val image = belteFenViewModel.imageSubject.value ?: return
        val detailImages = belteFenViewModel.imagesSubject.value.orEmpty()
        hideKeyboardEvent.value = Unit
        loading.value = true
        // Edit mode sends sourceKey as the product id, with local and remote image references.
        // Enrolling sends URI strings, the add-to-cart flag and sourceType as the game id.
        val request = if (isEditMode) {
            registerBelteFenUseCase.execute(
                ModifyBelteFen.Param(
                    contentId = belteFenViewModel.contentId,
                    productId = belteFenViewModel.sourceKey.orEmpty(),
                    belteFenImage = image.toImageParam(),
                    productName = name,
                    stockCount = count,
                    price = amount,
                    detailImages = detailImages.map { it.toImageParam() },
                )
            )
        } else {
            // ignoreElement drops the create result, so both branches complete the same way.
            createBelteFenUseCase.execute(
                CreateBelteFenUseCase.Param(
                    contentId = belteFenViewModel.contentId,
                    productName = name,
                    imageUri = image.uri.toString(),
                    stockCount = count,
                    price = amount,
                    addToCart = addToCart.value == true,
                    gameId = belteFenViewModel.sourceType,
                    detailImageUris = detailImages.map { it.uri.toString() },
                )
            ).ignoreElement()
        }
        // Built on each submit, and errors from either request are passed to it.
        val onError = ErrorMessageHandler(1, this, EnrollBelteFenViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0)
        // doFinally clears loading on success and on error. Success closes the flow.
        request
            .doFinally { loading.postValue(false) }
            .subscribe(belteFenViewModel::closeNavigation) { onError(it) }
            .addToDisposables(disposables)
    }

    // A game's prize (the dialog opened for a game) is enrolled without a price.
    private fun isGame() = belteFenViewModel.sourceType != null

    /**
     * Keeps both references, so an image that was never uploaded and one already stored are both
     * sent.
     */
    private fun BelteFenImage.toImageParam() = ModifyBelteFen.ImageParam(localUri, remoteUrl)

    /**
     * Name "Cap", stock "3", price "" gives false for a normal product and true for a game prize.
     * Stock "0" or a running request also gives false.
     */
    private fun canSubmit(): Boolean =
        productName.value.isNullOrBlank().not() &&
            (stockCount.value.orEmpty().toIntOrNull() ?: 0) > 0 &&
            (isGame() || price.value.orEmpty().toLongOrNull() != null) &&
            loading.value != true

    /**
     * What the enroll form binds: the name (tertiary), stock count (secondary) and price (input)
     * fields, the main image, the add-to-cart toggle and the submit button.
     */
    inner class UiState : MainScreenContract {
        /**
         * Each update ignores the value it got and reads all four fields again through canSubmit.
         * A MediatorLiveData only follows its sources while it has an active observer.
         */
        private val actionEnabled = MediatorLiveData<Boolean>().apply {
            val update = { _: Any? -> value = canSubmit() }
            addSource(productName, update)
            addSource(loading, update)
            addSource(this@EnrollBelteFenViewModel.price.asLiveDataStream(), update)
            addSource(this@EnrollBelteFenViewModel.stockCount.asLiveDataStream(), update)
        }
        /**
         * Follows the main image's URI as the imageSubject relay changes.
         */
        private val iconUri = MediatorLiveData<Uri>().apply {
            addSource(belteFenViewModel.imageSubject.map { it.uri }.asLiveDataStream()) { value = it }
        }
        /**
         * The price and stock inputs share this number input type.
         */
        private val numberInput = MutableLiveData(InputType.TYPE_CLASS_NUMBER)
        private val secondaryEvent = MediatorLiveData<Unit>().apply { addSource(hideKeyboardEvent) { value = it } }
        private val priceText = MutableLiveData<CharSequence>()
        private val stockCountText = MutableLiveData<CharSequence>()
        private val tertiaryText = MutableLiveData<String>()
        /**
         * Fixed when UiState is built, because isGame is read only once.
         */
        private val hasDetail = MutableLiveData(isGame())
        private val closeVisible = MutableLiveData(false)
        private val overlayColor = MutableLiveData<Int>()
        /**
         * Chosen once from isEditMode: confirm for an edit, submit for a new product.
         */
        private val actionText = MutableLiveData(
            resources().getString(if (isEditMode) R.string.common_confirm else R.string.flash_product_enroll_submit)
        )
        // Done on the stock count closes the keyboard; other actions keep their default handling.
        private val editorActions = { actionId: Int ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks the Done action as handled, so the keyboard hides instead
                // of running the default action.
                hideKeyboardEvent.value = Unit
                true
            } else {
                false
            }
        }
        // The name label clears the name.
        private val deleteRequests = {
            productName.value = ""
            titleEvents.value = Event("")
        }
        private val shareRequests = PublishRelay.create<Unit>()
        private val retryRequests = PublishRelay.create<Unit>()

        // Tapping the image card goes back to the capture step to change the image.
        override fun getBackAction(): Any = { listener.clearPendingNavigation() }
        /**
         * Shows the add-to-cart state, which the submit action below switches.
         */
        override fun getActionVisible(): LiveData<*> = addToCart
        /**
         * The price relay is given to the binding as its item key and is read by canSubmit and
         * submit.
         */
        override fun getItemKey(): Relay<*> = this@EnrollBelteFenViewModel.price
        /**
         * The stock relay is given to the binding as its row key, on the same terms as price.
         */
        override fun getRowKey(): Relay<*> = this@EnrollBelteFenViewModel.stockCount
        override fun getSecondaryEvent(): MediatorLiveData<*> = secondaryEvent
        override fun getIconUri(): MediatorLiveData<*> = iconUri
        /**
         * Switches addToCart, and a null value counts as false.
         */
        override fun getSubmitAction(): Any = { addToCart.value = addToCart.value != true }
        override fun getShareAction(): Any = shareRequests
        override fun getDeleteAction(): Any = deleteRequests
        /**
         * The save button is the path into submit.
         */
        override fun getSaveAction(): Any = { submit() }
        override fun getEditorAction(): Any = editorActions
        override fun getActionEnabled(): LiveData<*> = actionEnabled
        override fun getCloseVisible(): LiveData<*> = closeVisible
        override fun getHasDetail(): LiveData<*> = hasDetail
        override fun getTertiaryEvent(): LiveData<*> = hideKeyboardEvent
        override fun getRetryAction(): Any = retryRequests
        override fun getActionText(): LiveData<*> = actionText
        override fun getInputText(): LiveData<CharSequence> = priceText
        override fun getSecondaryText(): LiveData<CharSequence> = stockCountText
        override fun getTertiaryText(): LiveData<*> = tertiaryText
        override fun getInputEvent(): LiveData<*> = hideKeyboardEvent
        override fun getSecondaryInputType(): LiveData<*> = numberInput
        override fun getOverlayColor(): LiveData<*> = overlayColor
        override fun getInputType(): LiveData<*> = numberInput
        /**
         * Closing the form closes the whole flash-product flow.
         */
        override fun onClose() = belteFenViewModel.closeNavigation()
    }

    /**
     * Used when UiState is built to resolve the action button's text.
     */
    fun resources(): Resources = getApplication<Application>().resources
}
