/*
 * Tests three entity mappers that each take a parent value and a server response.
 * KeywordEntityMapper keeps the list position and stamps the current time. CardEntryStoryMapper
 * widens an Int parent to a Long entry id under the FOLLOWING_STORY view type and leaves the other
 * text fields null. DiscoverEntryMapper keeps only the order. The parent accepts both Int and
 * String at compile time, so a String parent makes the story mapper throw ClassCastException.
 */
package app.mapper2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import show.grip.data.api.responses.CardEntryStoryResponse
import show.grip.data.api.responses.DiscoverEntryWelriViaResponse
import show.grip.data.api.responses.KeywordResponse
import show.grip.data.database.entities.CardEntryEntity
import show.grip.domain.model.ViewType

class EntryEntityMappersTest {

    @Test
    fun keywordKeepsItsListPositionAndName() {
        // This time is taken before convert, so lastUpdated can be checked as no earlier than it
        // without pinning an exact time.
        val before = System.currentTimeMillis()
        val entity = KeywordEntityMapper().convert(3, KeywordResponse(keywordSeq = 42L, keywordName = "shoes"))
        assertEquals(42L, entity.keywordSeq)
        assertEquals("shoes", entity.keywordName)
        assertEquals(3, entity.keywordIndex)
        assert(entity.lastUpdated >= before)
    }

    @Test
    fun storyCardWidensTheParentIdAndLeavesOtherTextEmpty() {
        val entity = CardEntryStoryMapper().convert(7, CardEntryStoryResponse(title = "Stories", more = true)) as CardEntryEntity
        assertEquals(7L, entity.entryId)
        assertEquals(ViewType.FOLLOWING_STORY, entity.viewType)
        assertEquals("Stories", entity.text)
        assertEquals(true, entity.more)
        assertNull(entity.scheme)
        assertNull(entity.subtitle)
        assertNull(entity.backgroundImageUrl)
    }

    @Test(expected = ClassCastException::class)
    fun storyCardRejectsANonNumberParent() {
        CardEntryStoryMapper().convert("7", CardEntryStoryResponse())
    }

    @Test
    fun discoverEntryTakesItsOrderAndNothingElse() {
        val entity = DiscoverEntryMapper().convert(5L, DiscoverEntryWelriViaResponse())
        assertEquals(5L, entity.entryId)
        assertEquals("", entity.viewId)
        assertNull(entity.text)
        assertNull(entity.more)
        assertNull(entity.viewTitle)
    }
}
