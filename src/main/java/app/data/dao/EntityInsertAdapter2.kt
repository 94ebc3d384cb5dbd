/*
 * Serves two tables from one insertion adapter, chosen by kind. Kind 0 writes banner entries with
 * INSERT OR REPLACE, so a row with the same key is overwritten. Any other kind writes short-video
 * rows with a plain INSERT that has no conflict clause, so a key clash is reported as an error
 * instead of replacing the row. bind must fill the 1-based placeholders in exactly the column
 * order written in createQuery. Kind 0 also requires owner to be a BannerEntryDaoImpl, because it
 * reads that DAO's converter.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.room.RoomDatabase
import app.cache.convert.AttributeConverters
import app.json3.JsonCodec
import androidx.sqlite.db.SupportSQLiteStatement
import show.grip.data.database.entities.BannerEntryEntity
import co.dalleno.common.type.BannerType
import co.dalleno.shorts.data.source.local.model.ShortsEntity

class EntityInsertAdapter2(val owner: Any, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any?>(database) {
    /**
     * Created once per adapter and used only to serialise the short-video tag list.
     */
    private val jsonCodec = JsonCodec()

    override fun createQuery(): String = when (kind) {
        // Eight columns match eight placeholders, and bind fills indexes 1 to 8 in this same
        // order.
        0 -> "INSERT OR REPLACE INTO `BannerEntryEntity` (`bannerEntryEntryId`,`bannerId`,`bannerScheme`,`bannerImageUrl`,`bannerVideoUrl`,`bannerType`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `ShortsEntity` (`shortsId`,`ownerId`,`title`,`description`,`coverUrl`,`playbackUrl`,`viewCount`,`likeCount`,`commentCount`,`productCount`,`couponCount`,`duration`,`width`,`height`,`punished`,`published`,`deleted`,`followCoupon`,`userLiked`,`createdAt`,`modifiedAt`,`publishedAt`,`punishedReason`,`tagList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, obj: Any?) {
        when (kind) {
            0 -> {
                // The object passed in must match kind, otherwise this cast throws
                // ClassCastException.
                val entity = obj as BannerEntryEntity
                statement.bindLong(1, entity.entryId.toLong())
                // Nullable strings are bound as explicit NULL, because Android's bindString
                // rejects a null value.
                if (entity.bannerId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.bannerId)
                }
                if (entity.scheme == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.scheme)
                }
                if (entity.imageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.imageUrl)
                }
                if (entity.videoUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.videoUrl)
                }
                // This cast throws when the adapter was built with some other owner while kind is
                // 0.
                val converter: AttributeConverters = (owner as BannerEntryDaoImpl).converter
                val bannerType: BannerType = entity.bannerType
                converter.javaClass
                // The banner type is stored as its integer code, so a type whose code is 3 stores
                // 3, and reading it back must map the code to a BannerType again.
                statement.bindLong(6, bannerType.code.toLong())
                statement.bindLong(7, entity.width.toLong())
                statement.bindLong(8, entity.height.toLong())
            }
            else -> {
                // Every kind other than 0 lands here, and the object must then be a ShortsEntity.
                val entity = obj as ShortsEntity
                if (entity.shortsId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.shortsId)
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.ownerId)
                }
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.title)
                }
                if (entity.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.description)
                }
                if (entity.coverUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.coverUrl)
                }
                if (entity.playbackUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.playbackUrl)
                }
                // Counts, duration and size are widened with toLong because bindLong is the only
                // integer binder.
                statement.bindLong(7, entity.viewCount.toLong())
                statement.bindLong(8, entity.likeCount.toLong())
                statement.bindLong(9, entity.commentCount.toLong())
                statement.bindLong(10, entity.productCount.toLong())
                statement.bindLong(11, entity.couponCount.toLong())
                statement.bindLong(12, entity.duration.toLong())
                statement.bindLong(13, entity.width.toLong())
                statement.bindLong(14, entity.height.toLong())
                // Booleans are stored as 1 or 0, so punished = true writes 1 into column 15.
                statement.bindLong(15, if (entity.punished) 1L else 0L)
                statement.bindLong(16, (if (entity.published) 1 else 0).toLong())
                statement.bindLong(17, if (entity.deleted) 1L else 0L)
                statement.bindLong(18, if (entity.followCoupon) 1L else 0L)
                statement.bindLong(19, if (entity.userLiked) 1L else 0L)
                // Timestamps are bound with toLong, so they keep whatever unit the entity uses.
                statement.bindLong(20, entity.createdAt.toLong())
                statement.bindLong(21, entity.modifiedAt.toLong())
                statement.bindLong(22, entity.publishedAt.toLong())
                if (entity.punishedReason == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, entity.punishedReason)
                }
                val converter2: JsonCodec = jsonCodec
                val tagList = entity.tagList
                converter2.javaClass
                // A null tag list stays SQL NULL rather than the text "null". A list of "a" and
                // "b" is stored as the JSON text ["a","b"].
                if (tagList == null) {
                    statement.bindNull(24)
                    return
                } else {
                    statement.bindString(24, converter2.gson.toJson(tagList))
                    return
                }
            }
        }
    }
}
