/*
 * Assembles a combined content-and-user model from one joined database view row. Each joined part
 * goes to its own converter together with the row's shared entry. The content entity goes through
 * the injected content mapper. The user, following and blocking rows go through UserEntryMapper's
 * static toUserEntry. The product row goes through a pair wrapper built from the product mapper on
 * each call.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toNullSafePairMapper
import app.model7.ContentAndUserEntry
import show.grip.data.database.views.ContentAndUserEntryView

class ContentAndUserEntryMapper(
    private val contentEntryViewToContentEntry: ContentEntryViewMapper,
    private val productEntryViewToProductEntry: ProductEntryMapper,
    private val userEntryViewToUserEntry: UserEntryMapper
) : Mapper<ContentAndUserEntryView, ContentAndUserEntry> {
    override fun map(from: ContentAndUserEntryView): ContentAndUserEntry {
        val entry = from.entry
        val contentEntryEntity = from.contentEntryEntity
        val userEntryEntity = from.userEntryEntity
        val followingEntity = from.followingEntity
        val blockingEntity = from.blockingEntity
        val productEntryEntity = from.productEntryEntity
        return ContentAndUserEntry(
            contentEntryViewToContentEntry.convert(entry, contentEntryEntity),
            UserEntryMapper.toUserEntry(
                entry,
                userEntryEntity,
                followingEntity,
                blockingEntity
            ),
            productEntryViewToProductEntry.toNullSafePairMapper().convert(entry, productEntryEntity)
        )
    }
}
