package app.data.dao

import show.grip.data.database.entities.BandBannerSeenTimeEntity

/**
 * Room DAO for the times band banners were last seen; each method is a suspend function.
 */
interface BandBannerDao {
    suspend fun loadSeenTime(bandBannerId: String?): BandBannerSeenTimeEntity?

    suspend fun insertSeenTime(data: BandBannerSeenTimeEntity)

    suspend fun deleteAll()
}
