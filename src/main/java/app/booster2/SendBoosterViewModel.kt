/*
 * Drives the booster-send dialog and publishes each step as a BoosterDialogState through one
 * LiveData. It loads booster products, joins them with store product details, and keeps the user's
 * chosen item in a relay. sendMessage and startBoosterShoot read that item and check purchase
 * availability with the server. They then pair the returned transaction id with the signed-in user
 * id and hand the billing flow to the shared purchase view model. Failures in these chains go
 * through handleError, which may show a toast and always ends the loading state.
 */
package app.booster2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booster3.BoosterBannerRepository
import boostermodel.CheckPurchaseAvailabilityParam
import app.booster.BoosterDialogState
import app.booster.BoosterProductListItem
import app.events.CallbackSink
import app.priority.InAppBillingLaunchArgs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.common2.setOrPostValue as updateValue
import app.analytics2.GripLogger
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.neterror.ErrorMessageConverter
import show.grip.domain.model.ContentType
import timber.log.Timber
import app.usecase.LoginRepositoryHolder
import app.usecase.TermsAgreementUseCase
import app.usecase.UserNameUseCase
import usecase.stream
import app.usecase.executeUnit
import app.viewmodel2.BaseViewModel
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay3.BehaviorRelay
import booster.domain.BoosterProductDomain
import co.dalleno.common.type.VelroToType

class SendBoosterViewModel(
    application: Application,
    private val booster: BoosterBannerRepository,
    private val errorMessageConverter: ErrorMessageConverter,
    private val updateTermsAgreement: TermsAgreementUseCase,
    private val getVelroTo: LoginRepositoryHolder,
    private val getAuthUserId: UserNameUseCase,
    private val gripLogger: GripLogger,
    private val contentId: String,
    private val contentType: ContentType,
    private val boosterPurchaseSharedViewModel: BoosterPurchaseSharedViewModel,
    private val commonBrabeLia: CallbackSink,
) : BaseViewModel(application), BaseInjector {

    /**
     * Set only by onBoosterInfoChanged, to true when the agreed terms include the paid service
     * policy; it stays false until terms arrive.
     */
    var initialized = false

    /**
     * Starts as Loading, so observers see a loading dialog before any request returns; every state
     * change in this class goes through this LiveData.
     */
    private val _state = MutableLiveData<BoosterDialogState>(BoosterDialogState.Loading)

    /**
     * Exposes the same object as uiState, typed as mutable, so outside code can also write to it.
     */
    val state: MutableLiveData<BoosterDialogState> = _state

    /**
     * Kotlin runs initializers and init blocks in source order, so this block runs before
     * boosterProducts and actionRelay are assigned; anything called from here must not read them.
     */
    init {
        loadBoosterProducts()
        boosterPurchaseSharedViewModel.startObservingPurchases()
    }

    /**
     * Stream of products from the repository, exposed through products; nothing in this class
     * subscribes to it.
     */
    val boosterProducts = booster.getBoosterProducts.stream()

    /**
     * Items sent through dispatchItem go here. sendMessage and startBoosterShoot take the latest
     * one (the selected product), or the first that arrives after they subscribe.
     */
    private val actionRelay = BehaviorRelay.create<BoosterProductListItem>()

    private fun loadBoosterProducts() {

        // Loading is posted on subscribe and only a failure is handled here; a success leaves the
        // state unchanged, so Loading stays until another step replaces it.
        booster.loadBoosterProducts.executeUnit()
            .doOnSubscribe { _state.postValue(BoosterDialogState.Loading) }
            .subscribeBy(
                onError = { throwable ->
                    handleError(throwable)
                }
            )
            .addTo(disposables)
    }

    /**
     * Queries the store for the given ids over the shared billing connection; any failure upstream
     * becomes an empty list, so the state still ends as LoadingFinish.
     */
    fun loadProductDetails(productIds: List<String>) {
        boosterPurchaseSharedViewModel.observeConnection()
            .flatMap { connection -> connection.queryProductDetails(productIds) }
            .map { result -> result.productDetailsList }
            .map { productDetails -> boosterPurchaseSharedViewModel.toBillingProducts(productDetails) }
            .onErrorReturnItem(emptyList())
            .subscribe(
                {
                    _state.postValue(BoosterDialogState.LoadingFinish)
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .addTo(disposables)
    }

    private fun showInAppBilling(launchArgs: InAppBillingLaunchArgs) {
        // If no billing result arrives within one minute, the timeout raises an error that the
        // shared view model handles like any other purchase error; the subscription lives in the
        // shared view model's disposables, not this one's.
        boosterPurchaseSharedViewModel.observeConnection()
            .flatMap { connection ->
                boosterPurchaseSharedViewModel.launchBillingFlow(connection, launchArgs)
            }
            .timeout(1L, TimeUnit.MINUTES)
            .subscribe(
                { result ->
                    boosterPurchaseSharedViewModel.processPurchases(result)
                },
                { throwable ->
                    boosterPurchaseSharedViewModel.handlePurchaseError(throwable)
                }
            )
            .addTo(boosterPurchaseSharedViewModel.disposables)
        // Posted right after subscribing, without waiting for the billing result, so the dialog
        // closes while the purchase continues in the shared view model.
        _state.postValue(BoosterDialogState.DismissDialog)
    }

    private fun handleError(throwable: Throwable) {
        // Timber.tag applies only to the next log call, which is the error logged below.
        Timber.tag("SendBoosterViewModel")
        Timber.e(throwable)
        val errorMessage = errorMessageConverter.getErrorMessage(throwable)
        // The toast appears only when the converter returns a message; the state moves to
        // LoadingFinish either way.
        errorMessage?.let(commonBrabeLia::showTopPrimaryToast)
        _state.updateValue(BoosterDialogState.LoadingFinish)
    }

    fun startPurchase(item: BoosterProductListItem, message: String, isProgressing: Boolean) {

        // isProgressing is false from sendMessage and, from startBoosterShoot, true when at least
        // one progressing booster product exists.
        val param = CheckPurchaseAvailabilityParam(
            item.storeProductId,
            contentId,
            message,
            isProgressing,
            item.type,
        )
        // The availability check yields the server's transaction id; Loading is posted once it
        // succeeds, and the value is then delivered on the main thread.
        val transactionId = booster.checkPurchaseAvailability.execute(param)
            .map { availability -> availability.transactionId }
            .doOnSuccess { _state.postValue(BoosterDialogState.Loading) }
            .observeOn(AndroidSchedulers.mainThread())
        // Takes the first signed-in user id from the stream; firstOrError fails if the stream
        // completes empty, which ends in handleError.
        val authUserId = getAuthUserId.stream().firstOrError()

        // Builds the billing launch arguments from the transaction id and the signed-in user id
        Single.zip(
            transactionId,
            authUserId,
            { transactionId: String, userId: String -> InAppBillingLaunchArgs(item.billingProduct, transactionId, userId) },
        )
            .subscribe(
                { launchArgs -> showInAppBilling(launchArgs as InAppBillingLaunchArgs) },
                { throwable ->
                    handleError(throwable)
                }
            )
            .addTo(disposables)
    }

    override fun dispatchItem(item: BoosterProductListItem) {
        // The relay keeps only the latest item, so selecting twice replaces the first choice;
        // nothing is purchased until a send reads it.
        actionRelay.accept(item)
    }

    override fun sendMessage(message: String) {
        // Always passes isProgressing false, unlike startBoosterShoot, which derives it from the
        // progressing products.
        actionRelay.firstOrError()
            .subscribe(
                { item -> startPurchase(item, message, false) },
                { throwable ->
                    handleError(throwable)
                }
            )
            .addTo(disposables)
    }

    override fun logShootEvent() {
        val gripTracker = gripLogger::logClick
        // Logs a click on the help target in the bottom area, tagged with this dialog's content id
        // and its content type code as text.
        val ah = AnalyticsEvent(
            contentId = contentId,
            pageContentType = contentType.code.toString(),
        )

        gripTracker(
            LogEvent(
                "content_booster_shoot",
                "bottom",
                "help",
                ah,
            )
        )
    }

    override fun startBoosterShoot(message: String) {

        // The first emission decides isProgressing: for example, a list of two progressing
        // products gives true and an empty list gives false.
        val progressingBoosterProducts = booster.getProgressingBoosterProducts.stream().firstOrError()
        // The zip needs both the progressing list and a selected item; if either fails,
        // handleError runs and no purchase starts.
        Single.zip(
            progressingBoosterProducts,
            actionRelay.firstOrError(),
        ) { progressing, item -> Pair(progressing, item) }
            .subscribe(
                { (progressing, item) ->
                    startPurchase(item, message, progressing.isNotEmpty())
                },
                { throwable ->
                    handleError(throwable)
                }
            ).addTo(disposables)

        // This click is logged as soon as the method runs, before the purchase chain above has any
        // result.
        val gripTracker = gripLogger::logClick
        val ah = AnalyticsEvent(
            contentId = contentId,
            pageContentType = contentType.code.toString(),
        )

        gripTracker(
            LogEvent(
                "content_booster_shoot",
                "bottom",
                "shoot_booster",
                ah,
            )
        )
    }

    /** The viewer's agreed terms, which the dialog follows (the paid service policy makes a send possible). */
    val sendBoosterUseCase = getVelroTo

    /**
     * Returns the same stream as boosterProducts under another name.
     */
    val products get() = boosterProducts

    /**
     * A getter over the same _state that state exposes.
     */
    val uiState: MutableLiveData<BoosterDialogState> get() = _state

    /** A booster send needs the paid service policy among the viewer's agreed terms. */
    fun onBoosterInfoChanged(terms: List<VelroToType>) {
        // Example: terms [PAID_SERVICE_POLICY] give true; an empty list gives false.
        initialized = terms.contains(VelroToType.PAID_SERVICE_POLICY)
        // Uses setValue, so LiveData requires this call on the main thread, unlike the postValue
        // calls elsewhere.
        _state.value = BoosterDialogState.CheckVelroTo(initialized)
    }

    fun onBoosterInfoError(throwable: Throwable) = handleError(throwable)

    fun onProductsError(throwable: Throwable) = handleError(throwable)

    /**
     * Same as dispatchItem: it stores the item as the current selection for the next send.
     */
    fun selectProduct(item: BoosterProductListItem) = dispatchItem(item)

    /** Joins the server's products with the store's products of the same ids; those the store lacks are left out. */
    fun findProduct(products: List<BoosterProductDomain>) {
        // Example: server products A, B, C with store details for A and C only give items A then
        // C, in server order, and B is dropped.
        boosterPurchaseSharedViewModel.observeConnection()
            .flatMap { connection -> connection.queryProductDetails(products.map { it.storeProductId }) }
            .map { result -> boosterPurchaseSharedViewModel.toBillingProducts(result.productDetailsList) }
            .map { billingProducts ->
                products.mapNotNull { product ->
                    billingProducts.find { it.productId == product.storeProductId }?.let {
                        // find returns the first billing product with a matching id, so a store id
                        // listed twice uses its first entry.
                        BoosterProductListItem(product.storeProductId, product.type, product.name, product.price, product.imagePath, it)
                    }
                }
            }
            .subscribe({ items -> _state.postValue(BoosterDialogState.BoosterItems(items)) }, { throwable -> handleError(throwable) })
            .addTo(disposables)
    }

}
