/*
 * Checks which URIs UriRouteMatcher maps to a route once the deep-link host is set. Placeholder
 * segments accept any value, fixed segments must match exactly, and the segment count selects
 * between routes. A different host, a different scheme, or a missing segment matches nothing.
 */
package app.deeplink2

import android.net.Uri
import app.debug.UrlProvider
import app.navigation.route.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UriRouteMatcherTest {

    /**
     * UrlProvider is built once per test instance, while the host property is set and cleared
     * around each test.
     */
    private val matcher = UriRouteMatcher(UrlProvider())

    @Before
    fun setHost() {
        System.setProperty("grip.server.deeplink.host", "link.example")
    }

    @After
    fun clearHost() {
        System.clearProperty("grip.server.deeplink.host")
    }

    @Test
    fun placeholderTakesAnyValueAndFixedSegmentsMustMatch() {
        assertEquals(Route.SHORTS, matcher.match(Uri.parse("https://link.example/shorts/abc123")))
        // Two extra segments turn the shorts route into its comment route.
        assertEquals(Route.SHORTS_COMMENT, matcher.match(Uri.parse("https://link.example/shorts/abc123/comment/7")))
        // The same number of segments matches nothing when a fixed segment differs ("replies"
        // instead of "comment").
        assertNull(matcher.match(Uri.parse("https://link.example/shorts/abc123/replies/7")))
    }

    @Test
    fun otherHostsSchemesAndSegmentCountsMatchNothing() {
        assertNull(matcher.match(Uri.parse("https://other.example/shorts/abc123")))
        // The host is right but the scheme is not https, so there is no match.
        assertNull(matcher.match(Uri.parse("gripshow://link.example/shorts/abc123")))
        // Without the placeholder segment the path is too short for any route.
        assertNull(matcher.match(Uri.parse("https://link.example/shorts")))
    }
}
