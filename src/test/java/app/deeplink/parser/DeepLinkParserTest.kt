/*
 * Builds a real DeepLinkParser whose use cases sit on dynamic proxies. The subscription API proxy
 * answers only observeSubscriptionTier for "c1", returning a fixed content key. Every other
 * proxied dependency fails on its first call. Each test sets the deep-link host property, matches
 * the link to a route with UriRouteMatcher, parses it to completion, and compares the resulting
 * NavDestination as a whole value.
 */
package app.deeplink.parser

import android.net.Uri
import app.data.InquiryRepository
import app.data.SubscriptionApi
import app.debug.UrlProvider
import app.deeplink.link.BooleanOperator
import app.deeplink.link.ContentLinkParser
import app.deeplink.link.UserLinkParser
import app.deeplink2.UriRouteMatcher
import app.feed.argument.ArgumentStore
import app.navigation5.NavDestination
import app.shorts.repository.ShortsRepository
import app.usecase.ContentFetchUseCase
import app.usecase.ProfileByTagUseCase
import app.usecase.ReservationDetailUseCase
import applink.parse.ContentKeyGetterHolder
import applink.parse.ContentKeyProviderHolder
import applink.parse.ShortsContentKeyGetterWrapper
import applink.parse.ShortsParseDependencies
import applink.parse.UserIdProviderHolder
import co.dalleno.common.grip.logger.model.PageLogReferrer
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.ShareData
import show.grip.domain.model.UserPageTabType

/** App links go from the matched route through [DeepLinkParser] to the screen they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkParserTest {

    private val contentKey = ContentKeyWithCover("c1", ContentType.VIDEO_CLIP, "cover")

    /** The content server answers the content id lookup; nothing else may be asked. */
    private val subscriptionApi = Proxy.newProxyInstance(
        SubscriptionApi::class.java.classLoader, arrayOf(SubscriptionApi::class.java)
    ) { _, method, args ->
        check(method.name == "observeSubscriptionTier" && args[0] == "c1") { "unexpected ${method.name}" }
        // It returns the same contentKey instance each time, so destinations built from it compare
        // equal to the expected ones.
        Single.just(contentKey)
    } as SubscriptionApi

    /**
     * Any method call on such a proxy throws. A passing test therefore shows that the link never
     * reached that dependency.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> error("unexpected ${method.name}") } as T

    private val parser = DeepLinkParser(
        UserIdProviderHolder(ProfileByTagUseCase(unused<InquiryRepository>())),
        BooleanOperator(),
        ContentKeyProviderHolder(ContentFetchUseCase(subscriptionApi)),
        ContentKeyGetterHolder(ContentFetchUseCase(subscriptionApi)),
        ShortsContentKeyGetterWrapper(ReservationDetailUseCase(subscriptionApi)),
        ContentLinkParser(),
        UserLinkParser(),
        ShortsParseDependencies(unused<ShortsRepository>(), ArgumentStore()),
    )

    @Before
    fun setHost() {
        // The links below are written for this host. The property is set before each test and
        // cleared after it so it cannot affect other tests.
        System.setProperty("grip.server.deeplink.host", "link.example")
    }

    @After
    fun clearHost() {
        System.clearProperty("grip.server.deeplink.host")
    }

    private fun open(link: String): NavDestination {
        val uri = Uri.parse(link)
        // The !! makes a link that matches no route fail here, before the parser is reached.
        val route = UriRouteMatcher(UrlProvider()).match(uri)!!
        return parser.parse(uri, route).blockingGet()
    }

    @Test
    fun contentCommentLinkPlaysTheContentAtThatComment() {
        // The path gives content c1 and comment 42. The query gives sf=3 and rfr_uid=u9, and the
        // whole link becomes the AppLink referrer.
        val link = "https://link.example/content/c1/comment/42?sf=3&rfr_uid=u9"
        assertEquals(
            NavDestination.QuickPlay(contentKey, PageLogReferrer.AppLink(link), 42L, 3, "u9", ShareData.ShareType.CONTENT),
            open(link),
        )
    }

    @Test
    fun profileLinkOpensTheUserPageOnTheTabGiven() {
        // The tab value "home" is resolved through UserPageTabType.fromValue.
        assertEquals(
            NavDestination.UserPage("u1", UserPageTabType.fromValue("home"), null, null),
            open("https://link.example/profile/u1?tab=home"),
        )
    }

    @Test
    fun aNumberPlaceholderThatIsNoNumberNamesItself() {
        // "abc" stands where the review number belongs, so the destination is InvalidParameter
        // carrying the name "ReviewSeq".
        assertEquals(NavDestination.InvalidParameter("ReviewSeq"), open("https://link.example/review/abc/comment/1"))
    }
}
