/*
 * Maps the rows of a Room query into entity and view objects for three DAO implementations, chosen
 * by kind. The three results are a list of product entries, a list of media entries joined with
 * related content, or a single vod together with its user, following, blocking and
 * activated-product data. The caller passes the DAO as source, and each branch casts it to the one
 * implementation it expects. call reads the cursor column by column and closes it in a finally
 * block. finalize releases the query object, so every call must finish before this object is
 * collected.
 */
package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import co.dalleno.common.type.UserType
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.DisplayShortsAttribute
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.HighlightTimeRangeAttribute
import show.grip.data.database.entities.LocationAttribute
import show.grip.data.database.entities.MediaEntryEntity
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.RecentStoryAttribute
import show.grip.data.database.entities.SellerPreviewAttribute
import show.grip.data.database.entities.SellerReviewAttribute
import show.grip.data.database.entities.ServiceQualityAttribute
import show.grip.data.database.entities.ServiceQualityInfoAttribute
import show.grip.data.database.entities.ThemeAttribute
import show.grip.data.database.entities.UserEntity
import show.grip.data.database.entities.VodEntity
import show.grip.data.database.model.MediaEntryRelation
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.MediaEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.data.database.views.VodView
import show.grip.domain.model.SellerGradeType
import app.cache.convert.AttributeConverters
import app.json.GripGson as GsonHolder
import java.util.concurrent.Callable

// Runs one of several Room queries; kind selects product entries (0), media entries (1) or a single vod (else).
class GetContentKeyWithCover(
  val source: Any,
  val query: RoomSQLiteQuery,
  val kind: Int
) : Callable<Any?> {
  /**
   * Returns List<ProductEntryView> for kind 0, List<MediaEntryRelation> for kind 1 and VodView or
   * null for any other kind. The return type is Any?, so the caller must cast to the type of the
   * branch it asked for. A missing column, a NULL in a required column or a failed converter
   * throws out of call, after the cursor has been closed.
   */
  override fun call(): Any? = when (this.kind) {
    // Kind 0 reads a flat list in one pass and makes no further queries.
    0 -> {
      // Throws ClassCastException if source is not an EntryListDaoImpl, so kind 0 must always be
      // paired with that DAO.
      val dao = source as EntryListDaoImpl
        // Opened with no transaction around it, unlike kind 1, because this branch reads only this
        // one cursor.
        val _cursor: Cursor = query(dao.database, query, false)
        // The finally below closes the cursor whether mapping finishes or throws partway through a
        // row.
        try {
           // Indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the
           // result set has no column of that name, so the SQL must alias every column exactly as
           // spelled here.
           val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
           val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
           // Kept separate from entryId, so the query must select the product entry's own key
           // under this alias. It becomes the first argument of ProductEntryEntity.
           val _cursorIndexOfProductEntryEntryId: Int = getColumnIndexOrThrow(_cursor, "productEntryEntryId")
           val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "productId")
           val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
           val _cursorIndexOfProductImageUrl: Int = getColumnIndexOrThrow(_cursor, "productImageUrl")
           val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
           val _cursorIndexOfDiscountRate: Int = getColumnIndexOrThrow(_cursor, "discountRate")
           val _cursorIndexOfLivePrice: Int = getColumnIndexOrThrow(_cursor, "livePrice")
           val _cursorIndexOfProductLive: Int = getColumnIndexOrThrow(_cursor, "productLive")
           val _cursorIndexOfCostPrice: Int = getColumnIndexOrThrow(_cursor, "costPrice")
           val _cursorIndexOfFreeDelivery: Int = getColumnIndexOrThrow(_cursor, "freeDelivery")
           val _cursorIndexOfSoldout: Int = getColumnIndexOrThrow(_cursor, "soldout")
           val _cursorIndexOfReviewScore: Int = getColumnIndexOrThrow(_cursor, "reviewScore")
           val _cursorIndexOfReviewCount: Int = getColumnIndexOrThrow(_cursor, "reviewCount")
           val _cursorIndexOfIntroduction: Int = getColumnIndexOrThrow(_cursor, "introduction")
           val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "startAt")
           val _cursorIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "endAt")
           val _cursorIndexOfCouponPrice: Int = getColumnIndexOrThrow(_cursor, "couponPrice")
           val _cursorIndexOfProductReviewSeq: Int = getColumnIndexOrThrow(_cursor, "productReviewSeq")
           val _cursorIndexOfProductReview: Int = getColumnIndexOrThrow(_cursor, "productReview")
           val _cursorIndexOfProductUserName: Int = getColumnIndexOrThrow(_cursor, "productUserName")
           val _cursorIndexOfLiveSellingEndAt: Int = getColumnIndexOrThrow(_cursor, "liveSellingEndAt")
           val _cursorIndexOfIsFlash: Int = getColumnIndexOrThrow(_cursor, "isFlash")
           val _cursorIndexOfSalesCountText: Int = getColumnIndexOrThrow(_cursor, "salesCountText")
           val _cursorIndexOfCouponInfo: Int = getColumnIndexOrThrow(_cursor, "couponInfo")
           val _cursorIndexOfProductProfileUrl: Int = getColumnIndexOrThrow(_cursor, "productProfileUrl")
           val _cursorIndexOfProductUserId: Int = getColumnIndexOrThrow(_cursor, "productUserId")
           // Presized to the row count. An empty cursor skips the loop and returns an empty list,
           // never null.
           val _result: MutableList<ProductEntryView> = ArrayList(_cursor.count)
           // The cursor starts before the first row, so moveToNext visits each row once, in the
           // order the query returns them.
           while (_cursor.moveToNext()) {
             val _item_1: ProductEntryView
             val _tmpEntry: Entry
             val _tmpEntryListId: Long
            _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
            // Entry takes only the list id in its constructor; entryId is assigned afterwards as a
            // property.
            _tmpEntry = Entry(_tmpEntryListId)
            _tmpEntry.entryId = _cursor.getLong(_cursorIndexOfEntryId)
            val _tmpProductEntryEntity: ProductEntryEntity
            val _tmpProductEntryEntryId: Long
            _tmpProductEntryEntryId = _cursor.getLong(_cursorIndexOfProductEntryEntryId)
            // Each nullable text column is checked with isNull before getString, so SQL NULL
            // reaches the entity as Kotlin null. Whether a null is then accepted is decided at the
            // constructor call below.
            val _tmpProductId: String?
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpProductImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl)
            }
            val _tmpPrice: String?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
            }
            val _tmpDiscountRate: String?
            if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
              _tmpDiscountRate = null
            } else {
              _tmpDiscountRate = _cursor.getString(_cursorIndexOfDiscountRate)
            }
            // Booleans are stored as integers and read as value != 0. For example, 1 gives true, 0
            // gives false and any other nonzero value also gives true.
            val _tmpLivePrice: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfLivePrice)
            _tmpLivePrice = _tmp != 0
            val _tmpProductLive: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProductLive)
            _tmpProductLive = _tmp_1 != 0
            val _tmpCostPrice: String?
            if (_cursor.isNull(_cursorIndexOfCostPrice)) {
              _tmpCostPrice = null
            } else {
              _tmpCostPrice = _cursor.getString(_cursorIndexOfCostPrice)
            }
            val _tmpFreeDelivery: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeDelivery)
            _tmpFreeDelivery = _tmp_2 != 0
            val _tmpSoldout: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSoldout)
            _tmpSoldout = _tmp_3 != 0
            // Numeric columns such as reviewScore, reviewCount, startAt and endAt are read with no
            // null check and fill non-null Float, Int and Long fields.
            val _tmpReviewScore: Float
            _tmpReviewScore = _cursor.getFloat(_cursorIndexOfReviewScore)
            val _tmpReviewCount: Int
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount)
            val _tmpIntroduction: String?
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmpIntroduction = null
            } else {
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction)
            }
            // startAt and endAt are copied as raw Long values; no unit conversion happens here.
            val _tmpStartAt: Long
            _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt)
            val _tmpEndAt: Long
            _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt)
            val _tmpCouponPrice: String?
            if (_cursor.isNull(_cursorIndexOfCouponPrice)) {
              _tmpCouponPrice = null
            } else {
              _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice)
            }
            // One of the few numeric columns kept nullable. The isNull check keeps NULL distinct
            // from 0, which a bare getLong would not.
            val _tmpProductReviewSeq: Long?
            if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) {
              _tmpProductReviewSeq = null
            } else {
              _tmpProductReviewSeq = _cursor.getLong(_cursorIndexOfProductReviewSeq)
            }
            val _tmpProductReview: String?
            if (_cursor.isNull(_cursorIndexOfProductReview)) {
              _tmpProductReview = null
            } else {
              _tmpProductReview = _cursor.getString(_cursorIndexOfProductReview)
            }
            val _tmpProductUserName: String?
            if (_cursor.isNull(_cursorIndexOfProductUserName)) {
              _tmpProductUserName = null
            } else {
              _tmpProductUserName = _cursor.getString(_cursorIndexOfProductUserName)
            }
            // Read as a plain Long, like startAt and endAt, with no null handling.
            val _tmpLiveSellingEndAt: Long
            _tmpLiveSellingEndAt = _cursor.getLong(_cursorIndexOfLiveSellingEndAt)
            val _tmpIsFlash: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFlash)
            _tmpIsFlash = _tmp_4 != 0
            val _tmpSalesCountText: String?
            if (_cursor.isNull(_cursorIndexOfSalesCountText)) {
              _tmpSalesCountText = null
            } else {
              _tmpSalesCountText = _cursor.getString(_cursorIndexOfSalesCountText)
            }
            val _tmpCouponInfo: String?
            if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
              _tmpCouponInfo = null
            } else {
              _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo)
            }
            val _tmpProductProfileUrl: String?
            if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) {
              _tmpProductProfileUrl = null
            } else {
              _tmpProductProfileUrl = _cursor.getString(_cursorIndexOfProductProfileUrl)
            }
            val _tmpProductUserId: String?
            if (_cursor.isNull(_cursorIndexOfProductUserId)) {
              _tmpProductUserId = null
            } else {
              _tmpProductUserId = _cursor.getString(_cursorIndexOfProductUserId)
            }
            // The !! operators make productId, name, productImageUrl, price and costPrice
            // required. A NULL in any of them throws NullPointerException and aborts the whole
            // list, not just that row. Other text columns such as discountRate or couponInfo pass
            // through as null.
            _tmpProductEntryEntity =
                ProductEntryEntity(_tmpProductEntryEntryId, _tmpProductId!!, _tmpName!!, _tmpProductImageUrl!!, _tmpPrice!!, _tmpDiscountRate, _tmpLivePrice, _tmpProductLive, _tmpCostPrice!!, _tmpFreeDelivery, _tmpSoldout, _tmpReviewScore, _tmpReviewCount, _tmpIntroduction, _tmpStartAt, _tmpEndAt, _tmpCouponPrice, _tmpProductReviewSeq, _tmpProductReview, _tmpProductUserName, _tmpLiveSellingEndAt, _tmpIsFlash, _tmpSalesCountText, _tmpCouponInfo, _tmpProductProfileUrl, _tmpProductUserId)
            // Each row yields one view that pairs the generic Entry with its product details, in
            // cursor order.
            _item_1 = ProductEntryView(_tmpEntry, _tmpProductEntryEntity)
            _result.add(_item_1)
          }
          // This list is the value of the branch; the finally still closes the cursor before it is
          // returned.
          _result
        } finally {
          _cursor.close()
        }
    }
    // Kind 1 needs two passes over the cursor, because the related content is loaded in batch
    // between them.
    1 -> {
      // Throws ClassCastException unless source is a MediaEntryDaoImpl.
      val dao = source as MediaEntryDaoImpl
      // The main query and both fill calls run inside one transaction. Everything they read
      // therefore belongs to the same unit of work.
      dao.__db.beginTransaction()
      try {
        // Unlike the other branches, true is passed as the last argument to Room's query helper.
        val _cursor = query(dao.__db, query, true)
        // The inner try closes the cursor and the outer try ends the transaction. The cursor is
        // therefore always closed before endTransaction runs.
        try {
          val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
          val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
          val _cursorIndexOfMediaEntryEntityId = getColumnIndexOrThrow(_cursor, "mediaEntryEntityId")
          val _cursorIndexOfCouponInfo = getColumnIndexOrThrow(_cursor, "couponInfo")
          val _cursorIndexOfMediaType = getColumnIndexOrThrow(_cursor, "mediaType")
          val _cursorIndexOfMediaSubInfo = getColumnIndexOrThrow(_cursor, "mediaSubInfo")
          // Both maps are keyed by entryId. Their values start as null, and the keys are the set
          // of ids handed to the fill calls.
          val _collectionContent = LongSparseArray<ContentAndUserEntryView?>()
          val _collectionShortsCuration = LongSparseArray<ShortsCurationEntryView?>()
          // The first pass only collects keys. A duplicate entryId is stored once; for example,
          // rows with entryIds 5, 5 and 9 leave the keys 5 and 9 in each map.
          while (_cursor.moveToNext()) {
            val _tmpKey = _cursor.getLong(_cursorIndexOfEntryId)
            _collectionContent.put(_tmpKey, null)
            // The same entryId column feeds both maps, so both end up with identical key sets.
            val _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId)
            _collectionShortsCuration.put(_tmpKey_1, null)
          }
          // Rewinds to before the first row so that the second loop's moveToNext starts again at
          // row 0. Without this step the cursor would sit past the last row and the second loop
          // would produce an empty list.
          _cursor.moveToPosition(-1)
          // Both fill calls run after every key is collected and before any value is read. Each
          // map is therefore handed over with the full id set, and its values are looked up only
          // afterwards.
          dao.fillContentAndUserEntries(_collectionContent)
          dao.fillShortsCurationEntries(_collectionShortsCuration)
          // Presized to the row count; duplicate entryIds still produce one relation per row.
          val _result = ArrayList<MediaEntryRelation>(_cursor.count)
          // The second pass builds one MediaEntryRelation per row. Rows that share an entryId get
          // the same looked-up content and shorts-curation values.
          while (_cursor.moveToNext()) {
            val _item: MediaEntryRelation
            val _tmpMediaEntry: MediaEntryView
            val _tmpEntry: Entry
            val _tmpEntryListId: Long
            _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
            _tmpEntry = Entry(_tmpEntryListId)
            _tmpEntry.entryId = _cursor.getLong(_cursorIndexOfEntryId)
            val _tmpMediaEntryEntity: MediaEntryEntity
            val _tmpMediaEntryEntityId: Long
            // The media entry's own key, read from a column separate from entryId.
            _tmpMediaEntryEntityId = _cursor.getLong(_cursorIndexOfMediaEntryEntityId)
            val _tmpCouponInfo: String?
            if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
              _tmpCouponInfo = null
            } else {
              _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo)
            }
            val _tmpMediaType: String?
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType)
            }
            val _tmpMediaSubInfo: String?
            if (_cursor.isNull(_cursorIndexOfMediaSubInfo)) {
              _tmpMediaSubInfo = null
            } else {
              _tmpMediaSubInfo = _cursor.getString(_cursorIndexOfMediaSubInfo)
            }
            // couponInfo and mediaType are required: a NULL in either throws NullPointerException
            // and abandons the transaction. mediaSubInfo may stay null.
            _tmpMediaEntryEntity =
                MediaEntryEntity(_tmpMediaEntryEntityId, _tmpCouponInfo!!, _tmpMediaType!!, _tmpMediaSubInfo)
            _tmpMediaEntry = MediaEntryView(_tmpEntry, _tmpMediaEntryEntity)
            // LongSparseArray.get returns null both for a missing key and for a key still mapped
            // to null. An entry with no matching content after the fill call therefore gets null
            // content instead of an error.
            val _tmpContentOrNull: ContentAndUserEntryView? =
                _collectionContent.get(_cursor.getLong(_cursorIndexOfEntryId))
            // Same lookup for shorts curation. A row can carry content, shorts curation, both or
            // neither.
            val _tmpShortsCurationOrNull: ShortsCurationEntryView? =
                _collectionShortsCuration.get(_cursor.getLong(_cursorIndexOfEntryId))
            _item = MediaEntryRelation(_tmpMediaEntry, _tmpContentOrNull, _tmpShortsCurationOrNull)
            _result.add(_item)
          }
          // Marked successful only after every row has mapped. If anything throws earlier, this
          // line is skipped and endTransaction rolls the transaction back.
          dao.__db.setTransactionSuccessful()
          // The list is returned after the cursor closes and the transaction ends, since both
          // finally blocks run first.
          _result
        } finally {
          _cursor.close()
        }
      } finally {
        // Always pairs the beginTransaction above, including when mapping or a fill call throws.
        dao.__db.endTransaction()
      }
    }
    else -> {
      // Throws ClassCastException unless source is a VodDaoImpl. Like kind 0, this branch runs
      // without a transaction.
      val dao = source as VodDaoImpl
        val _cursor: Cursor = query(dao.database, query, false)
        try {
           // The result set joins vod, user, following, blocking and activated-product columns.
           // Every alias below must therefore be distinct, or getColumnIndexOrThrow would resolve
           // the wrong one.
           val _cursorIndexOfVodId: Int = getColumnIndexOrThrow(_cursor, "vodId")
           val _cursorIndexOfPlaybackUrl: Int = getColumnIndexOrThrow(_cursor, "playbackUrl")
           val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
           val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
           val _cursorIndexOfNotice: Int = getColumnIndexOrThrow(_cursor, "notice")
           val _cursorIndexOfNoticeInformationList: Int = getColumnIndexOrThrow(_cursor, "noticeInformationList")
           // The vod's owner id lives in its own vodUserId column, separate from the joined user's
           // userId further down.
           val _cursorIndexOfVodUserId: Int = getColumnIndexOrThrow(_cursor, "vodUserId")
           val _cursorIndexOfLikeCount: Int = getColumnIndexOrThrow(_cursor, "likeCount")
           val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
           val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
           val _cursorIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
           val _cursorIndexOfViewCount: Int = getColumnIndexOrThrow(_cursor, "viewCount")
           val _cursorIndexOfCommentCount: Int = getColumnIndexOrThrow(_cursor, "commentCount")
           val _cursorIndexOfFollowCoupon: Int = getColumnIndexOrThrow(_cursor, "followCoupon")
           val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
           val _cursorIndexOfPunished: Int = getColumnIndexOrThrow(_cursor, "punished")
           val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
           val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
           val _cursorIndexOfPunishedReason: Int = getColumnIndexOrThrow(_cursor, "punishedReason")
           val _cursorIndexOfHighlightPlaybackUrls: Int = getColumnIndexOrThrow(_cursor, "highlightPlaybackUrls")
           val _cursorIndexOfVodActivatedProductId: Int = getColumnIndexOrThrow(_cursor, "vodActivatedProductId")
           val _cursorIndexOfTagList: Int = getColumnIndexOrThrow(_cursor, "tagList")
           val _cursorIndexOfCategorySeqList: Int = getColumnIndexOrThrow(_cursor, "categorySeqList")
           val _cursorIndexOfTipIconUrlList: Int = getColumnIndexOrThrow(_cursor, "tipIconUrlList")
           val _cursorIndexOfTipIconList: Int = getColumnIndexOrThrow(_cursor, "tipIconList")
           val _cursorIndexOfSellerTipIconUrlList: Int = getColumnIndexOrThrow(_cursor, "sellerTipIconUrlList")
           val _cursorIndexOfHighlights: Int = getColumnIndexOrThrow(_cursor, "highlights")
           val _cursorIndexOfManagers: Int = getColumnIndexOrThrow(_cursor, "managers")
           val _cursorIndexOfCategoryNameList: Int = getColumnIndexOrThrow(_cursor, "categoryNameList")
           val _cursorIndexOfStudioLocation: Int = getColumnIndexOrThrow(_cursor, "studioLocation")
           val _cursorIndexOfHasTimelineInfo: Int = getColumnIndexOrThrow(_cursor, "hasTimelineInfo")
           val _cursorIndexOfHighlightViewSpotIsVisible: Int = getColumnIndexOrThrow(_cursor, "highlightViewSpotIsVisible")
           val _cursorIndexOfSellerPreview: Int = getColumnIndexOrThrow(_cursor, "sellerPreview")
           val _cursorIndexOfSaleableProductIds: Int = getColumnIndexOrThrow(_cursor, "saleableProductIds")
           val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
           val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
           // The user's tag arrives under the alias userTag, and its product count under
           // userProductCount. This keeps them apart from the vod's own productCount column.
           val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
           val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
           val _cursorIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
           val _cursorIndexOfBio: Int = getColumnIndexOrThrow(_cursor, "bio")
           val _cursorIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
           val _cursorIndexOfContentCount: Int = getColumnIndexOrThrow(_cursor, "contentCount")
           val _cursorIndexOfFollowerCount: Int = getColumnIndexOrThrow(_cursor, "followerCount")
           val _cursorIndexOfFollowingCount: Int = getColumnIndexOrThrow(_cursor, "followingCount")
           val _cursorIndexOfProductCount_1: Int = getColumnIndexOrThrow(_cursor, "userProductCount")
           val _cursorIndexOfUserScheduleSeq: Int = getColumnIndexOrThrow(_cursor, "userScheduleSeq")
           val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(_cursor, "groupName")
           val _cursorIndexOfGradeName: Int = getColumnIndexOrThrow(_cursor, "gradeName")
           val _cursorIndexOfGradeColor: Int = getColumnIndexOrThrow(_cursor, "gradeColor")
           // This reviewCount belongs to the user part of the row and is read as a Long.
           val _cursorIndexOfReviewCount: Int = getColumnIndexOrThrow(_cursor, "reviewCount")
           val _cursorIndexOfMonthlySeller: Int = getColumnIndexOrThrow(_cursor, "monthlySeller")
           val _cursorIndexOfNewbie: Int = getColumnIndexOrThrow(_cursor, "newbie")
           val _cursorIndexOfHasNewInquiry: Int = getColumnIndexOrThrow(_cursor, "hasNewInquiry")
           val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "companyName")
           val _cursorIndexOfSellerGradeType: Int = getColumnIndexOrThrow(_cursor, "sellerGradeType")
           val _cursorIndexOfServiceQuality: Int = getColumnIndexOrThrow(_cursor, "serviceQuality")
           val _cursorIndexOfServiceQualityInfo: Int = getColumnIndexOrThrow(_cursor, "serviceQualityInfo")
           val _cursorIndexOfSellerReview: Int = getColumnIndexOrThrow(_cursor, "sellerReview")
           val _cursorIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
           val _cursorIndexOfCategories: Int = getColumnIndexOrThrow(_cursor, "categories")
           val _cursorIndexOfDisplayProducts: Int = getColumnIndexOrThrow(_cursor, "displayProducts")
           val _cursorIndexOfProductCategories: Int = getColumnIndexOrThrow(_cursor, "productCategories")
           val _cursorIndexOfPreviewContents: Int = getColumnIndexOrThrow(_cursor, "previewContents")
           val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
           val _cursorIndexOfIsProfileImagePrivacyTermsAgreed: Int = getColumnIndexOrThrow(_cursor, "isProfileImagePrivacyTermsAgreed")
           val _cursorIndexOfStoryCount: Int = getColumnIndexOrThrow(_cursor, "storyCount")
           val _cursorIndexOfRecentStory: Int = getColumnIndexOrThrow(_cursor, "recentStory")
           val _cursorIndexOfShortsCount: Int = getColumnIndexOrThrow(_cursor, "shortsCount")
           val _cursorIndexOfPreviewShortsList: Int = getColumnIndexOrThrow(_cursor, "previewShortsList")
           val _cursorIndexOfDisplayShorts: Int = getColumnIndexOrThrow(_cursor, "displayShorts")
           // The following, blocking and activated-product columns are optional. Whether each of
           // those objects is built or left null depends on which of these columns are NULL, as
           // checked after the user mapping.
           val _cursorIndexOfFollowingUserId: Int = getColumnIndexOrThrow(_cursor, "followingUserId")
           val _cursorIndexOfLivePush: Int = getColumnIndexOrThrow(_cursor, "livePush")
           val _cursorIndexOfBlockingUserId: Int = getColumnIndexOrThrow(_cursor, "blockingUserId")
           val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "productId")
           val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
           val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
           val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
           val _cursorIndexOfLivePrice: Int = getColumnIndexOrThrow(_cursor, "livePrice")
           // Read like the other activated-product columns and turned into a boolean field of
           // ActivatedProductEntity.
           val _cursorIndexOfIsBelteFen: Int = getColumnIndexOrThrow(_cursor, "isBelteFen")
           val _cursorIndexOfStoreFirstPurchaseOnly: Int = getColumnIndexOrThrow(_cursor, "storeFirstPurchaseOnly")
           val _cursorIndexOfLiveId: Int = getColumnIndexOrThrow(_cursor, "liveId")
           // Stays null when the query returns no rows.
           val _result: VodView?
           if (_cursor.moveToFirst()) {
             val _tmpVod: VodEntity
             val _tmpVodId: String?
             if (_cursor.isNull(_cursorIndexOfVodId)) {
               _tmpVodId = null
             } else {
               _tmpVodId = _cursor.getString(_cursorIndexOfVodId)
             }
             val _tmpPlaybackUrl: String?
             if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
               _tmpPlaybackUrl = null
             } else {
               _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl)
             }
             val _tmpTitle: String?
             if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null
             } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
             }
             val _tmpCoverUrl: String?
             if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
               _tmpCoverUrl = null
             } else {
               _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
             }
             val _tmpNotice: String?
             if (_cursor.isNull(_cursorIndexOfNotice)) {
               _tmpNotice = null
             } else {
               _tmpNotice = _cursor.getString(_cursorIndexOfNotice)
             }
             // Columns that hold lists or objects are stored as text. The raw string is read with
             // the usual isNull check and then parsed by AttributeConverters.
             val _tmp: String?
             if (_cursor.isNull(_cursorIndexOfNoticeInformationList)) {
               _tmp = null
             } else {
               _tmp = _cursor.getString(_cursorIndexOfNoticeInformationList)
             }
             // Passed to VodEntity as the converter returns it, with no non-null check, unlike the
             // string lists that follow.
             val _tmpNoticeInformationList =
                 AttributeConverters.parseNoticeInformations(_tmp)
             val _tmpVodUserId: String?
             if (_cursor.isNull(_cursorIndexOfVodUserId)) {
               _tmpVodUserId = null
             } else {
               _tmpVodUserId = _cursor.getString(_cursorIndexOfVodUserId)
             }
             val _tmpLikeCount: Long
             _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount)
             val _tmpDuration: Long
             _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
             val _tmpCreatedAt: Long
             _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
             val _tmpModifiedAt: Long
             _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt)
             val _tmpViewCount: Long
             _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount)
             val _tmpCommentCount: Long
             _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount)
             val _tmpFollowCoupon: Boolean
             val _tmp_1: Int
             _tmp_1 = _cursor.getInt(_cursorIndexOfFollowCoupon)
             // Same integer-to-boolean rule as above; the following flags for published, punished
             // and deleted work the same way.
             _tmpFollowCoupon = _tmp_1 != 0
             val _tmpPublished: Boolean
             val _tmp_2: Int
             _tmp_2 = _cursor.getInt(_cursorIndexOfPublished)
             _tmpPublished = _tmp_2 != 0
             val _tmpPunished: Boolean
             val _tmp_3: Int
             _tmp_3 = _cursor.getInt(_cursorIndexOfPunished)
             _tmpPunished = _tmp_3 != 0
             val _tmpDeleted: Boolean
             val _tmp_4: Int
             _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted)
             _tmpDeleted = _tmp_4 != 0
             val _tmpProductCount: Long
             _tmpProductCount = _cursor.getLong(_cursorIndexOfProductCount)
             val _tmpPunishedReason: String?
             if (_cursor.isNull(_cursorIndexOfPunishedReason)) {
               _tmpPunishedReason = null
             } else {
               _tmpPunishedReason = _cursor.getString(_cursorIndexOfPunishedReason)
             }
             val _tmp_5: String?
             if (_cursor.isNull(_cursorIndexOfHighlightPlaybackUrls)) {
               _tmp_5 = null
             } else {
               _tmp_5 = _cursor.getString(_cursorIndexOfHighlightPlaybackUrls)
             }
             // If parseStrings returns null, IllegalStateException is thrown and the whole call
             // fails, because VodEntity needs this list to be non-null. The same rule holds for
             // each list checked below.
             val _tmpHighlightPlaybackUrls: List<String>? = AttributeConverters.parseStrings(_tmp_5)
             if (_tmpHighlightPlaybackUrls == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmpVodActivatedProductId: String?
             if (_cursor.isNull(_cursorIndexOfVodActivatedProductId)) {
               _tmpVodActivatedProductId = null
             } else {
               _tmpVodActivatedProductId = _cursor.getString(_cursorIndexOfVodActivatedProductId)
             }
             val _tmp_6: String?
             if (_cursor.isNull(_cursorIndexOfTagList)) {
               _tmp_6 = null
             } else {
               _tmp_6 = _cursor.getString(_cursorIndexOfTagList)
             }
             // Tags follow the same non-null rule: a null parse result aborts the read.
             val _tmpTagList: List<String>? = AttributeConverters.parseStrings(_tmp_6)
             if (_tmpTagList == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_7: String?
             if (_cursor.isNull(_cursorIndexOfCategorySeqList)) {
               _tmp_7 = null
             } else {
               _tmp_7 = _cursor.getString(_cursorIndexOfCategorySeqList)
             }
             // Category sequence numbers are parsed with parseLongs into List<Long>. A null result
             // again throws IllegalStateException.
             val _tmpCategorySeqList: List<Long>? = AttributeConverters.parseLongs(_tmp_7)
             if (_tmpCategorySeqList == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.")
             }
             val _tmp_8: String?
             if (_cursor.isNull(_cursorIndexOfTipIconUrlList)) {
               _tmp_8 = null
             } else {
               _tmp_8 = _cursor.getString(_cursorIndexOfTipIconUrlList)
             }
             val _tmpTipIconUrlList: List<String>? = AttributeConverters.parseStrings(_tmp_8)
             if (_tmpTipIconUrlList == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_9: String?
             if (_cursor.isNull(_cursorIndexOfTipIconList)) {
               _tmp_9 = null
             } else {
               _tmp_9 = _cursor.getString(_cursorIndexOfTipIconList)
             }
             // Tip icons use their own converter, but the same non-null requirement applies.
             val _tmpTipIconList = AttributeConverters.parseTipIcons(_tmp_9)
             if (_tmpTipIconList == null) {
               throw IllegalStateException("Expected non-null java.util.List<show.grip.data.database.TipIconAttribute>, but it was null.")
             }
             val _tmp_10: String?
             if (_cursor.isNull(_cursorIndexOfSellerTipIconUrlList)) {
               _tmp_10 = null
             } else {
               _tmp_10 = _cursor.getString(_cursorIndexOfSellerTipIconUrlList)
             }
             val _tmpSellerTipIconUrlList: List<String>? = AttributeConverters.parseStrings(_tmp_10)
             if (_tmpSellerTipIconUrlList == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_11: String?
             if (_cursor.isNull(_cursorIndexOfHighlights)) {
               _tmp_11 = null
             } else {
               _tmp_11 = _cursor.getString(_cursorIndexOfHighlights)
             }
             // Highlights are decoded directly with Gson, as an array converted to a list, instead
             // of through AttributeConverters.
             val _tmpHighlights: List<HighlightTimeRangeAttribute>?
             if (_tmp_11 == null) {
               _tmpHighlights = null
             } else {
               // Gson is called only for non-NULL text. A NULL column leaves the list null, which
               // leads to the exception just below; malformed JSON lets Gson's own exception
               // propagate.
               _tmpHighlights = GsonHolder.gson.fromJson(_tmp_11, Array<HighlightTimeRangeAttribute>::class.java).toList()
             }
             if (_tmpHighlights == null) {
               throw IllegalStateException("Expected non-null java.util.List<show.grip.data.database.entities.HighlightTimeRangeAttribute>, but it was null.")
             }
             val _tmp_12: String?
             if (_cursor.isNull(_cursorIndexOfManagers)) {
               _tmp_12 = null
             } else {
               _tmp_12 = _cursor.getString(_cursorIndexOfManagers)
             }
             // Managers and category names repeat the rule: parsed with parseStrings and required
             // to be non-null.
             val _tmpManagers: List<String>? = AttributeConverters.parseStrings(_tmp_12)
             if (_tmpManagers == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_13: String?
             if (_cursor.isNull(_cursorIndexOfCategoryNameList)) {
               _tmp_13 = null
             } else {
               _tmp_13 = _cursor.getString(_cursorIndexOfCategoryNameList)
             }
             val _tmpCategoryNameList: List<String>? = AttributeConverters.parseStrings(_tmp_13)
             if (_tmpCategoryNameList == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_14: String?
             if (_cursor.isNull(_cursorIndexOfStudioLocation)) {
               _tmp_14 = null
             } else {
               _tmp_14 = _cursor.getString(_cursorIndexOfStudioLocation)
             }
             // The studio location is optional; a null result from parseLocation is passed on
             // unchanged.
             val _tmpStudioLocation: LocationAttribute? = AttributeConverters.parseLocation(_tmp_14)
             val _tmpHasTimelineInfo: Boolean
             val _tmp_15: Int
             _tmp_15 = _cursor.getInt(_cursorIndexOfHasTimelineInfo)
             _tmpHasTimelineInfo = _tmp_15 != 0
             val _tmpHighlightViewSpotIsVisible: Boolean
             val _tmp_16: Int
             _tmp_16 = _cursor.getInt(_cursorIndexOfHighlightViewSpotIsVisible)
             _tmpHighlightViewSpotIsVisible = _tmp_16 != 0
             // Decoded with Gson only when the column is non-NULL. A NULL column gives a null
             // preview and never throws.
             val _tmpSellerPreview: SellerPreviewAttribute?
             val _tmp_17: String?
             if (_cursor.isNull(_cursorIndexOfSellerPreview)) {
               _tmp_17 = null
             } else {
               _tmp_17 = _cursor.getString(_cursorIndexOfSellerPreview)
             }
             if (_tmp_17 != null) {
               _tmpSellerPreview = GsonHolder.gson.fromJson(_tmp_17, SellerPreviewAttribute::class.java)
             } else {
               _tmpSellerPreview = null
             }
             val _tmp_18: String?
             if (_cursor.isNull(_cursorIndexOfSaleableProductIds)) {
               _tmp_18 = null
             } else {
               _tmp_18 = _cursor.getString(_cursorIndexOfSaleableProductIds)
             }
             // Saleable product ids are the last required list of the vod part.
             val _tmpSaleableProductIds: List<String>? = AttributeConverters.parseStrings(_tmp_18)
             if (_tmpSaleableProductIds == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             // VodEntity requires vodId, title, coverUrl and vodUserId; a NULL in any of them
             // throws NullPointerException. playbackUrl, notice, punishedReason and the
             // activated-product id may be null.
             _tmpVod =
                 VodEntity(_tmpVodId!!, _tmpPlaybackUrl, _tmpTitle!!, _tmpCoverUrl!!, _tmpNotice, _tmpNoticeInformationList, _tmpVodUserId!!, _tmpLikeCount, _tmpDuration, _tmpCreatedAt, _tmpModifiedAt, _tmpViewCount, _tmpCommentCount, _tmpFollowCoupon, _tmpPublished, _tmpPunished, _tmpDeleted, _tmpProductCount, _tmpPunishedReason, _tmpHighlightPlaybackUrls, _tmpVodActivatedProductId, _tmpTagList, _tmpCategorySeqList, _tmpTipIconUrlList, _tmpTipIconList, _tmpSellerTipIconUrlList, _tmpHighlights, _tmpManagers, _tmpCategoryNameList, _tmpStudioLocation, _tmpHasTimelineInfo, _tmpHighlightViewSpotIsVisible, _tmpSellerPreview, _tmpSaleableProductIds)
             // The user part is mapped next, from the same first row, into UserEntity.
             val _tmpUser: UserEntity
             val _tmpUserId: String?
             if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null
             } else {
               _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
             }
             val _tmpUserName: String?
             if (_cursor.isNull(_cursorIndexOfUserName)) {
               _tmpUserName = null
             } else {
               _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
             }
             val _tmpTag: String?
             if (_cursor.isNull(_cursorIndexOfTag)) {
               _tmpTag = null
             } else {
               _tmpTag = _cursor.getString(_cursorIndexOfTag)
             }
             // The user type is read as a nullable Int so that NULL reaches the converter as null
             // rather than as a number.
             val _tmpUserType: Int?
             if (_cursor.isNull(_cursorIndexOfUserType)) {
               _tmpUserType = null
             } else {
               _tmpUserType = _cursor.getInt(_cursorIndexOfUserType)
             }
             // A null conversion result throws IllegalStateException, so the user type column must
             // always map to a UserType.
             val _tmp_19: UserType? = AttributeConverters.toUserType(_tmpUserType)
             if (_tmp_19 == null) {
               throw IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.")
             }
             val _tmpProfileUrl: String?
             if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
               _tmpProfileUrl = null
             } else {
               _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl)
             }
             val _tmpBio: String?
             if (_cursor.isNull(_cursorIndexOfBio)) {
               _tmpBio = null
             } else {
               _tmpBio = _cursor.getString(_cursorIndexOfBio)
             }
             val _tmpLive: Boolean
             val _tmp_20: Int
             _tmp_20 = _cursor.getInt(_cursorIndexOfLive)
             _tmpLive = _tmp_20 != 0
             val _tmpContentCount: Long
             _tmpContentCount = _cursor.getLong(_cursorIndexOfContentCount)
             val _tmpFollowerCount: Long
             _tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount)
             val _tmpFollowingCount: Long
             _tmpFollowingCount = _cursor.getLong(_cursorIndexOfFollowingCount)
             val _tmpProductCount_1: Long
             _tmpProductCount_1 = _cursor.getLong(_cursorIndexOfProductCount_1)
             // The schedule sequence is nullable; the isNull check keeps NULL distinct from 0.
             val _tmpUserScheduleSeq: Long?
             if (_cursor.isNull(_cursorIndexOfUserScheduleSeq)) {
               _tmpUserScheduleSeq = null
             } else {
               _tmpUserScheduleSeq = _cursor.getLong(_cursorIndexOfUserScheduleSeq)
             }
             val _tmpGroupName: String?
             if (_cursor.isNull(_cursorIndexOfGroupName)) {
               _tmpGroupName = null
             } else {
               _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
             }
             val _tmpGradeName: String?
             if (_cursor.isNull(_cursorIndexOfGradeName)) {
               _tmpGradeName = null
             } else {
               _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName)
             }
             val _tmpGradeColor: String?
             if (_cursor.isNull(_cursorIndexOfGradeColor)) {
               _tmpGradeColor = null
             } else {
               _tmpGradeColor = _cursor.getString(_cursorIndexOfGradeColor)
             }
             val _tmpReviewCount: Long
             _tmpReviewCount = _cursor.getLong(_cursorIndexOfReviewCount)
             val _tmpMonthlySeller: Boolean
             val _tmp_21: Int
             _tmp_21 = _cursor.getInt(_cursorIndexOfMonthlySeller)
             _tmpMonthlySeller = _tmp_21 != 0
             val _tmpNewbie: Boolean
             val _tmp_22: Int
             _tmp_22 = _cursor.getInt(_cursorIndexOfNewbie)
             _tmpNewbie = _tmp_22 != 0
             val _tmpHasNewInquiry: Boolean
             val _tmp_23: Int
             _tmp_23 = _cursor.getInt(_cursorIndexOfHasNewInquiry)
             _tmpHasNewInquiry = _tmp_23 != 0
             val _tmpCompanyName: String?
             if (_cursor.isNull(_cursorIndexOfCompanyName)) {
               _tmpCompanyName = null
             } else {
               _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
             }
             // The seller grade is read as a nullable Int like the user type.
             val _tmpSellerGradeType: Int?
             if (_cursor.isNull(_cursorIndexOfSellerGradeType)) {
               _tmpSellerGradeType = null
             } else {
               _tmpSellerGradeType = _cursor.getInt(_cursorIndexOfSellerGradeType)
             }
             // Unlike the user type, a null seller grade is accepted and passed to UserEntity as
             // is.
             val _tmp_24: SellerGradeType? = AttributeConverters.toSellerGradeType(_tmpSellerGradeType)
             val _tmp_25: String?
             if (_cursor.isNull(_cursorIndexOfServiceQuality)) {
               _tmp_25 = null
             } else {
               _tmp_25 = _cursor.getString(_cursorIndexOfServiceQuality)
             }
             // The service quality, service quality info, seller review and theme attributes are
             // each parsed by their own converter and may be null without error.
             val _tmpServiceQuality: ServiceQualityAttribute? =
                 AttributeConverters.parseServiceQuality(_tmp_25)
             val _tmp_26: String?
             if (_cursor.isNull(_cursorIndexOfServiceQualityInfo)) {
               _tmp_26 = null
             } else {
               _tmp_26 = _cursor.getString(_cursorIndexOfServiceQualityInfo)
             }
             val _tmpServiceQualityInfo: ServiceQualityInfoAttribute? =
                 AttributeConverters.parseServiceQualityInfo(_tmp_26)
             val _tmp_27: String?
             if (_cursor.isNull(_cursorIndexOfSellerReview)) {
               _tmp_27 = null
             } else {
               _tmp_27 = _cursor.getString(_cursorIndexOfSellerReview)
             }
             val _tmpSellerReview: SellerReviewAttribute? =
                 AttributeConverters.parseSellerReview(_tmp_27)
             val _tmp_28: String?
             if (_cursor.isNull(_cursorIndexOfTheme)) {
               _tmp_28 = null
             } else {
               _tmp_28 = _cursor.getString(_cursorIndexOfTheme)
             }
             val _tmpTheme: ThemeAttribute? = AttributeConverters.parseThemeAttribute(_tmp_28)
             val _tmp_29: String?
             if (_cursor.isNull(_cursorIndexOfCategories)) {
               _tmp_29 = null
             } else {
               _tmp_29 = _cursor.getString(_cursorIndexOfCategories)
             }
             // Categories are the one list in the user part that must be non-null; a null parse
             // result throws.
             val _tmpCategories: List<String>? = AttributeConverters.parseStrings(_tmp_29)
             if (_tmpCategories == null) {
               throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
             }
             val _tmp_30: String?
             if (_cursor.isNull(_cursorIndexOfDisplayProducts)) {
               _tmp_30 = null
             } else {
               _tmp_30 = _cursor.getString(_cursorIndexOfDisplayProducts)
             }
             // The display products, product categories and preview contents lists are passed on
             // exactly as their converters return them, with no non-null check.
             val _tmpDisplayProducts = AttributeConverters.parseDisplayProducts(_tmp_30)
             val _tmp_31: String?
             if (_cursor.isNull(_cursorIndexOfProductCategories)) {
               _tmp_31 = null
             } else {
               _tmp_31 = _cursor.getString(_cursorIndexOfProductCategories)
             }
             val _tmpProductCategories =
                 AttributeConverters.parseProductCategories(_tmp_31)
             val _tmp_32: String?
             if (_cursor.isNull(_cursorIndexOfPreviewContents)) {
               _tmp_32 = null
             } else {
               _tmp_32 = _cursor.getString(_cursorIndexOfPreviewContents)
             }
             val _tmpPreviewContents = AttributeConverters.parsePreviewContents(_tmp_32)
             val _tmp_33: String?
             if (_cursor.isNull(_cursorIndexOfLocation)) {
               _tmp_33 = null
             } else {
               _tmp_33 = _cursor.getString(_cursorIndexOfLocation)
             }
             // The user's location goes through the same parseLocation as the studio location, and
             // may also be null.
             val _tmpLocation: LocationAttribute? = AttributeConverters.parseLocation(_tmp_33)
             val _tmpIsProfileImagePrivacyTermsAgreed: Boolean
             val _tmp_34: Int
             _tmp_34 = _cursor.getInt(_cursorIndexOfIsProfileImagePrivacyTermsAgreed)
             _tmpIsProfileImagePrivacyTermsAgreed = _tmp_34 != 0
             val _tmpStoryCount: Long
             _tmpStoryCount = _cursor.getLong(_cursorIndexOfStoryCount)
             val _tmp_35: String?
             if (_cursor.isNull(_cursorIndexOfRecentStory)) {
               _tmp_35 = null
             } else {
               _tmp_35 = _cursor.getString(_cursorIndexOfRecentStory)
             }
             // The recent story, preview shorts and display shorts attributes are optional and
             // passed through unchecked.
             val _tmpRecentStory: RecentStoryAttribute? = AttributeConverters.parseRecentStory(_tmp_35)
             val _tmpShortsCount: Long
             _tmpShortsCount = _cursor.getLong(_cursorIndexOfShortsCount)
             val _tmp_36: String?
             if (_cursor.isNull(_cursorIndexOfPreviewShortsList)) {
               _tmp_36 = null
             } else {
               _tmp_36 = _cursor.getString(_cursorIndexOfPreviewShortsList)
             }
             val _tmpPreviewShortsList =
                 AttributeConverters.parsePreviewShorts(_tmp_36)
             val _tmp_37: String?
             if (_cursor.isNull(_cursorIndexOfDisplayShorts)) {
               _tmp_37 = null
             } else {
               _tmp_37 = _cursor.getString(_cursorIndexOfDisplayShorts)
             }
             val _tmpDisplayShorts: DisplayShortsAttribute? = AttributeConverters.parseDisplayShorts(_tmp_37)
             // Only userId and userName are required here; a NULL in either throws
             // NullPointerException.
             _tmpUser =
                 UserEntity(_tmpUserId!!, _tmpUserName!!, _tmpTag, _tmp_19, _tmpProfileUrl, _tmpBio, _tmpLive, _tmpContentCount, _tmpFollowerCount, _tmpFollowingCount, _tmpProductCount_1, _tmpUserScheduleSeq, _tmpGroupName, _tmpGradeName, _tmpGradeColor, _tmpReviewCount, _tmpMonthlySeller, _tmpNewbie, _tmpHasNewInquiry, _tmpCompanyName, _tmp_24, _tmpServiceQuality, _tmpServiceQualityInfo, _tmpSellerReview, _tmpTheme, _tmpCategories, _tmpDisplayProducts, _tmpProductCategories, _tmpPreviewContents, _tmpLocation, _tmpIsProfileImagePrivacyTermsAgreed, _tmpStoryCount, _tmpRecentStory, _tmpShortsCount, _tmpPreviewShortsList, _tmpDisplayShorts)
             // FollowingEntity is null only when followingUserId and livePush are both NULL. If
             // livePush is set while followingUserId is NULL, the !! below throws
             // NullPointerException.
             val _tmpFollowing: FollowingEntity?
             if (_cursor.isNull(_cursorIndexOfFollowingUserId) &&
                 _cursor.isNull(_cursorIndexOfLivePush)) {
               _tmpFollowing = null
             } else {
               val _tmpFollowingUserId: String?
               if (_cursor.isNull(_cursorIndexOfFollowingUserId)) {
                 _tmpFollowingUserId = null
               } else {
                 _tmpFollowingUserId = _cursor.getString(_cursorIndexOfFollowingUserId)
               }
               val _tmpLivePush: Boolean
               val _tmp_38: Int
               _tmp_38 = _cursor.getInt(_cursorIndexOfLivePush)
               _tmpLivePush = _tmp_38 != 0
               // followingUserId is required once a following row exists.
               _tmpFollowing = FollowingEntity(_tmpFollowingUserId!!, _tmpLivePush)
             }
             // A BlockingEntity exists exactly when blockingUserId is non-NULL. The inner check
             // repeats that condition, so the !! below never throws.
             val _tmpBlocking: BlockingEntity?
             if (!_cursor.isNull(_cursorIndexOfBlockingUserId)) {
               val _tmpBlockingUserId: String?
               if (_cursor.isNull(_cursorIndexOfBlockingUserId)) {
                 _tmpBlockingUserId = null
               } else {
                 _tmpBlockingUserId = _cursor.getString(_cursorIndexOfBlockingUserId)
               }
               _tmpBlocking = BlockingEntity(_tmpBlockingUserId!!)
             } else {
               _tmpBlocking = null
             }
             // ActivatedProductEntity is null only when all eight of its columns are NULL. If any
             // one is set, productId, name, imageUrl and price become required. For example, a row
             // with only liveId set throws NullPointerException at productId.
             val _tmpActivatedProduct: ActivatedProductEntity?
             if (_cursor.isNull(_cursorIndexOfProductId) &&
                 _cursor.isNull(_cursorIndexOfName) &&
                 _cursor.isNull(_cursorIndexOfImageUrl) &&
                 _cursor.isNull(_cursorIndexOfPrice) &&
                 _cursor.isNull(_cursorIndexOfLivePrice) &&
                 _cursor.isNull(_cursorIndexOfIsBelteFen) &&
                 _cursor.isNull(_cursorIndexOfStoreFirstPurchaseOnly) &&
                 _cursor.isNull(_cursorIndexOfLiveId)) {
               _tmpActivatedProduct = null
             } else {
               val _tmpProductId: String?
               if (_cursor.isNull(_cursorIndexOfProductId)) {
                 _tmpProductId = null
               } else {
                 _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
               }
               val _tmpName: String?
               if (_cursor.isNull(_cursorIndexOfName)) {
                 _tmpName = null
               } else {
                 _tmpName = _cursor.getString(_cursorIndexOfName)
               }
               val _tmpImageUrl: String?
               if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                 _tmpImageUrl = null
               } else {
                 _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
               }
               val _tmpPrice: String?
               if (_cursor.isNull(_cursorIndexOfPrice)) {
                 _tmpPrice = null
               } else {
                 _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
               }
               // These flags are converted with != 0 even if their own column is NULL; only the
               // four string columns are forced non-null.
               val _tmpLivePrice: Boolean
               val _tmp_39: Int
               _tmp_39 = _cursor.getInt(_cursorIndexOfLivePrice)
               _tmpLivePrice = _tmp_39 != 0
               val _tmpIsBelteFen: Boolean
               val _tmp_40: Int
               _tmp_40 = _cursor.getInt(_cursorIndexOfIsBelteFen)
               _tmpIsBelteFen = _tmp_40 != 0
               val _tmpStoreFirstPurchaseOnly: Boolean
               val _tmp_41: Int
               _tmp_41 = _cursor.getInt(_cursorIndexOfStoreFirstPurchaseOnly)
               _tmpStoreFirstPurchaseOnly = _tmp_41 != 0
               val _tmpLiveId: String?
               if (_cursor.isNull(_cursorIndexOfLiveId)) {
                 _tmpLiveId = null
               } else {
                 _tmpLiveId = _cursor.getString(_cursorIndexOfLiveId)
               }
               // liveId is the one activated-product text field that may stay null.
               _tmpActivatedProduct = ActivatedProductEntity(_tmpProductId!!, _tmpName!!, _tmpImageUrl!!, _tmpPrice!!, _tmpLivePrice, _tmpIsBelteFen, _tmpStoreFirstPurchaseOnly, _tmpLiveId)
             }
             // The vod view always holds a vod and a user. Following, blocking and activated
             // product may each be null, as decided above.
             _result = VodView(_tmpVod, _tmpUser, _tmpFollowing, _tmpBlocking, _tmpActivatedProduct)
           } else {
             // An empty result is reported as null rather than as an exception.
             _result = null
           }
           _result
        } finally {
          // Closed even when a required column or a converter throws, before the exception leaves
          // call.
          _cursor.close()
        }
    }
  }

  /**
   * Kotlin treats a member named finalize as the JVM finalizer, so this runs only when the object
   * is collected. It releases the bound query, which RoomSQLiteQuery.release returns to Room's
   * shared pool for reuse. call must not run after that point.
   */
  fun finalize() {
    // Every branch releases the same query, so cleanup does not depend on kind.
    when (this.kind) {
      0 -> query.release()
      1 -> query.release()
      else -> query.release()
    }
  }
}
