/*
 * Builds web page addresses for the app's screens and wraps each one in a WebDestination, which
 * pairs a URL string with a map of request headers. Most methods put together a fixed or
 * parameterised Uri and pass it to fetchUri. fetchUri reads the current access token from the
 * token store and adds it as a bearer Authorization header when the address is https on the
 * service's own domain. A few methods skip fetchUri and return a fixed value with no headers. One
 * method parses a JSON callback string instead of building an address.
 */
package app.feed3

import android.net.Uri
import androidx.core.net.toUri
import app.data.ContentFeedApi
import app.debug.UrlProvider
import app.json.GripGson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.ContentType
import show.grip.domain.model.MapParam
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import timber.log.Timber
import token.datastore.TokenDataStore

/**
 * Apart from its constructor arguments the class keeps no state, and tokenDataStore is read only
 * inside fetchUri, so every method that goes through fetchUri depends on that store.
 */
class WebUrlRepositoryImpl(
    val urlProvider: UrlProvider,
    val tokenDataStore: TokenDataStore,
) : ContentFeedApi {

    override fun fetchTypedFeed(contentId: String, contentType: ContentType): Single<WebDestination> {
        // contentId goes into the path exactly as given, so it must already be a single path
        // segment; the content type is sent as the string form of its code.
        val uri = Uri.parse("https://api.shopcast.example/w/statistics/$contentId")
            .buildUpon()
            .appendQueryParameter("contentType", contentType.code.toString())
            .build()
        return fetchUri(uri)
    }

    /**
     * Methods with a fixed address take no input, but their Single still waits on the token store
     * because the host is on the service domain.
     */
    override fun fetchHomeFeed(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/location/policy"))

    /**
     * Returns a fixed external address with an empty header map and does not go through fetchUri,
     * so no token is read and the Single succeeds at once.
     */
    override fun observeHomeFeed(): Single<WebDestination> = Single.just(
        WebDestination(
            "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
            emptyMap(),
        ),
    )

    override fun fetchFeedItem(userId: String): Single<WebDestination> {
        // The builder percent-encodes userId as a query value; ids that other methods put straight
        // into the path get no such encoding.
        val uri = Uri.parse("https://www.shopcast.example/seller/content/coupon")
            .buildUpon()
            .appendQueryParameter("userId", userId)
            .build()
        return fetchUri(uri)
    }

    override fun fetchFeedHeader(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/service/seller"))

    override fun fetchFeedFooter(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/privacy"))

    override fun fetchFeedByOwner(tipId: Long, contentId: String): Single<WebDestination> {
        // The tip id goes into the fragment after '#', not the query, and Uri.parse keeps it there
        // in the URL string that fetchUri returns.
        val uri = Uri.parse("https://www.shopcast.example/content/$contentId/tips#tip-$tipId")
        return fetchUri(uri)
    }

    override fun fetchFeedByIds(productIds: List<String>): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/story/saleable").buildUpon()
        // Each product id adds its own productId parameter, in list order: two ids give two
        // productId parameters, and an empty list gives none.
        for (productId in productIds) {
            builder.appendQueryParameter("productId", productId)
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedFiltered(productIds: List<String>, forRetailer: Boolean): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/live/saleable").buildUpon()
        for (productId in productIds) {
            builder.appendQueryParameter("productId", productId)
        }
        // forSale is always sent as the literal true or false, and it comes after all product ids.
        builder.appendQueryParameter("forSale", if (forRetailer) "true" else "false")
        return fetchUri(builder.build())
    }

    override fun fetchFeedStatus(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/terms/privacy/detail"))

    override fun fetchFeedWithParams(mapParam: MapParam): Single<WebDestination> {
        val type = mapParam.viewType?.type
        // A null view type adds nothing to the path, so the path ends at its trailing slash.
        val uri = Uri.parse("https://api.shopcast.example/w/map/setting/".plus(type ?: ""))
            .buildUpon()
            .appendQueryParameter("type", mapParam.useType?.value)
            .also {
                // Each flag is added only when it is true, so a false flag is sent as a missing
                // parameter. For example, if only exposeSearch is set, the query is type followed
                // by exposeSearch=true.
                if (mapParam.useCurrentPosition)
                    it.appendQueryParameter("useCurrentPosition", mapParam.useCurrentPosition.toString())
                if (mapParam.exposeSearch)
                    it.appendQueryParameter("exposeSearch", mapParam.exposeSearch.toString())
                if (mapParam.exposeCurrentPosition)
                    it.appendQueryParameter("exposeCurrentPosition", mapParam.exposeCurrentPosition.toString())
            }.build()
        return fetchUri(uri)
    }

    override fun fetchFeedByTag(shortsId: String): Single<WebDestination> {
        val uri = Uri.parse("https://www.shopcast.example/shorts/$shortsId/coupons")
        return fetchUri(uri)
    }

    override fun fetchFeedByCategory(userId: String): Single<WebDestination> {
        val uri = Uri.parse("https://api.shopcast.example/w/inquiry/seller/$userId")
        return fetchUri(uri)
    }

    override fun fetchFeedPopular(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/inquiry/seller"))

    override fun fetchFeedByGenre(reservationId: String): Single<WebDestination> {
        val uri = Uri.parse("https://api.shopcast.example/w/content/reservation/$reservationId")
        return fetchUri(uri)
    }

    override fun fetchFeedByLanguage(storyId: String): Single<WebDestination> {
        // buildUpon().build() adds nothing here, so the result equals the parsed Uri.
        val uri = Uri.parse("https://api.shopcast.example/w/story/$storyId/products")
            .buildUpon()
            .build()
        return fetchUri(uri)
    }

    /**
     * Returns a bare URL string, not a WebDestination, so no headers are built and the token store
     * is never read.
     */
    override fun observeFeedItem(userId: String): Single<String> =
        Single.just("https://admin.shopcast.example/user/detail?userId=$userId")

    /**
     * toUri parses the string the same way Uri.parse does, and because the host is a subdomain of
     * the service domain, fetchUri attaches the token.
     */
    override fun fetchFeedUnavailable(): Single<WebDestination> =
        fetchUri("https://maintenance.shopcast.example".toUri())

    override fun fetchFeedTrending(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/help/"))

    override fun fetchFeedSuggested(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/boosters"))

    override fun fetchFeedByPage(categorySeq: Long): Single<Any> {
        val uri = Uri.parse("https://api.shopcast.example/profile/my/product/category")
            .buildUpon()
            .appendQueryParameter("categorySeq", categorySeq.toString())
            .build()
        // map { it } only widens Single<WebDestination> to the declared Single<Any>; the value
        // passes through unchanged.
        return fetchUri(uri).map { it }
    }

    override fun fetchFeedNext(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/address"))

    override fun observeFeedSource(webCallbackDataString: String): Single<Any> = run {
        // Logs the raw callback string under a fixed tag before any parsing.
        Timber.tag("WebRepositoryImpl").d("webCallbackDataString : $webCallbackDataString")
        // Parsing happens inside fromCallable on the io scheduler, so nothing is parsed until
        // someone subscribes, and malformed JSON arrives as an error signal, not as an exception
        // thrown to the caller.
        Single.fromCallable<Any> { GripGson.gson.fromJson(webCallbackDataString, WebCallbackData::class.java) }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchFieldWithInfoByYearCode(queryParams: Map<String, String>, mute: Boolean): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/game").buildUpon()
        // mute is always the first parameter. The map's entries follow in the map's own iteration
        // order, and a mute key in queryParams adds a second mute parameter; it does not replace
        // the first.
        builder.appendQueryParameter("mute", mute.toString())
        queryParams.forEach(builder::appendQueryParameter)
        return fetchUri(builder.build())
    }

    override fun fetchFeedWithReferrer(productId: String, referrer: Referrer): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/prd/$productId")
            .buildUpon()
            .appendQueryParameter("referrerType", referrer.type.toString())
        // referrerId is left out only when it is null; any non-null value, even an empty one, is
        // appended.
        if (referrer.referrerId != null) {
            builder.appendQueryParameter("referrerId", referrer.referrerId)
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedPrevious(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/terms/location/policy"))

    override fun fetchFeedForReferrer(fullscreen: Boolean, referrer: Referrer): Single<WebDestination> {
        // Parameters come in a fixed order: fullscreen, then referrerType, then referrerId if it
        // is present.
        val builder = Uri.parse("https://www.shopcast.example/cart")
            .buildUpon()
            .appendQueryParameter("fullscreen", fullscreen.toString())
            .appendQueryParameter("referrerType", referrer.type.toString())
        if (referrer.referrerId != null) {
            builder.appendQueryParameter("referrerId", referrer.referrerId)
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedSection(liveId: String, productId: String?): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/live/$liveId/products").buildUpon()
        // isNullOrEmpty leaves out both null and empty ids, which is stricter than the null-only
        // referrer checks.
        if (!productId.isNullOrEmpty()) {
            builder.appendQueryParameter("productId", productId)
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedPage(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/event/all-gripper-banner"))

    override fun fetchFeedRefresh(): Single<WebDestination> =
        fetchUri(Uri.parse("https://www.shopcast.example/my/point"))

    override fun fetchFeedAll(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/notice/service/"))

    override fun fetchFeedCached(): Single<WebDestination> =
        fetchUri(Uri.parse("https://www.shopcast.example/my/coupons"))

    override fun fetchFeedByParams(mapParam: MapParam): Single<WebDestination> {
        val type = mapParam.viewType?.type
        // A null view type becomes an empty string, so the path keeps both slashes around where it
        // would go, and pathId still follows.
        val builder = Uri.parse("https://api.shopcast.example/w/map/view/${type ?: ""}/${mapParam.pathId}")
            .buildUpon()
        // Each of the three optional values is added only when it is non-null; the coordinates are
        // sent in their toString form.
        if (mapParam.displayAddress != null) {
            builder.appendQueryParameter("displayAddress", mapParam.displayAddress)
        }
        if (mapParam.latitude != null) {
            builder.appendQueryParameter("latitude", mapParam.latitude.toString())
        }
        if (mapParam.longitude != null) {
            builder.appendQueryParameter("longitude", mapParam.longitude.toString())
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedEmpty(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/map/discovery"))

    override fun fetchFeedCount(): Single<WebDestination> {
        // Same path as fetchFeedFiltered, but with no product ids and only the forImage parameter.
        val uri = Uri.parse("https://api.shopcast.example/w/live/saleable")
            .buildUpon()
            .appendQueryParameter("forImage", "true")
            .build()
        return fetchUri(uri)
    }

    override fun fetchFeedOffset(tab: String?): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/my/reviews").buildUpon()
        if (!tab.isNullOrEmpty()) {
            builder.appendQueryParameter("tab", tab)
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedByKey(userId: String): Single<WebDestination> {
        val uri = Uri.parse("https://www.shopcast.example/profile/$userId/coupons/download")
        return fetchUri(uri)
    }

    // Combines the address with data read from the token store into a web destination.
    // The token is only added for https addresses on the service's own hosts.
    fun fetchUri(uri: Uri): Single<WebDestination> {
        // Wrapping the uri in a Single lets zip pair it with the header Single; its string form
        // becomes the URL in the result.
        val urlSingle = Single.just(uri).map { it.toString() }
        // The host check decides whether the token store is touched at all; other addresses get an
        // empty header map and never wait on the store.
        val headersSingle = if (isServiceHost(uri)) {
            // rxSingle runs the suspending read only when subscribed, so every subscription reads
            // the token afresh. first() takes one emission and stops collecting; if the flow
            // completes without emitting, it throws NoSuchElementException, which becomes the
            // Single's error.
            rxSingle { tokenDataStore.accessTokenFlow().first() }
                .map { token -> mapOf("Authorization" to "Bearer $token") }
        } else {
            Single.just(emptyMap<String, String>())
        }
        // zip waits for both Singles, so a failed token read fails the whole destination: the
        // caller never gets the URL without its header.
        return Single.zip(urlSingle, headersSingle) { url, headers -> Pair(url, headers) }
            .map { (url, headers) -> WebDestination(url, headers) }
    }

    private fun isServiceHost(uri: Uri): Boolean {
        // A Uri without a host, such as a relative one, is rejected here; lowercasing lets hosts
        // written in mixed case still match.
        val host = uri.host?.lowercase() ?: return false
        // Both conditions must hold, so the own domain over plain http gets no token. The leading
        // dot in the endsWith check means a host that only ends in the same letters, with no dot
        // boundary before them, does not match.
        return uri.scheme.equals("https", ignoreCase = true) &&
            (host == "shopcast.example" || host.endsWith(".shopcast.example"))
    }

    override fun fetchFeedState(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/service/paid/policy"))

    /**
     * Parsing inside fromCallable waits until subscription. Routing through fetchUri means a URL
     * supplied by the caller gets the token only when isServiceHost accepts its scheme and host.
     */
    override fun observeFeedByKey(url: String): Single<WebDestination> =
        Single.fromCallable { Uri.parse(url) }
            .flatMap { fetchUri(it) }

    override fun fetchFeedLatest(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/agree/privacy/detail"))

    override fun observeFeedByOwner(categorySeq: Long, userId: String): Single<Any> {
        val uri = Uri.parse("https://api.shopcast.example/profile/your/product/category")
            .buildUpon()
            .appendQueryParameter("userId", userId)
            .appendQueryParameter("categorySeq", categorySeq.toString())
            .build()
        return fetchUri(uri).map { it }
    }

    override fun fetchFeedSnapshot(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/agree"))

    override fun fetchFeedError(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/marketing"))

    override fun observeFeedByIds(productIds: List<String>): Single<WebDestination> {
        val builder = Uri.parse("https://api.shopcast.example/w/shorts/saleable").buildUpon()
        // The explicit iterator does the same as the for loops above: one productId parameter per
        // entry, in list order.
        val iterator = productIds.iterator()
        while (iterator.hasNext()) {
            builder.appendQueryParameter("productId", iterator.next())
        }
        return fetchUri(builder.build())
    }

    override fun fetchFeedLoading(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/protect/youth"))

    override fun fetchFeedEmptyState(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/service/operation/policy"))

    override fun fetchFeedRetry(): Single<WebDestination> =
        fetchUri(Uri.parse("https://www.shopcast.example/event/list"))

    override fun fetchFeedSync(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/terms/service"))

    override fun fetchFeedReady(): Single<Any> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/terms/service/paid/policy")).map { it }

    /**
     * Encodes the referrer the same way as fetchFeedWithReferrer, on the options path, and widens
     * the result to Single<Any>.
     */
    override fun observeFeedWithReferrer(productId: String, referrer: Referrer): Single<Any> {
        val builder = Uri.parse("https://api.shopcast.example/w/prd/$productId/options")
            .buildUpon()
            .appendQueryParameter("referrerType", referrer.type.toString())
        if (referrer.referrerId != null) {
            builder.appendQueryParameter("referrerId", referrer.referrerId)
        }
        return fetchUri(builder.build()).map { it }
    }

    override fun fetchFeedBanner(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/grade"))

    override fun fetchFeedHighlights(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/orders"))

    override fun fetchFeedSearch(contentId: String): Single<Any> {
        val uri = Uri.parse("https://www.shopcast.example/content/$contentId/coupons")
        return fetchUri(uri).map { it }
    }

    override fun observeFeedSearch(shortsId: String): Single<WebDestination> {
        val uri = Uri.parse("https://api.shopcast.example/w/shorts/$shortsId/products")
        return fetchUri(uri)
    }

    override fun fetchFeedSpotlight(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/seller/gateway"))

    override fun fetchFeedRecommended(): Single<WebDestination> =
        fetchUri(Uri.parse("https://api.shopcast.example/w/my/inquiry"))

    override fun fetchFeedRelated(liveId: String, productId: String?): Single<Any> {
        val builder = Uri.parse("https://api.shopcast.example/w/live/$liveId/products/owner").buildUpon()
        // Same rule as fetchFeedSection: a null or empty productId adds no parameter.
        if (!productId.isNullOrEmpty()) {
            builder.appendQueryParameter("productId", productId)
        }
        return fetchUri(builder.build()).map { it }
    }
}
