package app.shorts.db

import co.dalleno.shorts.data.source.local.model.ShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsRelation
import kotlinx.coroutines.flow.Flow

/**
 * DAO of ShortsEntity, the shorts shown on the play screen, as ShortsRepositoryImpl uses it:
 * one shorts with its owner, product and reservation, its like and published flags.
 */
interface ShortsDao {
    suspend fun insertShort(shorts: ShortsEntity)

    /** Emits the shorts with its owner, product and reservation; null while it is missing or deleted. */
    fun observeShort(shortsId: String): Flow<ShortsRelation?>

    suspend fun updatePublished(published: Boolean, shortsId: String)

    suspend fun markLiked(shortsId: String)

    suspend fun markUnliked(shortsId: String)

    suspend fun delete(shortsId: String)
}
