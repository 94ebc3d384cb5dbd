/*
 * Checks how the deep-link query parameter definitions read a URI. A missing key gives the
 * parameter's default: "recommend" for the feed tab and null for the url. A present key overrides
 * that default, and index and login are read as an Int and a Boolean. A non-numeric index reads as
 * null, and an absent close flag reads as false.
 */
package app.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseQueryParamTest {

    @Test
    fun missingKeyFallsBackToTheDefault() {
        val uri = Uri.parse("grip://feed")
        assertEquals("recommend", BaseQueryParam.FeedTabParam.resolve(uri))
        assertNull(BaseQueryParam.UrlParam.resolve(uri))
    }

    @Test
    fun presentKeyWinsOverTheDefault() {
        val uri = Uri.parse("grip://feed?tab=following&index=2&login=true")
        assertEquals("following", BaseQueryParam.FeedTabParam.resolve(uri))
        // The text "2" is parsed to the Int 2.
        assertEquals(2, BaseQueryParam.IndexParam.getIntValue(uri))
        assertTrue(BaseQueryParam.LoginParam.getBooleanValue(uri))
    }

    @Test
    fun nonNumberAndMissingFlagsReadAsNoValue() {
        // Here "two" cannot be parsed as a number, so the index reads as null instead of failing.
        val uri = Uri.parse("grip://feed?index=two")
        assertNull(BaseQueryParam.IndexParam.getIntValue(uri))
        assertFalse(BaseQueryParam.CloseParam.getBooleanValue(uri))
    }
}
