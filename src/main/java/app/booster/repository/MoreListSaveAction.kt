/*
 * Writes one page of booster ranking results into the local cache for a sponsorship. It can clear
 * the stored entries first, then inserts an entry row and a ranking row for each item, and last
 * records the page's paging state. It opens no transaction itself; MoreListSaveTask runs it inside
 * one.
 */
package app.booster.repository

import co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity
import co.dalleno.booster.data.source.remote.model.response.BoosterRankingResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MoreListEntity

/** Writes a ranking more-list response and its entries into the local cache. */
internal class MoreListSaveAction(
    private val clearExisting: Boolean,
    private val daos: BoosterDaoHolder,
    private val sponsorshipSeq: Long,
    private val response: MoreListResponse<BoosterRankingResponse>,
) : () -> Unit {

    override fun invoke() {
        // When false, the new items are added next to any entries already stored for this
        // sponsorship.
        if (clearExisting) {
            daos.boosterEntryDao.deleteEntryList(sponsorshipSeq)
        }

        response.list.forEach { item ->
            val entry = Entry(sponsorshipSeq)
            // The id returned by this insert links the ranking row to its entry, so the entry must
            // be inserted first.
            val entryId = daos.boosterEntryDao.insertEntry(entry)

            val entryEntity = BoosterRankingEntryEntity(
                entryId = entryId,
                profilePath = item.profilePath,
                name = item.name,
                totalBooster = item.totalBooster,
                createdAt = item.createdAt
            )
            daos.boosterRankingEntryDao.insertRankingEntry(entryEntity)
        }

        // Written after the items and keyed by sponsorshipSeq. An empty list still writes this
        // paging row.
        val moreListEntity = MoreListEntity(
            entryListId = sponsorshipSeq,
            cursor = response.cursor,
            more = response.more,
            timestamp = response.timestamp,
            total = response.total
        )
        daos.boosterMoreListDao.insertMoreList(moreListEntity)
    }
}
