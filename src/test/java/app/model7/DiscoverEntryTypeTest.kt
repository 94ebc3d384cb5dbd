/*
 * Checks that DiscoverEntryType.fromCode and EntryTopicsHolder.fromCode map known server codes to
 * entries, such as 221 to STORY_COMPONENT and 112 to HISTORY. Unlisted codes such as 999 and 0 map
 * to UNKNOWN.
 */
package app.model7

import org.junit.Assert.assertEquals
import org.junit.Test

class DiscoverEntryTypeTest {
    @Test
    fun readsTheServerViewTypeAndFallsBackToUnknown() {
        assertEquals(DiscoverEntryType.STORY_COMPONENT, DiscoverEntryType.fromCode(221))
        assertEquals(DiscoverEntryType.HOME_POPULAR_STORY, DiscoverEntryType.fromCode(401))
        assertEquals(DiscoverEntryType.UNKNOWN, DiscoverEntryType.fromCode(999))
    }

    @Test
    fun storeSectionCodesFallBackToUnknown() {
        assertEquals(EntryTopicsHolder.HISTORY, EntryTopicsHolder.fromCode(112))
        assertEquals(EntryTopicsHolder.UNKNOWN, EntryTopicsHolder.fromCode(0))
    }
}
