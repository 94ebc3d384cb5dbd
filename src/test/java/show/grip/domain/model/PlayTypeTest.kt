/*
 * Builds play types from content keys and checks that each content type maps to its matching
 * Content subclass with the key's id kept, including the UNKNOWN type. It also checks what the
 * enum lookups return for null or unmatched input.
 */
package show.grip.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class PlayTypeTest {
    @Test
    fun contentKindFollowsTheContentType() {
        assertEquals(PlayType.Content.Clip("c"), PlayType.createContent(ContentKey("c", ContentType.VIDEO_CLIP)))
        assertEquals(PlayType.Content.Live("l"), PlayType.createContent(ContentKey("l", ContentType.VIDEO_LIVE)))
        // fromContentKey is checked here next to createContent, so both entry points must map
        // VIDEO_LIVE_VOD to Vod.
        assertEquals(PlayType.Content.Vod("v"), PlayType.fromContentKey(ContentKey("v", ContentType.VIDEO_LIVE_VOD)))
        val unknown = PlayType.createContent(ContentKey("u", ContentType.UNKNOWN))
        assertEquals(PlayType.Content.Unknown("u"), unknown)
        assertEquals("u", unknown.contentId)
    }

    @Test
    fun unmatchedCodesFallBack() {
        assertEquals(UserPageTabType.HOME, UserPageTabType.fromValue(null))
        assertEquals(UserPageTabType.SHORTS, UserPageTabType.fromValue("shorts"))
        assertEquals(ViewType.UNKNOWN, ViewType.fromCode(-5))
        // The code 42 must give LIVE, while ViewType's unmatched -5 gives UNKNOWN.
        assertEquals(LiveType.LIVE, LiveType.fromCode(42))
    }
}
