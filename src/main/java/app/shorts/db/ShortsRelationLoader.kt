/*
 * Loads one shorts row together with its owner, product and reservation from a prepared query, in
 * two passes over the same cursor. The first pass gathers relation keys into three maps. The owner
 * object receives those maps through setOwners, setProducts and setReservations. The second pass
 * builds a ShortsEntity from the first row and pairs it with whatever each map holds for that
 * row's keys. The query object is kept until finalize releases it, and the cursor is closed in a
 * finally block on every exit.
 */
package app.shorts.db

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import app.dbutil.CursorQuery
import app.dbutil.CursorUtil
import co.dalleno.shorts.data.source.local.model.ShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity
import co.dalleno.shorts.data.source.local.model.ShortsRelation
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity
import java.util.concurrent.Callable

/**
 * Runs as a Callable; owner supplies the database, the three relation fill calls and the JSON
 * codec used for the tag list.
 */
class ShortsRelationLoader(
  val owner: LiveViewModel,
  val sqLiteQuery: RoomSQLiteQuery,
) : Callable<ShortsRelation?> {

  /**
   * Releases the pooled query once this loader is collected.
   */
  fun finalize() {
    // Release is not done in call(), so the query object stays held until the loader itself is
    // collected.
    sqLiteQuery.release()
  }

  override fun call(): ShortsRelation? {
    // Opens the cursor on owner's database; it has to be closed, which the finally block at the
    // end does.
    val _cursor =
        CursorQuery.query(owner.database, sqLiteQuery, true)
    try {
      // Column indices are resolved by name once, before any row is read, so each row read is a
      // plain index lookup.
      val shortsIdIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "shortsId")
      val ownerIdIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId")
      val titleIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
      val descriptionIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val coverUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl")
      val playbackUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl")
      val viewCountIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount")
      val likeCountIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount")
      val commentCountIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount")
      val productCountIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "productCount")
      val couponCountIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount")
      val durationIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
      val widthIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "width")
      val heightIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "height")
      val punishedIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "punished")
      val publishedIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "published")
      val deletedIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted")
      val followCouponIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "followCoupon")
      val userLikedIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "userLiked")
      val createdAtIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
      val modifiedAtIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt")
      val publishedAtIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt")
      val punishedReasonIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "punishedReason")
      val tagListIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList")
      // Maps keyed by owner id and by shorts id; the null values are placeholders that the fill
      // calls below receive.
      val _collectionUsers: ArrayMap<String, ShortsOwnerEntity?> = ArrayMap()
      val _collectionProducts: ArrayMap<String, ShortsProductEntity?> = ArrayMap()
      val _collectionReservations: ArrayMap<String, ShortsReservationEntity?> = ArrayMap()
      // Collect the relation keys first so the related rows can be fetched in bulk
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        _tmpKey = _cursor.getString(ownerIdIdx)
        // A null ownerId adds no key, so that row's owner stays null when the result is built.
        if (_tmpKey != null) _collectionUsers.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _cursor.getString(shortsIdIdx)
        // Products and reservations are both keyed by the shorts id, and putting an existing key
        // again keeps a single entry, so duplicate ids give one map entry.
        _collectionProducts.put(_tmpKey_1, null)
        val _tmpKey_2: String
        _tmpKey_2 = _cursor.getString(shortsIdIdx)
        _collectionReservations.put(_tmpKey_2, null)
      }
      // Rewinds before the fill calls so the second pass starts again from the first row.
      _cursor.moveToPosition(-1)
      // The lookups below read these same maps after these calls, so any key whose value is still
      // null gives a null relation in the result.
      owner.setOwners(_collectionUsers)
      owner.setProducts(_collectionProducts)
      owner.setReservations(_collectionReservations)
      val _result: ShortsRelation?
      if (_cursor.moveToFirst()) {
        val _tmpShorts: ShortsEntity
        val _tmpShortsId: String?
        if (_cursor.isNull(shortsIdIdx)) {
          _tmpShortsId = null
        } else {
          _tmpShortsId = _cursor.getString(shortsIdIdx)
        }
        val _tmpOwnerId: String?
        if (_cursor.isNull(ownerIdIdx)) {
          _tmpOwnerId = null
        } else {
          _tmpOwnerId = _cursor.getString(ownerIdIdx)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(titleIdx)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(titleIdx)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(descriptionIdx)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(descriptionIdx)
        }
        val _tmpCoverUrl: String?
        if (_cursor.isNull(coverUrlIdx)) {
          _tmpCoverUrl = null
        } else {
          _tmpCoverUrl = _cursor.getString(coverUrlIdx)
        }
        val _tmpPlaybackUrl: String?
        if (_cursor.isNull(playbackUrlIdx)) {
          _tmpPlaybackUrl = null
        } else {
          _tmpPlaybackUrl = _cursor.getString(playbackUrlIdx)
        }
        val _tmpViewCount: Long
        _tmpViewCount = _cursor.getLong(viewCountIdx)
        val _tmpLikeCount: Long
        _tmpLikeCount = _cursor.getLong(likeCountIdx)
        val _tmpCommentCount: Long
        _tmpCommentCount = _cursor.getLong(commentCountIdx)
        val _tmpProductCount: Long
        _tmpProductCount = _cursor.getLong(productCountIdx)
        val _tmpCouponCount: Long
        _tmpCouponCount = _cursor.getLong(couponCountIdx)
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(durationIdx)
        val _tmpWidth: Long
        _tmpWidth = _cursor.getLong(widthIdx)
        val _tmpHeight: Long
        _tmpHeight = _cursor.getLong(heightIdx)
        val _tmpPunished: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(punishedIdx)
        // Booleans are stored as integers: 0 reads as false and any other value, e.g. 1 or 2,
        // reads as true.
        _tmpPunished = _tmp != 0
        val _tmpPublished: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(publishedIdx)
        _tmpPublished = _tmp_1 != 0
        val _tmpDeleted: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(deletedIdx)
        _tmpDeleted = _tmp_2 != 0
        val _tmpFollowCoupon: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(followCouponIdx)
        _tmpFollowCoupon = _tmp_3 != 0
        val _tmpUserLiked: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(userLikedIdx)
        _tmpUserLiked = _tmp_4 != 0
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _cursor.getLong(createdAtIdx)
        val _tmpModifiedAt: Long
        _tmpModifiedAt = _cursor.getLong(modifiedAtIdx)
        val _tmpPublishedAt: Long
        _tmpPublishedAt = _cursor.getLong(publishedAtIdx)
        val _tmpPunishedReason: String?
        if (_cursor.isNull(punishedReasonIdx)) {
          _tmpPunishedReason = null
        } else {
          _tmpPunishedReason = _cursor.getString(punishedReasonIdx)
        }
        val _tmpTagList: List<String>
        val _tmp_5: String?
        if (_cursor.isNull(tagListIdx)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(tagListIdx)
        }
        // The tag list is stored as a JSON array of strings
        val _tmpConvertedTags: List<String>? =
            _tmp_5?.let { owner.jsonCodec.gson.fromJson(it, Array<String>::class.java).toList() }
        // A null column yields a null list here and throws, since ShortsEntity takes a non-null
        // list; a stored ["a","b"] instead decodes to listOf("a", "b").
        if (_tmpConvertedTags == null) {
          throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
        } else {
          _tmpTagList = _tmpConvertedTags
        }
        // Arguments are positional, so their order has to match the ShortsEntity constructor's
        // parameter order exactly.
        _tmpShorts = ShortsEntity(_tmpShortsId,_tmpOwnerId,_tmpTitle,_tmpDescription,_tmpCoverUrl,_tmpPlaybackUrl,_tmpViewCount,_tmpLikeCount,_tmpCommentCount,_tmpProductCount,_tmpCouponCount,_tmpDuration,_tmpWidth,_tmpHeight,_tmpPunished,_tmpPublished,_tmpDeleted,_tmpFollowCoupon,_tmpUserLiked,_tmpCreatedAt,_tmpModifiedAt,_tmpPublishedAt,_tmpPunishedReason,_tmpTagList)
        val _tmpUsersCollection: ShortsOwnerEntity?
        val _tmpKey_3: String?
        _tmpKey_3 = _cursor.getString(ownerIdIdx)
        // The keys are read again from the current row, so each lookup uses the same key the first
        // pass stored for this row.
        _tmpUsersCollection = if (_tmpKey_3 != null) _collectionUsers.get(_tmpKey_3) else null
        val _tmpProductsCollection: ShortsProductEntity?
        val _tmpKey_4: String
        _tmpKey_4 = _cursor.getString(shortsIdIdx)
        _tmpProductsCollection = _collectionProducts.get(_tmpKey_4)
        val _tmpReservationsCollection: ShortsReservationEntity?
        val _tmpKey_5: String
        _tmpKey_5 = _cursor.getString(shortsIdIdx)
        _tmpReservationsCollection = _collectionReservations.get(_tmpKey_5)
        // Any of the three relations may be null, either because the key was absent or because no
        // value was filled in for it.
        _result = ShortsRelation(_tmpShorts,_tmpUsersCollection,_tmpProductsCollection,_tmpReservationsCollection)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on a normal return, on the null result and on any exception, including the tag-list
      // one.
      _cursor.close()
    }
  }
}
