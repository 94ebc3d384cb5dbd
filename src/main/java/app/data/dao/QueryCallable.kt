/*
 * Turns the rows of a bound Room query into view objects for two DAOs, chosen by kind. Kind 0 maps
 * only the first row of a wide clip query into one ClipView, or null when there is no row. Any
 * other kind maps every row into a list of ContentCategoryEntryView. Both branches run the
 * statement on the source DAO's database and look up each column by name. JSON text columns go
 * either to the DAO's converters or straight to the shared Gson instance. The statement stays held
 * after call returns and is released only when finalize runs.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import app.json.GripGson as GsonProvider
import androidx.room.util.query
import androidx.room.util.getColumnIndex
import java.util.concurrent.Callable
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.ClipEntity
import show.grip.data.database.entities.ContentCategoryEntryEntity
import show.grip.data.database.entities.ContentSubCategoryAttribute
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.HighlightTimeRangeAttribute
import show.grip.data.database.entities.SellerPreviewAttribute
import show.grip.data.database.entities.UserEntity
import show.grip.data.database.views.ClipView
import show.grip.data.database.views.ContentCategoryEntryView

/**
 * The source must match kind: a ClipDaoImpl for 0 and an EntryListDaoImpl for any other value,
 * because each branch casts it and throws ClassCastException on a mismatch.
 */
class QueryCallable(
    val source: Any, // ClipDaoImpl | EntryListDaoImpl
    val statement: RoomSQLiteQuery,
    val kind: Int // 0 = clip view, otherwise content category entries
) : Callable<Any?> {
    /**
     * The result is typed Any? because the branches return different shapes, a single ClipView or
     * null versus an ArrayList, so whoever runs this callable must cast the result to the shape
     * its kind produces.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val dao = source as ClipDaoImpl
            // The use block closes the cursor whether the mapping returns normally or throws,
            // including the IllegalStateException raised by the error calls below.
            query(dao.database, statement, false).use cursor@{ cursor ->
                val i0 = getColumnIndex(cursor, "clipId")
                val i1 = getColumnIndex(cursor, "playbackUrl")
                val i2 = getColumnIndex(cursor, "title")
                val i3 = getColumnIndex(cursor, "coverUrl")
                // The clip's owner id is read from the alias clipUserId and stored in
                // ClipEntity.userId. The plain userId column (i29) belongs to the joined user, so
                // the alias keeps the two apart in one row.
                val i4 = getColumnIndex(cursor, "clipUserId")
                val i5 = getColumnIndex(cursor, "likeCount")
                val i6 = getColumnIndex(cursor, "duration")
                val i7 = getColumnIndex(cursor, "createdAt")
                val i8 = getColumnIndex(cursor, "modifiedAt")
                val i9 = getColumnIndex(cursor, "viewCount")
                val i10 = getColumnIndex(cursor, "commentCount")
                val i11 = getColumnIndex(cursor, "published")
                val i12 = getColumnIndex(cursor, "punished")
                val i13 = getColumnIndex(cursor, "followCoupon")
                val i14 = getColumnIndex(cursor, "productCount")
                val i15 = getColumnIndex(cursor, "notice")
                val i16 = getColumnIndex(cursor, "noticeInformationList")
                val i17 = getColumnIndex(cursor, "deleted")
                val i18 = getColumnIndex(cursor, "punishedReason")
                val i19 = getColumnIndex(cursor, "width")
                val i20 = getColumnIndex(cursor, "height")
                val i21 = getColumnIndex(cursor, "highlightPlaybackUrls")
                // Like clipUserId, this alias keeps the clip's activated product id apart from the
                // joined product's own productId column (i68).
                val i22 = getColumnIndex(cursor, "clipActivatedProductId")
                val i23 = getColumnIndex(cursor, "tagList")
                val i24 = getColumnIndex(cursor, "categorySeqList")
                // Unlike most list columns, highlights and sellerPreview are decoded here with
                // Gson rather than through dao.converters.
                val i25 = getColumnIndex(cursor, "highlights")
                val i26 = getColumnIndex(cursor, "categoryNameList")
                val i27 = getColumnIndex(cursor, "sellerPreview")
                val i28 = getColumnIndex(cursor, "saleableProductIds")
                val i29 = getColumnIndex(cursor, "userId")
                val i30 = getColumnIndex(cursor, "userName")
                val i31 = getColumnIndex(cursor, "userTag")
                // The user's type is stored as an integer code and decoded by
                // dao.converters.toUserType. A null result raises an error, whereas
                // sellerGradeType (i49) may stay null.
                val i32 = getColumnIndex(cursor, "userType")
                val i33 = getColumnIndex(cursor, "profileUrl")
                val i34 = getColumnIndex(cursor, "bio")
                val i35 = getColumnIndex(cursor, "live")
                val i36 = getColumnIndex(cursor, "contentCount")
                val i37 = getColumnIndex(cursor, "followerCount")
                val i38 = getColumnIndex(cursor, "followingCount")
                // This alias fills UserEntity.productCount, while the unaliased productCount
                // column (i14) fills ClipEntity.productCount.
                val i39 = getColumnIndex(cursor, "userProductCount")
                val i40 = getColumnIndex(cursor, "userScheduleSeq")
                val i41 = getColumnIndex(cursor, "groupName")
                val i42 = getColumnIndex(cursor, "gradeName")
                val i43 = getColumnIndex(cursor, "gradeColor")
                val i44 = getColumnIndex(cursor, "reviewCount")
                val i45 = getColumnIndex(cursor, "monthlySeller")
                val i46 = getColumnIndex(cursor, "newbie")
                val i47 = getColumnIndex(cursor, "hasNewInquiry")
                val i48 = getColumnIndex(cursor, "companyName")
                val i49 = getColumnIndex(cursor, "sellerGradeType")
                val i50 = getColumnIndex(cursor, "serviceQuality")
                val i51 = getColumnIndex(cursor, "serviceQualityInfo")
                val i52 = getColumnIndex(cursor, "sellerReview")
                val i53 = getColumnIndex(cursor, "theme")
                val i54 = getColumnIndex(cursor, "categories")
                val i55 = getColumnIndex(cursor, "displayProducts")
                val i56 = getColumnIndex(cursor, "productCategories")
                val i57 = getColumnIndex(cursor, "previewContents")
                val i58 = getColumnIndex(cursor, "location")
                val i59 = getColumnIndex(cursor, "isProfileImagePrivacyTermsAgreed")
                val i60 = getColumnIndex(cursor, "storyCount")
                val i61 = getColumnIndex(cursor, "recentStory")
                val i62 = getColumnIndex(cursor, "shortsCount")
                val i63 = getColumnIndex(cursor, "previewShortsList")
                val i64 = getColumnIndex(cursor, "displayShorts")
                // The following and blocking tables each contribute a user id under their own
                // alias, so they cannot collide with userId (i29) or clipUserId (i4).
                val i65 = getColumnIndex(cursor, "followingUserId")
                val i66 = getColumnIndex(cursor, "livePush")
                val i67 = getColumnIndex(cursor, "blockingUserId")
                val i68 = getColumnIndex(cursor, "productId")
                val i69 = getColumnIndex(cursor, "name")
                // The eight columns from productId to liveId are passed to ActivatedProductEntity
                // by position in this order, so reordering either list shifts values into the
                // wrong fields.
                val i70 = getColumnIndex(cursor, "imageUrl")
                val i71 = getColumnIndex(cursor, "price")
                val i72 = getColumnIndex(cursor, "livePrice")
                val i73 = getColumnIndex(cursor, "isBelteFen")
                val i74 = getColumnIndex(cursor, "storeFirstPurchaseOnly")
                val i75 = getColumnIndex(cursor, "liveId")
                // Only the first row is mapped; any further rows are ignored, and an empty result
                // makes the call return null.
                if (cursor.moveToFirst()) {
                    // Columns that may be NULL are checked with isNull first, so a NULL becomes
                    // Kotlin null. Integer flags become booleans through != 0, so 1 and 5 both
                    // read as true. List-valued columns must parse to a non-null list: when a
                    // converter returns null, error throws IllegalStateException and the whole
                    // call fails without returning a partial ClipView.
                    val clip = ClipEntity(
                        clipId = cursor.getString(i0),
                        playbackUrl = if (cursor.isNull(i1)) null else cursor.getString(i1),
                        title = cursor.getString(i2),
                        coverUrl = cursor.getString(i3),
                        userId = cursor.getString(i4),
                        likeCount = cursor.getLong(i5),
                        duration = cursor.getLong(i6),
                        createdAt = cursor.getLong(i7),
                        modifiedAt = cursor.getLong(i8),
                        viewCount = cursor.getLong(i9),
                        commentCount = cursor.getLong(i10),
                        published = cursor.getInt(i11) != 0,
                        punished = cursor.getInt(i12) != 0,
                        followCoupon = cursor.getInt(i13) != 0,
                        productCount = cursor.getLong(i14),
                        notice = if (cursor.isNull(i15)) null else cursor.getString(i15),
                        noticeInformationList = dao.converters.parseNoticeInformations(
                            if (cursor.isNull(i16)) null else cursor.getString(i16)
                        ),
                        deleted = cursor.getInt(i17) != 0,
                        punishedReason = if (cursor.isNull(i18)) null else cursor.getString(i18),
                        width = cursor.getInt(i19),
                        height = cursor.getInt(i20),
                        highlightPlaybackUrls = dao.converters.parseStrings(
                            if (cursor.isNull(i21)) null else cursor.getString(i21)
                        ) ?: error("Expected non-null java.util.List<java.lang.String>, but it was null."),
                        activatedProductId = if (cursor.isNull(i22)) null else cursor.getString(i22),
                        tagList = dao.converters.parseStrings(
                            if (cursor.isNull(i23)) null else cursor.getString(i23)
                        ) ?: error("Expected non-null java.util.List<java.lang.String>, but it was null."),
                        categorySeqList = dao.converters.parseLongs(
                            if (cursor.isNull(i24)) null else cursor.getString(i24)
                        ) ?: error("Expected non-null java.util.List<java.lang.Long>, but it was null."),
                        highlights = (if (cursor.isNull(i25)) null else cursor.getString(i25))?.let { json ->
                            GsonProvider.gson.fromJson(json, Array<HighlightTimeRangeAttribute>::class.java).toList()
                        } ?: error("Expected non-null java.util.List<show.grip.data.database.entities.HighlightTimeRangeAttribute>, but it was null."),
                        categoryNameList = dao.converters.parseStrings(
                            if (cursor.isNull(i26)) null else cursor.getString(i26)
                        ) ?: error("Expected non-null java.util.List<java.lang.String>, but it was null."),
                        sellerPreview = run {
                            // sellerPreview is the one JSON column in this entity that may be
                            // absent. A NULL value leaves the field null instead of raising an
                            // error.
                            val json = if (cursor.isNull(i27)) null else cursor.getString(i27)
                            // The text is decoded as a single SellerPreviewAttribute object, not
                            // as an array like highlights.
                            if (json != null) GsonProvider.gson.fromJson(json, SellerPreviewAttribute::class.java) else null
                        },
                        saleableProductIds = dao.converters.parseStrings(
                            if (cursor.isNull(i28)) null else cursor.getString(i28)
                        ) ?: error("Expected non-null java.util.List<java.lang.String>, but it was null."),
                    )
                    // The clip, its user and three optional related entities are all built from
                    // the same row. FollowingEntity is built unless both of its columns are NULL,
                    // and BlockingEntity needs only a non-null blockingUserId.
                    // ActivatedProductEntity is built when any one of its columns is non-null; for
                    // example, a row where only liveId is set still yields a product.
                    ClipView(
                        clipEntity = clip,
                        userEntity = UserEntity(
                            userId = cursor.getString(i29),
                            userName = cursor.getString(i30),
                            userTag = if (cursor.isNull(i31)) null else cursor.getString(i31),
                            userType = dao.converters.toUserType(
                                if (cursor.isNull(i32)) null else cursor.getInt(i32)
                            ) ?: error("Expected non-null co.dalleno.common.type.UserType, but it was null."),
                            profileUrl = if (cursor.isNull(i33)) null else cursor.getString(i33),
                            bio = if (cursor.isNull(i34)) null else cursor.getString(i34),
                            live = cursor.getInt(i35) != 0,
                            contentCount = cursor.getLong(i36),
                            followerCount = cursor.getLong(i37),
                            followingCount = cursor.getLong(i38),
                            productCount = cursor.getLong(i39),
                            scheduleSeq = if (cursor.isNull(i40)) null else cursor.getLong(i40),
                            groupName = if (cursor.isNull(i41)) null else cursor.getString(i41),
                            gradeName = if (cursor.isNull(i42)) null else cursor.getString(i42),
                            gradeColor = if (cursor.isNull(i43)) null else cursor.getString(i43),
                            reviewCount = cursor.getLong(i44),
                            monthlySeller = cursor.getInt(i45) != 0,
                            newbie = cursor.getInt(i46) != 0,
                            hasNewInquiry = cursor.getInt(i47) != 0,
                            companyName = if (cursor.isNull(i48)) null else cursor.getString(i48),
                            sellerGradeType = dao.converters.toSellerGradeType(
                                if (cursor.isNull(i49)) null else cursor.getInt(i49)
                            ),
                            serviceQuality = dao.converters.parseServiceQuality(
                                if (cursor.isNull(i50)) null else cursor.getString(i50)
                            ),
                            serviceQualityInfo = dao.converters.parseServiceQualityInfo(
                                if (cursor.isNull(i51)) null else cursor.getString(i51)
                            ),
                            sellerReview = dao.converters.parseSellerReview(
                                if (cursor.isNull(i52)) null else cursor.getString(i52)
                            ),
                            theme = dao.converters.parseThemeAttribute(
                                if (cursor.isNull(i53)) null else cursor.getString(i53)
                            ),
                            categories = dao.converters.parseStrings(
                                if (cursor.isNull(i54)) null else cursor.getString(i54)
                            ) ?: error("Expected non-null java.util.List<java.lang.String>, but it was null."),
                            displayProducts = dao.converters.parseDisplayProducts(
                                if (cursor.isNull(i55)) null else cursor.getString(i55)
                            ),
                            productCategories = dao.converters.parseProductCategories(
                                if (cursor.isNull(i56)) null else cursor.getString(i56)
                            ),
                            previewContents = dao.converters.parsePreviewContents(
                                if (cursor.isNull(i57)) null else cursor.getString(i57)
                            ),
                            location = dao.converters.parseLocation(
                                if (cursor.isNull(i58)) null else cursor.getString(i58)
                            ),
                            isProfileImagePrivacyTermsAgreed = cursor.getInt(i59) != 0,
                            storyCount = cursor.getLong(i60),
                            recentStory = dao.converters.parseRecentStory(
                                if (cursor.isNull(i61)) null else cursor.getString(i61)
                            ),
                            shortsCount = cursor.getLong(i62),
                            previewShortsList = dao.converters.parsePreviewShorts(
                                if (cursor.isNull(i63)) null else cursor.getString(i63)
                            ),
                            displayShorts = dao.converters.parseDisplayShorts(
                                if (cursor.isNull(i64)) null else cursor.getString(i64)
                            ),
                        ),
                        followingEntity = if (cursor.isNull(i65) && cursor.isNull(i66)) null else FollowingEntity(
                            userId = cursor.getString(i65),
                            livePush = cursor.getInt(i66) != 0,
                        ),
                        blockingEntity = if (cursor.isNull(i67)) null else BlockingEntity(
                            userId = cursor.getString(i67),
                        ),
                        // No product when every product column of the row is null
                        activatedProduct = if (cursor.isNull(i68) && cursor.isNull(i69) && cursor.isNull(i70) &&
                            cursor.isNull(i71) && cursor.isNull(i72) && cursor.isNull(i73) && cursor.isNull(i74) &&
                            cursor.isNull(i75)
                        ) null else ActivatedProductEntity(
                            cursor.getString(i68),
                            cursor.getString(i69),
                            cursor.getString(i70),
                            cursor.getString(i71),
                            cursor.getInt(i72) != 0,
                            cursor.getInt(i73) != 0,
                            cursor.getInt(i74) != 0,
                            if (cursor.isNull(i75)) null else cursor.getString(i75),
                        ),
                    )
                } else null
            }
        }
        else -> {
            // This branch handles every kind other than 0, for example 1 or -1, and it reads all
            // rows instead of only the first.
            val dao = source as EntryListDaoImpl
            query(dao.database, statement, false).use cursor@{ cursor ->
                val i0 = getColumnIndex(cursor, "entryListId")
                // Entry.entryId and ContentCategoryEntryEntity.entryId come from two separate
                // columns, the second under the alias contentCategoryEntryEntryId, so the two
                // tables' ids stay apart in one row.
                val i1 = getColumnIndex(cursor, "entryId")
                val i2 = getColumnIndex(cursor, "contentCategoryEntryEntryId")
                val i3 = getColumnIndex(cursor, "contentCategoryEntryCategorySeq")
                // categoryName is read as text; the column is NOT NULL.
                val i4 = getColumnIndex(cursor, "contentCategoryEntryCategoryName")
                // children holds a JSON array that Gson decodes into ContentSubCategoryAttribute
                // items. A NULL value throws IllegalStateException, which stops the loop, and the
                // cursor is still closed by use.
                val i5 = getColumnIndex(cursor, "children")
                // The list is presized to the row count, and an empty result gives an empty list
                // rather than null, unlike kind 0.
                ArrayList<ContentCategoryEntryView>(cursor.getCount()).also { list ->
                    while (cursor.moveToNext()) {
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the query applies.
                        list.add(
                            ContentCategoryEntryView(
                                entry = Entry(entryListId = cursor.getLong(i0)).also {
                                    // entryId is set after construction because the Entry
                                    // constructor used here takes only entryListId.
                                    it.entryId = cursor.getLong(i1)
                                },
                                contentCategoryEntryEntity = ContentCategoryEntryEntity(
                                    entryId = cursor.getLong(i2),
                                    categorySeq = cursor.getLong(i3),
                                    categoryName = cursor.getString(i4),
                                    children = (if (cursor.isNull(i5)) null else cursor.getString(i5))?.let { json ->
                                        GsonProvider.gson.fromJson(json, Array<ContentSubCategoryAttribute>::class.java).toList()
                                    } ?: error("Expected non-null java.util.List<show.grip.data.database.entities.ContentSubCategoryAttribute>, but it was null."),
                                ),
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Releasing returns the statement to RoomSQLiteQuery's shared pool. Because this happens only
     * when the callable is collected, the bound statement stays reserved until then, and call must
     * not run after release.
     */
    fun finalize() { statement.release() }
}
