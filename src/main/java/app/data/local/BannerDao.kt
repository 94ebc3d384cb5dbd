package app.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity

/**
 * Banners of one tab, read through BannerEntryView by the tab's entryListId.
 */
@Dao
interface BannerDao {
    /**
     * Reads then deletes; BannerDaoImpl runs both in one transaction.
     */
    @Transaction
    suspend fun deleteAllInTab(entryListId: Long) {
        val items = getAllInTab(entryListId)
        delete(*items.toTypedArray())
    }

    @Delete
    suspend fun delete(vararg bannerItems: BannerEntity)

    @Query("SELECT * FROM BannerEntryView WHERE entryListId = :entryListId")
    suspend fun getAllInTab(entryListId: Long): List<BannerEntity>

    @Upsert
    suspend fun insertAll(vararg items: BannerEntity)
}
