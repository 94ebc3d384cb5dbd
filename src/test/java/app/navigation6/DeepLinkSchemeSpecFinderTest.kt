/*
 * Checks deep-link routing for the app's custom scheme. DeepLinkSchemeSpecFinder picks a
 * DeepLinkSchemeSpec from a URI's host and path segments. Separate parsers turn a matched URI into
 * a NavDestination, read synchronously through blockingGet. A path segment selects the comment
 * variant over the plain review link. A non-numeric id gives InvalidParameter naming its query
 * key. Other schemes, unknown hosts and extra segments match nothing.
 */
package app.navigation6

import android.net.Uri
import app.navigation5.NavDestination
import di.MyCouponsParser
import di.ReviewDetailCommentSeqParser
import di.ReviewDetailParser
import di.UserPageIdParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.UserPageTabType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkSchemeSpecFinderTest {

    private val finder = DeepLinkSchemeSpecFinder()

    @Test
    fun myCouponsLinkOpensTheCouponList() {
        // the link the notice list opens
        val uri = Uri.parse("gripshow://myCoupons")
        assertEquals(DeepLinkSchemeSpec.MY_COUPONS, finder.findSchemeSpecByHostAndPathSegments(uri))
        assertEquals(NavDestination.MyCoupons, MyCouponsParser().parse(uri).blockingGet())
    }

    @Test
    fun pathSegmentPicksTheCommentLinkAndTheParserReadsBothSeqs() {
        // The host reviewDetail plus the segment comment picks REVIEW_DETAIL_COMMENT_SEQ. The
        // parser reads reviewSeq 12 and commentSeq 34 as Longs.
        val uri = Uri.parse("gripshow://reviewDetail/comment?reviewSeq=12&commentSeq=34")
        assertEquals(DeepLinkSchemeSpec.REVIEW_DETAIL_COMMENT_SEQ, finder.findSchemeSpecByHostAndPathSegments(uri))
        assertEquals(NavDestination.ReviewDetail(12L, 34L), ReviewDetailCommentSeqParser().parse(uri).blockingGet())
        val plain = Uri.parse("gripshow://reviewDetail?reviewSeq=12")
        assertEquals(DeepLinkSchemeSpec.REVIEW_DETAIL, finder.findSchemeSpecByHostAndPathSegments(plain))
    }

    @Test
    fun missingIdIsAnInvalidParameter() {
        val uri = Uri.parse("gripshow://reviewDetail?reviewSeq=abc")
        assertEquals(NavDestination.InvalidParameter("reviewSeq"), ReviewDetailParser().parse(uri).blockingGet())
    }

    @Test
    fun userPageCarriesTabAndShareFields() {
        // sf is read as the Int 3 and rfr_uid as r9. With no tab parameter, the tab is whatever
        // UserPageTabType.fromValue(null) returns.
        val uri = Uri.parse("gripshow://userPage?userId=u1&sf=3&rfr_uid=r9")
        assertEquals(
            NavDestination.UserPage("u1", UserPageTabType.fromValue(null), 3, "r9"),
            UserPageIdParser().parse(uri).blockingGet(),
        )
    }

    @Test
    fun otherSchemesUnknownHostsAndExtraSegmentsFindNothing() {
        assertNull(finder.findSchemeSpecByHostAndPathSegments(Uri.parse("https://myCoupons")))
        assertNull(finder.findSchemeSpecByHostAndPathSegments(Uri.parse("gripshow://nowhere")))
        // A known host with an extra segment also fails, so the segment list takes part in
        // matching, not just the host.
        assertNull(finder.findSchemeSpecByHostAndPathSegments(Uri.parse("gripshow://myCoupons/extra")))
    }
}
