package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.room.RoomDatabase
import app.cache.convert.AttributeConverters
import app.shorts.db.ShortsDatabase
import app.json3.JsonCodec
import androidx.sqlite.db.SupportSQLiteStatement
import show.grip.data.database.entities.BannerEntryEntity
import co.dalleno.common.type.BannerType
import co.dalleno.shorts.data.source.local.model.ShortsEntity

class EntityInsertAdapter2(val owner: Any, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any?>(database) {
    override fun createQuery(): String = when (kind) {
        // Replacing on conflict lets a banner entry with an existing key overwrite the stored one.
        0 -> "INSERT OR REPLACE INTO `BannerEntryEntity` (`bannerEntryEntryId`,`bannerId`,`bannerScheme`,`bannerImageUrl`,`bannerVideoUrl`,`bannerType`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `ShortsEntity` (`shortsId`,`ownerId`,`title`,`description`,`coverUrl`,`playbackUrl`,`viewCount`,`likeCount`,`commentCount`,`productCount`,`couponCount`,`duration`,`width`,`height`,`punished`,`published`,`deleted`,`followCoupon`,`userLiked`,`createdAt`,`modifiedAt`,`publishedAt`,`punishedReason`,`tagList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, obj: Any?) {
        when (kind) {
            0 -> {
                val entity = obj as BannerEntryEntity
                // Bind indexes start at 1 and follow the column list of the SQL above; reordering
                // either breaks the other.
                statement.bindLong(1, entity.getEntryId().toLong())
                if (entity.getBannerId() == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.getBannerId())
                }
                if (entity.getScheme() == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.getScheme())
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.getImageUrl())
                }
                if (entity.getVideoUrl() == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.getVideoUrl())
                }
                // The owner must be a BannerEntryDaoImpl in this branch and a ShortsDatabase in
                // the other, or the cast throws.
                val converter: AttributeConverters = (owner as BannerEntryDaoImpl).converter
                val bannerType: BannerType = entity.getBannerType()
                converter.javaClass
                // The banner type is stored as its integer code.
                statement.bindLong(6, bannerType.code.toLong())
                statement.bindLong(7, entity.getWidth().toLong())
                statement.bindLong(8, entity.getHeight().toLong())
            }
            else -> {
                val entity = obj as ShortsEntity
                if (entity.getShortsId() == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.getShortsId())
                }
                if (entity.getOwnerId() == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.getOwnerId())
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.getTitle())
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.getDescription())
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.getCoverUrl())
                }
                if (entity.getPlaybackUrl() == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.getPlaybackUrl())
                }
                statement.bindLong(7, entity.getViewCount().toLong())
                statement.bindLong(8, entity.getLikeCount().toLong())
                statement.bindLong(9, entity.getCommentCount().toLong())
                statement.bindLong(10, entity.getProductCount().toLong())
                statement.bindLong(11, entity.getCouponCount().toLong())
                statement.bindLong(12, entity.getDuration().toLong())
                statement.bindLong(13, entity.getWidth().toLong())
                statement.bindLong(14, entity.getHeight().toLong())
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(15, if (entity.getPunished()) 1L else 0L)
                statement.bindLong(16, (if (entity.getPublished()) 1 else 0).toLong())
                statement.bindLong(17, if (entity.getDeleted()) 1L else 0L)
                statement.bindLong(18, if (entity.getFollowCoupon()) 1L else 0L)
                statement.bindLong(19, if (entity.getUserLiked()) 1L else 0L)
                // Timestamps are widened to long and stored as plain integers.
                statement.bindLong(20, entity.getCreatedAt().toLong())
                statement.bindLong(21, entity.getModifiedAt().toLong())
                statement.bindLong(22, entity.getPublishedAt().toLong())
                if (entity.getPunishedReason() == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, entity.getPunishedReason())
                }
                val converter2: JsonCodec = (owner as ShortsDatabase).jsonCodec
                val tagList = entity.getTagList()
                converter2.javaClass
                // A null tag list is stored as NULL; otherwise it is written as Gson JSON text.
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
