/*
 * Checks the store, card and user entity mappers. Store entry ids join the view type, view id and
 * index. Card ids must stay distinct even when the view id and index run together. A title entry
 * without a title fails, and a model of the wrong class fails the cast. Debug permission requires
 * an API level above zero, and stored user fields keep their meaning under new names. Helpers
 * build minimal relations and users with only the fields a test varies.
 */
package app.mapper

import app.model7.AuthUser
import app.model7.CardEntryText
import app.model7.EntryTopicsHolder
import app.model7.StoreEntryTitle
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import show.grip.data.database.entities.CardEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.StoreEntryEntity
import show.grip.data.database.model.CardEntryViewWithRelation
import show.grip.data.database.model.StoreEntryRelation
import show.grip.data.database.views.CardEntryView
import show.grip.data.database.views.StoreEntryView
import show.grip.domain.model.ViewType

class EntryRelationMappersTest {

    /**
     * Builds a relation with only the store view filled in and every list empty, so the mapper
     * sees just the type, view id and title.
     */
    private fun storeRelation(viewType: EntryTopicsHolder, viewId: String = "7", title: String? = "Best") =
        StoreEntryRelation(
            storeEntryView = StoreEntryView(Entry(1L), StoreEntryEntity(1L, viewId, viewType, title = title)),
            topicEntries = emptyList(),
            productTagEntries = emptyList(),
            productEntries = emptyList(),
            priceFilterEntries = emptyList(),
            productEntryView = null,
            bannerEntries = emptyList(),
        )

    @Test
    fun storeEntryIdJoinsViewTypeViewIdAndIndexWithUnderscores() {
        val entry = StoreTitleMapper().map(4, storeRelation(EntryTopicsHolder.TITLE)) as StoreEntryTitle
        // The id is the view type's text, then the view id, then the index, joined by underscores.
        // For example, view id 7 and index 4 end in "_7_4".
        assertEquals("" + EntryTopicsHolder.TITLE + "_7_4", entry.id)
        assertEquals("7", entry.viewId)
        assertEquals("Best", entry.title)
    }

    private fun textCard(viewId: String) = CardEntryViewWithRelation(
        CardEntryView(Entry(1L), CardEntryEntity(1L, viewId, ViewType.TEXT), null, null, null, null, null, null),
        emptyList(), emptyList(), emptyList(),
    )

    @Test
    fun cardsWhoseViewIdAndIndexRunTogetherKeepDistinctIds() {
        val first = CardEntryMapper().map(34, textCard("2")) as CardEntryText
        val second = CardEntryMapper().map(4, textCard("23")) as CardEntryText
        // Without a separator, "2" with 34 and "23" with 4 would both read "234". The ids must
        // still differ.
        assertNotEquals(first.cardId, second.cardId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun titleEntryWithoutTitleFails() {
        // A title entry whose title is null is rejected with `IllegalArgumentException` instead of
        // mapping to an empty title.
        StoreTitleMapper().map(0, storeRelation(EntryTopicsHolder.TITLE, title = null))
    }

    @Test(expected = ClassCastException::class)
    fun aModelOfTheWrongClassFailsTheCast() {
        // A plain string is not a relation, so the mapper's cast fails.
        StoreTitleMapper().map(0, "not a relation")
    }

    private fun myUser(apiLevel: Int?) = MyUserEntity(
        userId = "u1", tag = "@u1", name = "Kim", type = UserType.GUEST, profileUrl = null,
        isActivated = true, birthYear = 1990, gender = Gender.NOT_SET, isSmsAuthorized = false, apiLevel = apiLevel,
    )

    @Test
    fun debuggablePermissionOnlyAboveApiLevelZero() {
        // API level 2 grants debug permission, while 0 and a missing level do not.
        assertTrue(MyUserEntityMapper.toMyUser(myUser(2)).hasDebuggablePermission)
        assertFalse(MyUserEntityMapper.toMyUser(myUser(0)).hasDebuggablePermission)
        assertFalse(MyUserEntityMapper.toMyUser(myUser(null)).hasDebuggablePermission)
    }

    @Test
    fun storedUserFieldsKeepTheirMeaning() {
        val user: AuthUser = MyUserEntityMapper().map(myUser(1))
        // The stored `tag` becomes `userTag`, `name` becomes `userName`, `isActivated` becomes
        // `active` and `isSmsAuthorized` becomes `smsAuth`.
        assertEquals("@u1", user.userTag)
        assertEquals("Kim", user.userName)
        assertTrue(user.active)
        assertFalse(user.smsAuth)
    }
}
