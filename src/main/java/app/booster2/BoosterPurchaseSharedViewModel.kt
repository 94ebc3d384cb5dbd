package app.booster2

import android.app.Application
import app.billing.BillingConnectionListener
import app.billing.BillingManager
import app.booster3.BoosterBannerRepository
import app.priority.InAppBillingLaunchArgs
import app.priority.InAppBillingProduct
import app.priority.InAppBillingPurchase
import app.priority.InAppBillingThrowable
import app.priority.PurchaseState
import app.viewmodel2.BaseViewModel
import billing.consume.ConnectionHolder
import booster.domain.BoosterResult
import booster.domain.BoosterTransactionState
import booster.usecases.BannerUpdater
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * The activity's booster purchases over the app's Play Billing wrapper ([BillingManager]): it connects to the store,
 * queries product details, hands a purchase launch to the activity's [BoosterNavigator], and confirms each purchase
 * the store reports with the grip server before consuming it. Without a store (or without a navigator) every launch
 * ends in an error: nothing is paid.
 */
class BoosterPurchaseSharedViewModel(
    application: Application,
    val booster: BoosterBannerRepository,
) : BaseViewModel(application) {

    /** The activity side that shows the store's purchase screen. */
    interface BoosterNavigator {
        fun url(connection: ConnectionHolder, launchArgs: InAppBillingLaunchArgs)
    }

    var navigator: BoosterNavigator? = null

    val billingManager = BillingManager(application)

    private val purchases = PublishRelay.create<List<InAppBillingPurchase>>()

    /** The store's purchase lists (from the purchase screen) go to [launchBillingFlow]'s callers. */
    fun startObservingPurchases() {
        billingManager.onPurchasesLoaded = purchases::accept
    }

    /** A connected store session; the store's setup error as an [InAppBillingThrowable]. */
    fun observeConnection(): Single<ConnectionHolder> = Single.create { emitter ->
        if (billingManager.billingClient.connectionState == BillingClient.ConnectionState.CLOSED) {
            billingManager.billingClient = billingManager.buildBillingClient(billingManager.context)
        }
        billingManager.billingClient.startConnection(
            BillingConnectionListener(billingManager, { emitter.tryOnError(InAppBillingThrowable(it)) }) {
                emitter.onSuccess(ConnectionHolder(this))
            }
        )
    }

    fun toBillingProducts(productDetails: List<ProductDetails>): List<InAppBillingProduct> =
        productDetails.map(::InAppBillingProduct)

    /** Shows the store's purchase screen for the product; answers the purchases the store then reports. */
    fun launchBillingFlow(connection: ConnectionHolder, launchArgs: InAppBillingLaunchArgs): Single<List<InAppBillingPurchase>> =
        Single.defer {
            val navigator = navigator ?: return@defer Single.error(IllegalStateException("No store screen to launch"))
            purchases.firstOrError().doOnSubscribe { navigator.url(connection, launchArgs) }
        }

    /**
     * Each bought product is confirmed with the grip server (its transaction); once the server's answer is final (or
     * failed), it is consumed in the store and leaves the products in progress, as R8's `CoverImageReference` does.
     */
    fun processPurchases(result: List<InAppBillingPurchase>) {
        result.filter { it.state == PurchaseState.PURCHASED }.forEach { purchase ->
            val transactionId = purchase.purchase.accountIdentifiers?.obfuscatedProfileId ?: return@forEach
            booster.bannerUpdater.execute(BannerUpdater.Param(transactionId, purchase.token, ArrayList(purchase.productIds)))
                .filter { answer ->
                    answer is BoosterResult.Failed || (answer as BoosterResult.ResultDomain).boosterTransaction.state in FINAL_STATES
                }
                .flatMapCompletable { answer ->
                    consume(purchase).andThen(booster.boosterByProductIdsUseCase.execute(answer.productIds))
                }
                .subscribe({}, ::handlePurchaseError)
                .addTo(disposables)
        }
    }

    private fun consume(purchase: InAppBillingPurchase): Completable =
        observeConnection().flatMapCompletable { connection ->
            Completable.create { emitter ->
                connection.connection.handler.consumeWithRetry(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build(),
                    { emitter.onComplete() },
                    { emitter.tryOnError(InAppBillingThrowable(it)) },
                    0,
                )
            }
        }

    fun handlePurchaseError(throwable: Throwable) {
        Timber.tag("BoosterPurchaseSharedViewModel")
        Timber.e("purchase error : $throwable")
    }

    private companion object {
        val FINAL_STATES = setOf(
            BoosterTransactionState.COMPLETE, BoosterTransactionState.CONFIRMED, BoosterTransactionState.REFUNDED, BoosterTransactionState.ERROR,
        )
    }
}

/** The store's details of the given in-app products. */
class ProductDetailsResult(val productDetailsList: List<ProductDetails>)

fun ConnectionHolder.queryProductDetails(productIds: List<String>): Single<ProductDetailsResult> = Single.create { emitter ->
    val params = QueryProductDetailsParams.newBuilder().setProductList(
        productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
    ).build()
    connection.store.queryProductDetails(
        params,
        { products -> emitter.onSuccess(ProductDetailsResult(products.map { it.productDetails })) },
        { emitter.tryOnError(InAppBillingThrowable(it)) },
        0,
    )
}
