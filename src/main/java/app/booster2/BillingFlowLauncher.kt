/*
 * Turns a product chosen on the booster purchase screen into a billing purchase request and starts
 * the purchase UI on the host activity. url hands off to launchBillingFlow, which builds product
 * parameters from the launch arguments and checks them. It then fills a request builder with a
 * hashed user id and the transaction id, and runs a chain of capability checks on the client held
 * by the connection. Each failed check logs a failure event, passes a result to the client's X and
 * returns early. When every check passes, a Bundle of extra parameters is assembled and a task is
 * submitted to the client. Its result is awaited for up to 5000 ms, and on response code 0
 * ProxyBillingActivity is started with the returned BUY_INTENT.
 */
package app.booster2

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.billing.BillingHolder
import app.callbacks.MapperFunction
import app.priority.InAppBillingLaunchArgs
import billing.consume.ConnectionHolder
import billinglog.BillingLogEvents
import di.BlockUser
import billingtasks.ClickEventResponseToAttributeMapper
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import dialog.commonConfirmDialog
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Navigator for the booster purchase flow built around a FragmentActivity: its intent is read for
 * proxy package data, it starts the proxy billing activity, and its fragment manager hosts the
 * close dialog.
 */
class BillingFlowLauncher(
    val activity: FragmentActivity
) : BoosterPurchaseSharedViewModel.BoosterNavigator {

    /**
     * Runs synchronously in launchBillingFlow, including a blocking wait of up to 5000 ms, so the
     * caller's thread is held that long; IllegalArgumentException from parameter checks propagates
     * to the caller.
     */
    override fun url(
        connection: ConnectionHolder,
        launchArgs: InAppBillingLaunchArgs
    ) {
        launchBillingFlow(connection, launchArgs)
    }

    /**
     * Parameter errors throw to the caller. Client capability failures and task errors are
     * reported through the client's X and end the method without throwing.
     */
    private fun launchBillingFlow(connection: ConnectionHolder, launchArgs: InAppBillingLaunchArgs) {
        val hostActivity = this.activity
        val billingHolder: BillingHolder = connection.connection

        // Builds a single product entry: a holds the product details, and b is set from the object
        // returned by productDetails.a(); b is left unset when that call returns null.
        val paramsBuilder = b_2.a_2.a_3()
            .apply {
                a = launchArgs.product.productDetails
                launchArgs.product.productDetails.a()?.let {
                    b = it.b
                }
            }
        // Both fields go through zzm.zzc with a message stating the field is required; the offer
        // token can be unset if productDetails.a() returned null above.
        zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.")
        val productParamsList = listOf(b_2.a_2(paramsBuilder))
        val paramsList = ArrayList(productParamsList)

        val transactionId = launchArgs.transactionId
        // The account id is the SHA-256 of the user id's UTF-8 bytes as lowercase hex: 32 bytes
        // give 64 characters, and a byte of -1 formats as ff because Formatter treats negative
        // bytes as unsigned.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(launchArgs.userId.toByteArray())
        val byteArray = digest.digest()
        val accountId = byteArray.joinToString(separator = "") { "%02x".format(it) }

        val hasProducts = !paramsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = paramsList[0]
        // Every entry after the first must share the first entry's product type d, except entries
        // whose type is play_pass_subs.
        for (i in paramsList.indices) {
            val params: b_2.a_2? = paramsList[i]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (i != 0) {
                val details = params.a
                if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        // Package names come from each product's JSON b, where a missing key yields an empty
        // string; play_pass_subs on either side skips the comparison.
        val packageName = firstParams.a.b.optString("packageName")
        for (params in paramsList) {
            if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                && packageName != params.a.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        // All update parameters are null or zero.
        val updateParams = b_2.b_3()
        updateParams.a = null
        updateParams.c = 0
        updateParams.d = 0
        updateParams.b = null

        val builder = b_2()
        // a is true when the first product's JSON carries a non-empty packageName; it feeds the
        // extraParams check below.
        builder.a = hasProducts && !paramsList[0].a.b.optString("packageName").isEmpty()
        builder.b = accountId
        builder.c = transactionId
        val oldSkuPurchaseToken = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            false
        } else {
            true
        }
        val oldSkuPurchaseId = !TextUtils.isEmpty(null)
        if (oldSkuPurchaseToken && oldSkuPurchaseId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        builder.d = updateParams
        builder.f = ArrayList()
        // g is set to true on every call, which later adds isOfferPersonalizedByDeveloper and
        // makes extraParams true.
        builder.g = true
        // e is the product list read by the later steps; f stays empty, so the list copied from it
        // below is empty for this request.
        builder.e = zzu.zzj(paramsList)

        // The cast runs outside the try block, so a client of another type throws
        // ClassCastException straight to the caller.
        val billingClient = billingHolder.client as a_2
        // A false V() logs failure event 2 and hands f_2.h to X before anything is submitted.
        if (!billingClient.V()) {
            val billingResult = f_2.h
            billingClient.h.log(BillingLogEvents.failure(2, 2, billingResult))
            billingClient.X(billingResult)
            return
        }
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.addAll(builder.f)
        val productDetailsParamsList = builder.e

        val skuDetails = zzz.zza(skuDetailsList, null) as SkuDetails?
        val firstProductParams = zzz.zza(productDetailsParamsList, null) as b_2.a_2
        // Purchases described by SkuDetails are not supported
        if (skuDetails != null) throw NullPointerException()
        // productId and productType come from the first entry only and are passed to the submitted
        // task.
        val productDetails = firstProductParams.a
        val productId = productDetails.c
        val productType = productDetails.d
        // Subscription products need flag k on the client; otherwise event 9 is logged and f_2.j
        // is handed to X.
        if (productType == "subs" && !billingClient.k) {
            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
            billingClient.h.log(
                BillingLogEvents.failure(
                    9,
                    2,
                    f_2.j
                )
            )
            billingClient.X(f_2.j)
            return
        }
        val oldSku = builder.d
        // Because builder.g is true and builder.b always holds the hex hash, this is true on every
        // call, so the check comes down to requiring flag m.
        val extraParams =
            builder.b != null || builder.c != null || oldSku.b != null || oldSku.c != 0 || oldSku.d != 0 || builder.a || builder.g
        if (extraParams && !billingClient.m) {
            zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
            billingClient.h.log(
                BillingLogEvents.failure(
                    18,
                    2,
                    f_2.e
                )
            )
            billingClient.X(f_2.e)
            return
        }
        if (skuDetailsList.size > 1 && !billingClient.q) {
            zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
            billingClient.h.log(
                BillingLogEvents.failure(
                    19,
                    2,
                    f_2.k
                )
            )
            billingClient.X(f_2.k)
            return
        }

        // The list always has one entry here, so flag r is required; otherwise event 20 is logged
        // with f_2.m.
        if (!productDetailsParamsList.isEmpty() && !billingClient.r) {
            zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            billingClient.h.log(
                BillingLogEvents.failure(
                    20,
                    2,
                    f_2.m
                )
            )
            billingClient.X(f_2.m)
            return
        }
        // The check above returns when m is false, so the first branch is the one taken here; the
        // other branch submits a task with only the product id and type.
        val future: Future<*> = if (billingClient.m) {
            val enablePendingPurchases = billingClient.n
            val enableAlternativeBilling = billingClient.u
            val extraParamsBundle = Bundle()
            extraParamsBundle.putString("playBillingLibraryVersion", billingClient.d)
            val subscriptionUpdateParams = builder.d
            val replacementMode = subscriptionUpdateParams.d
            // Mode d takes precedence over c for prorationMode, and zero means no key; with the
            // update parameters set above both are 0, so the key is skipped.
            if (replacementMode != 0) {
                extraParamsBundle.putInt("prorationMode", replacementMode)
            } else {
                val c = subscriptionUpdateParams.c
                if (c != 0) {
                    extraParamsBundle.putInt("prorationMode", c)
                }
            }
            if (!TextUtils.isEmpty(builder.b)) {
                extraParamsBundle.putString("accountId", builder.b)
            }
            if (!TextUtils.isEmpty(builder.c)) {
                extraParamsBundle.putString("obfuscatedProfileId", builder.c)
            }
            if (builder.g) {
                extraParamsBundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                val strings = arrayOf<String?>(null)
                val list = Arrays.asList(*strings)
                val listArrayList = ArrayList(list)
                extraParamsBundle.putStringArrayList("skusToReplace", listArrayList)
            }

            val oldPurchaseToken = builder.d.a
            if (!TextUtils.isEmpty(oldPurchaseToken)) {
                extraParamsBundle.putString("oldSkuPurchaseToken", builder.d.a)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("oldSkuPurchaseId", null)
            }
            val originalTransactionId = builder.d.b
            if (!TextUtils.isEmpty(originalTransactionId)) {
                extraParamsBundle.putString("originalExternalTransactionId", builder.d.b)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("paymentsPurchaseParams", null)
            }

            // n and u are read from the client, and each adds its flag only when true.
            if (enablePendingPurchases) {
                extraParamsBundle.putBoolean("enablePendingPurchases", true)
            }
            if (enableAlternativeBilling) {
                extraParamsBundle.putBoolean("enableAlternativeBilling", true)
            }

            // This branch runs whenever the list copied from builder.f is empty, which holds for
            // this request.
            if (skuDetailsList.isEmpty()) {
                val size = productDetailsParamsList.size - 1
                val additionalSkus = ArrayList<String>(size)
                val additionalSkuTypes = ArrayList<String>(size)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                // For each entry, the offer token always goes to the token list, while the details
                // token f and doc id g are added only when non-empty. Entries from index 1 on also
                // go to the additional lists. With three products, the offer list has 3 items and
                // additionalSkus holds the ids of the second and third.
                for (i in productDetailsParamsList.indices) {
                    val currentParams = productDetailsParamsList[i] as b_2.a_2
                    val currentProductDetails = currentParams.a
                    val skuDetailsToken = currentProductDetails.f
                    if (!skuDetailsToken.isEmpty()) {
                        skuDetailsTokens.add(skuDetailsToken)
                    }
                    offerIdTokens.add(currentParams.b)
                    val serializedDocId = currentProductDetails.g
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId)
                    }
                    // Every product after the first one is sent as an additional SKU
                    if (i > 0) {
                        additionalSkus.add((productDetailsParamsList[i] as b_2.a_2).a.c)
                        additionalSkuTypes.add((productDetailsParamsList[i] as b_2.a_2).a.d)
                    }
                }
                extraParamsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    extraParamsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                // additionalSkus and additionalSkuTypes are filled and added as a pair, so their
                // sizes and order match.
                if (additionalSkus.isNotEmpty()) {
                    extraParamsBundle.putStringArrayList("additionalSkus", additionalSkus)
                    extraParamsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val skuDetailsTokens = ArrayList<String>()
                val iterator = skuDetailsList.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
                if (skuDetailsTokens.isNotEmpty()) {
                    extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    if (1 < skuDetailsList.size) {
                        skuDetailsList[1]
                        throw NullPointerException()
                    }
                    extraParamsBundle.putStringArrayList("additionalSkus", additionalSkus)
                    extraParamsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // The branch above always adds SKU_OFFER_ID_TOKEN_LIST, so flag o is required;
            // otherwise event 21 is logged with f_2.l.
            if (extraParamsBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.o) {
                billingClient.h.log(BillingLogEvents.failure(21, 2, f_2.l))
                billingClient.X(f_2.l)
                return
            }
            if (skuDetails != null) {
                throw NullPointerException()
            }
            val firstProductDetails = firstProductParams.a
            // Records whether skuPackageName was added; this feeds the launch type choice below.
            var hasSkuPackageName = true
            if (!TextUtils.isEmpty(firstProductDetails.b.optString("packageName"))) {
                extraParamsBundle.putString(
                    "skuPackageName",
                    firstProductDetails.b.optString("packageName")
                )
            } else {
                hasSkuPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("accountName", null)
            }

            // A null activity intent is only logged. The proxy keys are added only when
            // PROXY_PACKAGE is a non-empty extra.
            val activityIntent = hostActivity.intent
            if (activityIntent == null) {
                zzb.zzj("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE")
                extraParamsBundle.putString("proxyPackage", stringExtra)
                try {
                    val packageManager = billingClient.g.packageManager
                    // The non-null assertion holds because the extra was checked non-empty just
                    // above. A package that is not installed gives the literal version text
                    // instead of failing.
                    val intentPackage = packageManager.getPackageInfo(stringExtra!!, 0)
                    val intentVersionName = intentPackage.versionName
                    extraParamsBundle.putString("proxyPackageVersion", intentVersionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    extraParamsBundle.putString("proxyPackageVersion", "package not found")
                }
            }

            // The first match wins, in this order: r with products gives 17, p with a package name
            // gives 15, n gives 9, else 6. Since r was required above with a non-empty list, 17 is
            // chosen here.
            val launchType = if (billingClient.r && !productDetailsParamsList.isEmpty()) {
                17
            } else if (billingClient.p && hasSkuPackageName) {
                15
            } else if (billingClient.n) {
                9
            } else {
                6
            }

            // The task receives the launch type, product id, type, builder and bundle. Z is given
            // 5000 and client field e, and its returned Future is awaited below.
            billingClient.Z(
                BlockUser(
                    billingClient,
                    launchType,
                    productId,
                    productType,
                    builder,
                    extraParamsBundle
                ), 5000L, null, billingClient.e
            )
        } else {
            billingClient.Z(
                ClickEventResponseToAttributeMapper(
                    billingClient,
                    productId,
                    productType
                ), 5000L, null, billingClient.e
            )
        }

        // Waits up to 5000 ms for the task's Bundle; the cast throws if the result is null or not
        // a Bundle, and the generic catch handles that.
        try {
            val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            val responseCode = zzb.zzb(bundle, "BillingClient")
            val debugMessage = zzb.zzf(bundle, "BillingClient")
            // A non-zero code is wrapped with its debug message into a new result, logged as event
            // 3 and handed to X, and no activity is started.
            if (responseCode != 0) {
                zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val billingResult = c_2.a()
                    .apply {
                        this.a = responseCode
                        this.b = debugMessage
                    }
                    .a()
                billingClient.h.log(
                    BillingLogEvents.failure(
                        3,
                        2,
                        billingResult
                    )
                )
                billingClient.X(billingResult)
                return
            }

            // Only response code 0 reaches here. The PendingIntent is forwarded under the same
            // BUY_INTENT key, and startActivity sits inside the try, so a failure there takes the
            // generic catch path.
            val intent = Intent(hostActivity, ProxyBillingActivity::class.java)
            val pendingIntent = bundle.getParcelable<PendingIntent>("BUY_INTENT")
            intent.putExtra("BUY_INTENT", pendingIntent)
            hostActivity.startActivity(intent)
        } catch (e: TimeoutException) {
            zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val billingResult = f_2.i
            billingClient.h.log(
                BillingLogEvents.failure(
                    4,
                    2,
                    billingResult
                )
            )
            billingClient.X(billingResult)
            return
        } catch (e: CancellationException) {
            zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val billingResult = f_2.i
            billingClient.h.log(
                BillingLogEvents.failure(
                    4,
                    2,
                    billingResult
                )
            )
            billingClient.X(billingResult)
            return
        } catch (e: Exception) {
            zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val billingResult = f_2.h
            billingClient.h.log(
                BillingLogEvents.failure(
                    5,
                    2,
                    billingResult
                )
            )
            billingClient.X(billingResult)
            return
        }
    }

    /**
     * Shows the shared confirm dialog on the activity's fragment manager, with a null second
     * argument and MapperFunction(11) as the third.
     */
    override fun close() {
        val fragmentManager = activity.supportFragmentManager
        commonConfirmDialog(fragmentManager, null, MapperFunction(11))
    }
}
