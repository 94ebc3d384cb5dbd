/*
 * Fills caller-supplied lists with rows from three database views, with one loader per view, all
 * keyed by entry list id. Each loader takes a LongSparseArray whose keys are entry list ids and
 * whose values are the lists to fill. It splits an oversized map into chunks by calling itself,
 * builds one SELECT with an IN clause that binds every key, walks the cursor and appends one view
 * object per row to the list under that row's key. Columns are read by fixed position in SELECT
 * order, and integer-coded types go through the shared converters. The loaders share only the
 * database and converters, so they can run in any order, and each only appends and never clears a
 * list.
 */
package app.data.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Companion.MAX_BIND_PARAMETER_CNT
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import app.cache.convert.AttributeConverters
import co.dalleno.common.type.GameType
import co.dalleno.common.type.UserType
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.CoreLiveEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.FollowingStoryEntryEntity
import show.grip.data.database.entities.LabelAttribute
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.CoreLiveEntryView
import show.grip.data.database.views.FollowingStoryEntryView
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SellerGradeType

// Batch loaders that read content, core live and following story entry rows
// for the entry lists keyed in the given maps.
class DiscoverEntryDao(
    val database: RoomDatabase
) : EntryRelationLoaderBase() {
    /**
     * One converter instance serves all three loaders. It turns stored integers and label text
     * into ContentType, ResourceState, EventType, UserType, SellerGradeType and LabelAttribute.
     * Where the loader needs a non-null type and the converter gives null, the loader throws
     * IllegalStateException.
     */
    val converters = AttributeConverters()

    /**
     * Appends one ContentAndUserEntryView for each row of ContentAndUserEntryView whose
     * entryListId is a key of map, adding it to that key's list. Output reaches the caller only
     * through those lists. Nothing is returned or cleared, so calling this twice with the same map
     * adds every row twice. Each row always gets an Entry, a content part and a user part. The
     * following, blocking and product parts are present only when their columns hold values. A
     * null contentType, resourceState, eventType or userType conversion throws
     * IllegalStateException, and rows appended before that stay in their lists.
     */
    fun loadContentAndUserEntries2(
        map: LongSparseArray<ArrayList<ContentAndUserEntryView>>
    ) {
        // An empty map has no list to fill, so no SQL is built or run.
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // The chunk holds the same ArrayList objects as map, so rows appended during a
            // recursive call land in the caller's own lists.
            var tmpMap = LongSparseArray<ArrayList<ContentAndUserEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // Once the chunk reaches the limit it is loaded and a fresh chunk is started. With
                // a limit of 999, 2,000 keys run as chunks of 999, 999 and 2. A recursive call
                // never sees more keys than the limit, so it never splits again.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadContentAndUserEntries2(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            // This loads the partial chunk left over. count is zero here only when the size is an
            // exact multiple of the limit, such as 1,998 keys, and then no extra call is made.
            if (count > 0) {
                loadContentAndUserEntries2(tmpMap)
            }
            // The chunk calls have covered every key, so the single-query path below must not run
            // again for the full map.
            return
        }
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        // The order of these columns fixes every positional index read below: 0 is entryListId and
        // 1 is entryId, 2 to 21 fill the content part, 22 to 32 the user part, 33 and 34 the
        // following part, 35 the blocking part, and 36 to 61 the product part. Adding, removing or
        // moving a column means shifting every later getX and isNull index.
        _sb.append("`entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId`")
        _sb.append(" FROM `ContentAndUserEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        // One placeholder is written per key, separated by commas, so three keys give IN (?,?,?).
        // The argument count passed to acquire must equal that number.
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        // The statement is sized for exactly _inputSize arguments, and the chunking above keeps
        // that number within the bind limit.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        // SQLite bind positions start at 1. Keys are bound in the map's index order, so position n
        // carries keyAt(n - 1).
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The query runs synchronously on the calling thread. The finally block below closes the
        // cursor on every path, including the early return and any exception thrown while mapping
        // a row.
        val _cursor = query(database, _stmt, false)
        try {
            // getColumnIndex gives -1 when the cursor has no entryListId column. No row could then
            // be matched to a list, so the method returns and leaves every list unchanged.
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            // The SQL has no ORDER BY, so rows are appended in whatever order SQLite returns them.
            // Rows for different lists may arrive interleaved.
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                // A row whose entryListId has no list in map is skipped rather than treated as an
                // error.
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    // Column 0 is the same entryListId used as tmpKey. Entry is constructed from
                    // it and then given the entryId from column 1.
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpContentEntry: ContentEntryEntity
                    val _tmpContentEntry_entryId: Long
                    _tmpContentEntry_entryId = _cursor.getLong(2)
                    // Every nullable text column follows this pattern: isNull first, then
                    // getString only when a value is present, so a SQL NULL becomes a Kotlin null.
                    val _tmpContentEntry_contentId: String?
                    if (_cursor.isNull(3)) {
                        _tmpContentEntry_contentId = null
                    } else {
                        _tmpContentEntry_contentId = _cursor.getString(3)
                    }
                    // contentType is stored as an integer code, and a NULL column reaches the
                    // converter as null. If toContentType yields null, the load stops with
                    // IllegalStateException, because ContentEntryEntity needs a non-null type.
                    val _tmp: Int?
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(4)
                    }
                    val _tmpContentEntry_contentType: ContentType =
                        converters.toContentType(_tmp)
                            ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.")
                    val _tmpContentEntry_title: String?
                    if (_cursor.isNull(5)) {
                        _tmpContentEntry_title = null
                    } else {
                        _tmpContentEntry_title = _cursor.getString(5)
                    }
                    val _tmpContentEntry_coverImageUrl: String?
                    if (_cursor.isNull(6)) {
                        _tmpContentEntry_coverImageUrl = null
                    } else {
                        _tmpContentEntry_coverImageUrl = _cursor.getString(6)
                    }
                    val _tmpContentEntry_overlayUrl: String?
                    if (_cursor.isNull(7)) {
                        _tmpContentEntry_overlayUrl = null
                    } else {
                        _tmpContentEntry_overlayUrl = _cursor.getString(7)
                    }
                    // The view, like and creation values are non-null Longs, read directly without
                    // an isNull check.
                    val _tmpContentEntry_viewCount: Long
                    _tmpContentEntry_viewCount = _cursor.getLong(8)
                    val _tmpContentEntry_likeCount: Long
                    _tmpContentEntry_likeCount = _cursor.getLong(9)
                    val _tmpContentEntry_createdAt: Long
                    _tmpContentEntry_createdAt = _cursor.getLong(10)
                    val _tmpContentEntry_videoUrl: String?
                    if (_cursor.isNull(11)) {
                        _tmpContentEntry_videoUrl = null
                    } else {
                        _tmpContentEntry_videoUrl = _cursor.getString(11)
                    }
                    val _tmpContentEntry_duration: Long
                    _tmpContentEntry_duration = _cursor.getLong(12)
                    val _tmpContentEntry_highlightDuration: Long
                    _tmpContentEntry_highlightDuration = _cursor.getLong(13)
                    // Booleans are stored as integers, and any non-zero value counts as true: 1
                    // and 2 both read as true, and 0 reads as false.
                    val _tmpContentEntry_highlight: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(14)
                    _tmpContentEntry_highlight = _tmp_1 != 0
                    val _tmpContentEntry_productCount: Long
                    _tmpContentEntry_productCount = _cursor.getLong(15)
                    // The label text goes to parseLabel and may come back null. Unlike the enum
                    // columns, a null label does not stop the load.
                    val _tmpContentEntry_label: LabelAttribute?
                    val _tmp_2: String?
                    if (_cursor.isNull(16)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(16)
                    }
                    _tmpContentEntry_label = converters.parseLabel(_tmp_2)
                    val _tmpContentEntry_dateStr: String?
                    if (_cursor.isNull(17)) {
                        _tmpContentEntry_dateStr = null
                    } else {
                        _tmpContentEntry_dateStr = _cursor.getString(17)
                    }
                    val _tmpContentEntry_published: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(18)
                    _tmpContentEntry_published = _tmp_3 != 0
                    val _tmpContentEntry_punished: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(19)
                    _tmpContentEntry_punished = _tmp_4 != 0
                    // resourceState and eventType are required in the same way as contentType. A
                    // null conversion throws and abandons the remaining rows of this query.
                    val _tmpContentEntry_resourceState: ResourceState
                    val _tmp_5: Int?
                    if (_cursor.isNull(20)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getInt(20)
                    }
                    _tmpContentEntry_resourceState = converters.toResourceState(_tmp_5)
                        ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.")
                    val _tmpContentEntry_eventType: EventType
                    val _tmp_6: Int?
                    if (_cursor.isNull(21)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getInt(21)
                    }
                    _tmpContentEntry_eventType = converters.toEventType(_tmp_6)
                        ?: throw IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.")
                    // The arguments are positional and follow ContentEntryEntity's constructor
                    // order, which mirrors columns 2 through 21.
                    _tmpContentEntry = ContentEntryEntity(
                        _tmpContentEntry_entryId, _tmpContentEntry_contentId,
                        _tmpContentEntry_contentType, _tmpContentEntry_title,
                        _tmpContentEntry_coverImageUrl, _tmpContentEntry_overlayUrl,
                        _tmpContentEntry_viewCount, _tmpContentEntry_likeCount,
                        _tmpContentEntry_createdAt, _tmpContentEntry_videoUrl,
                        _tmpContentEntry_duration, _tmpContentEntry_highlightDuration,
                        _tmpContentEntry_highlight, _tmpContentEntry_productCount,
                        _tmpContentEntry_label, _tmpContentEntry_dateStr,
                        _tmpContentEntry_published, _tmpContentEntry_punished,
                        _tmpContentEntry_resourceState, _tmpContentEntry_eventType
                    )
                    // Every row has a user part, built from columns 22 to 32.
                    val _tmpUserEntry: UserEntryEntity
                    val _tmpUserEntry_entryId: Long
                    _tmpUserEntry_entryId = _cursor.getLong(22)
                    val _tmpUserEntry_userId: String?
                    if (_cursor.isNull(23)) {
                        _tmpUserEntry_userId = null
                    } else {
                        _tmpUserEntry_userId = _cursor.getString(23)
                    }
                    val _tmpUserEntry_userTag: String?
                    if (_cursor.isNull(24)) {
                        _tmpUserEntry_userTag = null
                    } else {
                        _tmpUserEntry_userTag = _cursor.getString(24)
                    }
                    val _tmpUserEntry_userName: String?
                    if (_cursor.isNull(25)) {
                        _tmpUserEntry_userName = null
                    } else {
                        _tmpUserEntry_userName = _cursor.getString(25)
                    }
                    val _tmpUserEntry_profileUrl: String?
                    if (_cursor.isNull(26)) {
                        _tmpUserEntry_profileUrl = null
                    } else {
                        _tmpUserEntry_profileUrl = _cursor.getString(26)
                    }
                    val _tmpUserEntry_live: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(27)
                    _tmpUserEntry_live = _tmp_7 != 0
                    val _tmpUserEntry_newMark: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _cursor.getInt(28)
                    _tmpUserEntry_newMark = _tmp_8 != 0
                    // userType is required and throws on a null conversion. The sellerGradeType
                    // read below is nullable and passes a null result straight through.
                    val _tmpUserEntry_userType: UserType
                    val _tmp_9: Int?
                    if (_cursor.isNull(29)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(29)
                    }
                    _tmpUserEntry_userType = converters.toUserType(_tmp_9)
                        ?: throw IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.")
                    val _tmpUserEntry_monthlySeller: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _cursor.getInt(30)
                    _tmpUserEntry_monthlySeller = _tmp_10 != 0
                    val _tmpUserEntry_sellerCategory: String?
                    if (_cursor.isNull(31)) {
                        _tmpUserEntry_sellerCategory = null
                    } else {
                        _tmpUserEntry_sellerCategory = _cursor.getString(31)
                    }
                    val _tmpUserEntry_sellerGradeType: SellerGradeType?
                    val _tmp_11: Int?
                    if (_cursor.isNull(32)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(32)
                    }
                    _tmpUserEntry_sellerGradeType = converters.toSellerGradeType(_tmp_11)
                    // The arguments are positional in the order of UserEntryEntity's constructor,
                    // mirroring columns 22 through 32.
                    _tmpUserEntry = UserEntryEntity(
                        _tmpUserEntry_entryId, _tmpUserEntry_userId,
                        _tmpUserEntry_userTag, _tmpUserEntry_userName,
                        _tmpUserEntry_profileUrl, _tmpUserEntry_live,
                        _tmpUserEntry_newMark, _tmpUserEntry_userType,
                        _tmpUserEntry_monthlySeller, _tmpUserEntry_sellerCategory,
                        _tmpUserEntry_sellerGradeType
                    )
                    // The following part is null only when followingUserId and livePush are both
                    // NULL. If either holds a value a FollowingEntity is built, so followingUserId
                    // NULL with livePush 1 gives FollowingEntity(null, true).
                    val _tmpFollowingUserEntry: FollowingEntity?
                    if (_cursor.isNull(33) && _cursor.isNull(34)) {
                        _tmpFollowingUserEntry = null
                    } else {
                        val _tmpFollowingUserEntry_followingUserId: String?
                        if (_cursor.isNull(33)) {
                            _tmpFollowingUserEntry_followingUserId = null
                        } else {
                            _tmpFollowingUserEntry_followingUserId = _cursor.getString(33)
                        }
                        val _tmpFollowingUserEntry_livePush: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _cursor.getInt(34)
                        _tmpFollowingUserEntry_livePush = _tmp_12 != 0
                        _tmpFollowingUserEntry = FollowingEntity(
                            _tmpFollowingUserEntry_followingUserId,
                            _tmpFollowingUserEntry_livePush
                        )
                    }
                    // The blocking part has a single column. A NULL blockingUserId means no
                    // BlockingEntity, and any value gives one holding that id.
                    val _tmpBlockingUserEntry: BlockingEntity?
                    if (_cursor.isNull(35)) {
                        _tmpBlockingUserEntry = null
                    } else {
                        val _tmpBlockingUserEntry_blockingUserId: String?
                        if (_cursor.isNull(35)) {
                            _tmpBlockingUserEntry_blockingUserId = null
                        } else {
                            _tmpBlockingUserEntry_blockingUserId = _cursor.getString(35)
                        }
                        _tmpBlockingUserEntry = BlockingEntity(
                            _tmpBlockingUserEntry_blockingUserId
                        )
                    }
                    // The product part is null only when all 26 product columns, 36 through 61,
                    // are NULL. A single non-null column, for example only productId, is enough
                    // for a ProductEntryEntity to be built from all 26 columns.
                    val _tmpProductEntry: ProductEntryEntity?
                    if (_cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38)
                        && _cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41)
                        && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)
                        && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47)
                        && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50)
                        && _cursor.isNull(51) && _cursor.isNull(52) && _cursor.isNull(53)
                        && _cursor.isNull(54) && _cursor.isNull(55) && _cursor.isNull(56)
                        && _cursor.isNull(57) && _cursor.isNull(58) && _cursor.isNull(59)
                        && _cursor.isNull(60) && _cursor.isNull(61)) {
                        _tmpProductEntry = null
                    } else {
                        // Once a product exists, each field is read from its own column in SELECT
                        // order, starting with the product entry id in column 36.
                        val _tmpProductEntry_entryId: Long
                        _tmpProductEntry_entryId = _cursor.getLong(36)
                        val _tmpProductEntry_productId: String?
                        if (_cursor.isNull(37)) {
                            _tmpProductEntry_productId = null
                        } else {
                            _tmpProductEntry_productId = _cursor.getString(37)
                        }
                        val _tmpProductEntry_name: String?
                        if (_cursor.isNull(38)) {
                            _tmpProductEntry_name = null
                        } else {
                            _tmpProductEntry_name = _cursor.getString(38)
                        }
                        val _tmpProductEntry_imageUrl: String?
                        if (_cursor.isNull(39)) {
                            _tmpProductEntry_imageUrl = null
                        } else {
                            _tmpProductEntry_imageUrl = _cursor.getString(39)
                        }
                        // Price, discount rate, cost price and coupon price are kept as nullable
                        // text rather than numbers.
                        val _tmpProductEntry_price: String?
                        if (_cursor.isNull(40)) {
                            _tmpProductEntry_price = null
                        } else {
                            _tmpProductEntry_price = _cursor.getString(40)
                        }
                        val _tmpProductEntry_discountRate: String?
                        if (_cursor.isNull(41)) {
                            _tmpProductEntry_discountRate = null
                        } else {
                            _tmpProductEntry_discountRate = _cursor.getString(41)
                        }
                        // livePrice, live, freeDelivery, soldout and isFlash use the same rule of
                        // non-zero meaning true.
                        val _tmpProductEntry_livePrice: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _cursor.getInt(42)
                        _tmpProductEntry_livePrice = _tmp_13 != 0
                        val _tmpProductEntry_live: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(43)
                        _tmpProductEntry_live = _tmp_14 != 0
                        val _tmpProductEntry_costPrice: String?
                        if (_cursor.isNull(44)) {
                            _tmpProductEntry_costPrice = null
                        } else {
                            _tmpProductEntry_costPrice = _cursor.getString(44)
                        }
                        val _tmpProductEntry_freeDelivery: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _cursor.getInt(45)
                        _tmpProductEntry_freeDelivery = _tmp_15 != 0
                        val _tmpProductEntry_soldout: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _cursor.getInt(46)
                        _tmpProductEntry_soldout = _tmp_16 != 0
                        // reviewScore is the only floating-point column in this query and is read
                        // with getFloat.
                        val _tmpProductEntry_reviewScore: Float
                        _tmpProductEntry_reviewScore = _cursor.getFloat(47)
                        val _tmpProductEntry_reviewCount: Int
                        _tmpProductEntry_reviewCount = _cursor.getInt(48)
                        val _tmpProductEntry_introduction: String?
                        if (_cursor.isNull(49)) {
                            _tmpProductEntry_introduction = null
                        } else {
                            _tmpProductEntry_introduction = _cursor.getString(49)
                        }
                        // startAt, endAt and liveSellingEndAt are non-null Longs read directly.
                        val _tmpProductEntry_startAt: Long
                        _tmpProductEntry_startAt = _cursor.getLong(50)
                        val _tmpProductEntry_endAt: Long
                        _tmpProductEntry_endAt = _cursor.getLong(51)
                        val _tmpProductEntry_couponPrice: String?
                        if (_cursor.isNull(52)) {
                            _tmpProductEntry_couponPrice = null
                        } else {
                            _tmpProductEntry_couponPrice = _cursor.getString(52)
                        }
                        // productReviewSeq is the only nullable number in the product part, so
                        // among the numeric product columns only it gets an isNull check.
                        val _tmpProductEntry_productReviewSeq: Long?
                        if (_cursor.isNull(53)) {
                            _tmpProductEntry_productReviewSeq = null
                        } else {
                            _tmpProductEntry_productReviewSeq = _cursor.getLong(53)
                        }
                        val _tmpProductEntry_productReview: String?
                        if (_cursor.isNull(54)) {
                            _tmpProductEntry_productReview = null
                        } else {
                            _tmpProductEntry_productReview = _cursor.getString(54)
                        }
                        val _tmpProductEntry_productUserName: String?
                        if (_cursor.isNull(55)) {
                            _tmpProductEntry_productUserName = null
                        } else {
                            _tmpProductEntry_productUserName = _cursor.getString(55)
                        }
                        val _tmpProductEntry_liveSellingEndAt: Long
                        _tmpProductEntry_liveSellingEndAt = _cursor.getLong(56)
                        val _tmpProductEntry_isFlash: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(57)
                        _tmpProductEntry_isFlash = _tmp_17 != 0
                        val _tmpProductEntry_salesCountText: String?
                        if (_cursor.isNull(58)) {
                            _tmpProductEntry_salesCountText = null
                        } else {
                            _tmpProductEntry_salesCountText = _cursor.getString(58)
                        }
                        val _tmpProductEntry_couponInfo: String?
                        if (_cursor.isNull(59)) {
                            _tmpProductEntry_couponInfo = null
                        } else {
                            _tmpProductEntry_couponInfo = _cursor.getString(59)
                        }
                        val _tmpProductEntry_productProfileUrl: String?
                        if (_cursor.isNull(60)) {
                            _tmpProductEntry_productProfileUrl = null
                        } else {
                            _tmpProductEntry_productProfileUrl = _cursor.getString(60)
                        }
                        val _tmpProductEntry_productUserId: String?
                        if (_cursor.isNull(61)) {
                            _tmpProductEntry_productUserId = null
                        } else {
                            _tmpProductEntry_productUserId = _cursor.getString(61)
                        }
                        // The arguments are positional and must keep ProductEntryEntity's
                        // constructor order, which mirrors columns 36 through 61.
                        _tmpProductEntry = ProductEntryEntity(
                            _tmpProductEntry_entryId,
                            _tmpProductEntry_productId,
                            _tmpProductEntry_name, _tmpProductEntry_imageUrl,
                            _tmpProductEntry_price, _tmpProductEntry_discountRate,
                            _tmpProductEntry_livePrice, _tmpProductEntry_live,
                            _tmpProductEntry_costPrice,
                            _tmpProductEntry_freeDelivery,
                            _tmpProductEntry_soldout,
                            _tmpProductEntry_reviewScore,
                            _tmpProductEntry_reviewCount,
                            _tmpProductEntry_introduction,
                            _tmpProductEntry_startAt, _tmpProductEntry_endAt,
                            _tmpProductEntry_couponPrice,
                            _tmpProductEntry_productReviewSeq,
                            _tmpProductEntry_productReview,
                            _tmpProductEntry_productUserName,
                            _tmpProductEntry_liveSellingEndAt,
                            _tmpProductEntry_isFlash,
                            _tmpProductEntry_salesCountText,
                            _tmpProductEntry_couponInfo,
                            _tmpProductEntry_productProfileUrl,
                            _tmpProductEntry_productUserId
                        )
                    }
                    // The view bundles the six parts in a fixed order. Entry, content and user are
                    // never null here, while following, blocking and product may be.
                    val _item_1: ContentAndUserEntryView = ContentAndUserEntryView(
                        _tmpEntry, _tmpContentEntry, _tmpUserEntry,
                        _tmpFollowingUserEntry, _tmpBlockingUserEntry,
                        _tmpProductEntry
                    )
                    // Appending to the list taken from map is the method's only output.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closing here also runs after the early return on a missing column and after any
            // converter exception.
            _cursor.close()
        }
    }

    /**
     * Appends one CoreLiveEntryView, made of an Entry and a CoreLiveEntryEntity, for each row of
     * CoreLiveEntryView whose entryListId is a key of map. It uses the same chunking, binding and
     * append-only rules as loadContentAndUserEntries2. It throws IllegalStateException when
     * contentType converts to null, and IllegalArgumentException when gameType holds a name
     * outside the listed set.
     */
    fun loadCoreLiveEntries(map: LongSparseArray<ArrayList<CoreLiveEntryView>>) {
        // An empty map has no list to fill, so no query is run.
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Chunks reuse the caller's ArrayList objects, so rows appended inside the recursive
            // calls reach the original lists.
            var tmpMap = LongSparseArray<ArrayList<CoreLiveEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // Each full chunk of exactly the limit is loaded straight away, then a new empty
                // chunk is started.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadCoreLiveEntries(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            // This loads the trailing partial chunk, if the size was not an exact multiple of the
            // limit.
            if (count > 0) {
                loadCoreLiveEntries(tmpMap)
            }
            // Every key has been loaded by the chunk calls, so the single-query path below is
            // skipped.
            return
        }
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        // Positions below follow this order: 0 is entryListId, 1 is entryId, and 2 to 15 fill the
        // core live part. gameType at 14 is stored as text, unlike the integer-coded contentType
        // at 4.
        _sb.append("`entryListId`,`entryId`,`coreLiveEntryEntryId`,`contentId`,`contentType`,`userName`,`userId`,`viewTitle`,`subTitle`,`currentEventMessage`,`welcomeMessage`,`coverUrl`,`videoUrl`,`viewCount`,`gameType`,`accUserCount`")
        _sb.append(" FROM `CoreLiveEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        // One placeholder per key keeps the SQL parameter count equal to the number of bound keys.
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        // Binding starts at position 1 and follows the map's key index order.
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The cursor is closed in the finally block on every exit path.
        val _cursor = query(database, _stmt, false)
        try {
            // Without an entryListId column no row can be matched, so the lists are left
            // unchanged.
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                // Rows whose key has no list in map are skipped.
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    // Entry takes its list id from column 0, the same value as tmpKey, and its
                    // entryId from column 1.
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpCoreLiveEntry: CoreLiveEntryEntity
                    val _tmpCoreLiveEntry_entryId: Long
                    _tmpCoreLiveEntry_entryId = _cursor.getLong(2)
                    val _tmpCoreLiveEntry_contentId: String?
                    if (_cursor.isNull(3)) {
                        _tmpCoreLiveEntry_contentId = null
                    } else {
                        _tmpCoreLiveEntry_contentId = _cursor.getString(3)
                    }
                    // A null contentType conversion throws IllegalStateException and ends the
                    // load, because the core live entity requires a type.
                    val _tmp: Int?
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(4)
                    }
                    val _tmpCoreLiveEntry_contentType: ContentType =
                        converters.toContentType(_tmp)
                            ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.")
                    // The view's userName column fills the entity's streamer user name field.
                    val _tmpCoreLiveEntry_streamerUserName: String?
                    if (_cursor.isNull(5)) {
                        _tmpCoreLiveEntry_streamerUserName = null
                    } else {
                        _tmpCoreLiveEntry_streamerUserName = _cursor.getString(5)
                    }
                    val _tmpCoreLiveEntry_userId: String?
                    if (_cursor.isNull(6)) {
                        _tmpCoreLiveEntry_userId = null
                    } else {
                        _tmpCoreLiveEntry_userId = _cursor.getString(6)
                    }
                    val _tmpCoreLiveEntry_viewTitle: String?
                    if (_cursor.isNull(7)) {
                        _tmpCoreLiveEntry_viewTitle = null
                    } else {
                        _tmpCoreLiveEntry_viewTitle = _cursor.getString(7)
                    }
                    val _tmpCoreLiveEntry_subTitle: String?
                    if (_cursor.isNull(8)) {
                        _tmpCoreLiveEntry_subTitle = null
                    } else {
                        _tmpCoreLiveEntry_subTitle = _cursor.getString(8)
                    }
                    val _tmpCoreLiveEntry_currentEventMessage: String?
                    if (_cursor.isNull(9)) {
                        _tmpCoreLiveEntry_currentEventMessage = null
                    } else {
                        _tmpCoreLiveEntry_currentEventMessage = _cursor.getString(9)
                    }
                    val _tmpCoreLiveEntry_welcomeMessage: String?
                    if (_cursor.isNull(10)) {
                        _tmpCoreLiveEntry_welcomeMessage = null
                    } else {
                        _tmpCoreLiveEntry_welcomeMessage = _cursor.getString(10)
                    }
                    val _tmpCoreLiveEntry_coverImageUrl: String?
                    if (_cursor.isNull(11)) {
                        _tmpCoreLiveEntry_coverImageUrl = null
                    } else {
                        _tmpCoreLiveEntry_coverImageUrl = _cursor.getString(11)
                    }
                    val _tmpCoreLiveEntry_videoUrl: String?
                    if (_cursor.isNull(12)) {
                        _tmpCoreLiveEntry_videoUrl = null
                    } else {
                        _tmpCoreLiveEntry_videoUrl = _cursor.getString(12)
                    }
                    // viewCount at 13 and accUserCount at 15 are non-null Longs, read without an
                    // isNull check.
                    val _tmpCoreLiveEntry_viewCount: Long
                    _tmpCoreLiveEntry_viewCount = _cursor.getLong(13)
                    // gameType is read as text and checked for null directly, with no isNull call
                    // first.
                    val _tmpCoreLiveEntry_gameType: GameType?
                    val _tmp_1: String?
                    _tmp_1 = _cursor.getString(14)
                    // Names are matched exactly and case-sensitively, so DICE gives GameType.DICE,
                    // while dice or any name not listed throws IllegalArgumentException and stops
                    // the remaining rows. A null value gives a null game type.
                    _tmpCoreLiveEntry_gameType = if (_tmp_1 == null) null else when (_tmp_1) {
                        "OX" -> GameType.OX
                        "DICE" -> GameType.DICE
                        "DRAW" -> GameType.DRAW
                        "AUCTION" -> GameType.AUCTION
                        "UNKNOWN" -> GameType.UNKNOWN
                        "HANDS_UP" -> GameType.HANDS_UP
                        "INITIAL_QUIZ" -> GameType.INITIAL_QUIZ
                        else -> throw IllegalArgumentException(
                            "Can't convert value to enum, unknown value: " + _tmp_1
                        )
                    }
                    val _tmpCoreLiveEntry_accUserCount: Long
                    _tmpCoreLiveEntry_accUserCount = _cursor.getLong(15)
                    // The arguments are positional and follow CoreLiveEntryEntity's constructor
                    // order, matching columns 2 through 15.
                    _tmpCoreLiveEntry = CoreLiveEntryEntity(
                        _tmpCoreLiveEntry_entryId, _tmpCoreLiveEntry_contentId,
                        _tmpCoreLiveEntry_contentType,
                        _tmpCoreLiveEntry_streamerUserName,
                        _tmpCoreLiveEntry_userId, _tmpCoreLiveEntry_viewTitle,
                        _tmpCoreLiveEntry_subTitle,
                        _tmpCoreLiveEntry_currentEventMessage,
                        _tmpCoreLiveEntry_welcomeMessage,
                        _tmpCoreLiveEntry_coverImageUrl,
                        _tmpCoreLiveEntry_videoUrl, _tmpCoreLiveEntry_viewCount,
                        _tmpCoreLiveEntry_gameType, _tmpCoreLiveEntry_accUserCount
                    )
                    // Each row pairs its Entry with the core live entity. Neither part is ever
                    // null here.
                    val _item_1: CoreLiveEntryView = CoreLiveEntryView(
                        _tmpEntry,
                        _tmpCoreLiveEntry
                    )
                    // The row joins the caller's list for its entryListId, after any rows already
                    // there.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // This runs on every exit, including after the early return and after a conversion
            // exception.
            _cursor.close()
        }
    }

    /**
     * Appends one FollowingStoryEntryView, made of an Entry and a FollowingStoryEntryEntity, for
     * each row of FollowingStoryEntryView whose entryListId is a key of map. It follows the same
     * chunking, single-query and append-only pattern as the other two loaders. Unlike them it has
     * no required converted type, so a row never aborts the load through a null conversion.
     */
    fun loadFollowingStoryEntries(
        map: LongSparseArray<ArrayList<FollowingStoryEntryView>>
    ) {
        // An empty map has nothing to fill and runs no query.
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // The chunk shares the caller's lists, so its recursive load fills them directly.
            var tmpMap = LongSparseArray<ArrayList<FollowingStoryEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // A full chunk is loaded, and counting restarts with a fresh map.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadFollowingStoryEntries(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            // Any remaining keys, fewer than the limit, are loaded in one final call.
            if (count > 0) {
                loadFollowingStoryEntries(tmpMap)
            }
            // All keys have been handled by the chunk calls, so the direct query below must not
            // run.
            return
        }
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        // Positions below follow this order: 0 is entryListId, 1 is entryId, and 2 to 14 fill the
        // story part.
        _sb.append("`entryListId`,`entryId`,`followingStoryEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt`")
        _sb.append(" FROM `FollowingStoryEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        // The placeholder count matches the number of keys bound below.
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        // Bind positions start at 1, one per key, in the map's index order.
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The cursor must be closed, and the finally block below does this on every path.
        val _cursor = query(database, _stmt, false)
        try {
            // A missing entryListId column leaves every list unchanged.
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            // No ORDER BY is given, so rows are appended in SQLite's return order.
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                // A row for a key absent from map is ignored.
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    // Column 0 gives Entry its list id and column 1 its entryId.
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpStoryEntry: FollowingStoryEntryEntity
                    val _tmpStoryEntry_entryId: Long
                    _tmpStoryEntry_entryId = _cursor.getLong(2)
                    // storyId, userId, userName and profileUrl are nullable text, each checked
                    // with isNull before getString.
                    val _tmpStoryEntry_storyId: String?
                    if (_cursor.isNull(3)) {
                        _tmpStoryEntry_storyId = null
                    } else {
                        _tmpStoryEntry_storyId = _cursor.getString(3)
                    }
                    val _tmpStoryEntry_userId: String?
                    if (_cursor.isNull(4)) {
                        _tmpStoryEntry_userId = null
                    } else {
                        _tmpStoryEntry_userId = _cursor.getString(4)
                    }
                    val _tmpStoryEntry_userName: String?
                    if (_cursor.isNull(5)) {
                        _tmpStoryEntry_userName = null
                    } else {
                        _tmpStoryEntry_userName = _cursor.getString(5)
                    }
                    val _tmpStoryEntry_profileUrl: String?
                    if (_cursor.isNull(6)) {
                        _tmpStoryEntry_profileUrl = null
                    } else {
                        _tmpStoryEntry_profileUrl = _cursor.getString(6)
                    }
                    // The seller grade is an integer code that may be NULL. The converter's result
                    // is stored as-is, so null never throws here.
                    val _tmpStoryEntry_sellerGradeType: SellerGradeType?
                    val _tmp: Int?
                    if (_cursor.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(7)
                    }
                    _tmpStoryEntry_sellerGradeType = converters.toSellerGradeType(_tmp)
                    // live and like are integer flags where any non-zero value means true.
                    val _tmpStoryEntry_live: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(8)
                    _tmpStoryEntry_live = _tmp_1 != 0
                    val _tmpStoryEntry_description: String?
                    if (_cursor.isNull(9)) {
                        _tmpStoryEntry_description = null
                    } else {
                        _tmpStoryEntry_description = _cursor.getString(9)
                    }
                    val _tmpStoryEntry_imageUrl: String?
                    if (_cursor.isNull(10)) {
                        _tmpStoryEntry_imageUrl = null
                    } else {
                        _tmpStoryEntry_imageUrl = _cursor.getString(10)
                    }
                    // likeCount and commentCount are Ints here, unlike the Long counts in the
                    // other two loaders.
                    val _tmpStoryEntry_likeCount: Int
                    _tmpStoryEntry_likeCount = _cursor.getInt(11)
                    val _tmpStoryEntry_commentCount: Int
                    _tmpStoryEntry_commentCount = _cursor.getInt(12)
                    val _tmpStoryEntry_like: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(13)
                    _tmpStoryEntry_like = _tmp_2 != 0
                    // createdAt is a non-null Long read directly.
                    val _tmpStoryEntry_createdAt: Long
                    _tmpStoryEntry_createdAt = _cursor.getLong(14)
                    // The arguments are positional and follow FollowingStoryEntryEntity's
                    // constructor order, mirroring columns 2 through 14.
                    _tmpStoryEntry = FollowingStoryEntryEntity(
                        _tmpStoryEntry_entryId, _tmpStoryEntry_storyId,
                        _tmpStoryEntry_userId, _tmpStoryEntry_userName,
                        _tmpStoryEntry_profileUrl, _tmpStoryEntry_sellerGradeType,
                        _tmpStoryEntry_live, _tmpStoryEntry_description,
                        _tmpStoryEntry_imageUrl, _tmpStoryEntry_likeCount,
                        _tmpStoryEntry_commentCount, _tmpStoryEntry_like,
                        _tmpStoryEntry_createdAt
                    )
                    // Each row pairs its Entry with the story entity. Neither part is null.
                    val _item_1: FollowingStoryEntryView = FollowingStoryEntryView(
                        _tmpEntry, _tmpStoryEntry
                    )
                    // Appending to the caller's list is the only result of this method.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The cursor is closed even after the early return or an exception thrown while
            // reading a row.
            _cursor.close()
        }
    }
}
