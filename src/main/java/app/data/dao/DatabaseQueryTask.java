/*
 * Runs one of three Room database jobs behind a single Callable, picked by classId. The first
 * upserts a banner-seen-time entity inside a transaction. The second reads every row of a query
 * into DisplayedStoryEntity objects. The third reads the first row of a query whose columns cover
 * four entities, building a GalnoToView from a GalnoToEntity, a UserEntity and optional
 * FollowingEntity and BlockingEntity parts. call reads only the three final fields, so a task
 * keeps no state of its own between calls, and for the query jobs the RoomSQLiteQuery is released
 * in finalize rather than in call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.convert.AttributeConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.BandBannerSeenTimeEntity;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.DisplayedStoryEntity;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.GalnoToEntity;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.data.database.views.GalnoToView;
import show.grip.domain.model.LiveType;
import show.grip.domain.model.SellerGradeType;

public final class DatabaseQueryTask implements Callable {
   // 0: banner insert, 1: displayed story query, 2: live cast query
   public final int classId;
   /**
    * Held as Object and cast in call to the dao class that classId selects, so a dao of the wrong
    * class fails with ClassCastException only when call runs, not when the task is built.
    */
   public final Object dao;
   /**
    * Either the entity to upsert for case 0 or the RoomSQLiteQuery to run; for the query cases it
    * is also the object finalize releases.
    */
   public final Object argument;


   /**
    * The caller picks the pairing: case 0 takes a BandBannerSeenTimeDaoImpl with a
    * BandBannerSeenTimeEntity, case 1 a DisplayedStoryDaoImpl with a RoomSQLiteQuery, and any
    * other value a GalnoToDaoImpl with a RoomSQLiteQuery.
    */
   public DatabaseQueryTask(int classId, Object dao, Object argument) {
      this.classId = classId;
      this.dao = dao;
      this.argument = argument;
   }

   /**
    * Releases the RoomSQLiteQuery in argument when the task is finalized, for classId 1 and 2
    * only; every other classId, including 0 whose argument is an entity, goes to Object.finalize.
    * Because release waits for collection, the same query object can be run by several call
    * invocations first.
    */
   @Override
   public void finalize() throws Throwable {
      switch(classId) {
         case 1:
            ((RoomSQLiteQuery)argument).release();
            break;
         case 2:
            ((RoomSQLiteQuery)argument).release();
            break;
         default:
            super.finalize();
      }

   }

   /**
    * Runs the job chosen by classId. Case 0 returns kotlin.Unit.INSTANCE, case 1 returns a list, and the rest
    * return a GalnoToView or null.
    */
   @Override
   public final Object call() {
      // classId is matched against 0 and 1 only; every other value takes the GalnoToView branch
      // and must come with a GalnoToDaoImpl and a RoomSQLiteQuery.
      switch(classId) {
         case 0: {
            BandBannerSeenTimeDaoImpl bannerDao = (BandBannerSeenTimeDaoImpl)dao;
            RoomDatabase database = bannerDao.database;
            // The upsert runs inside an explicit transaction on the dao's own database, so it
            // commits as one unit.
            database.beginTransaction();

            try {
               bannerDao.insertAdapter.upsert((BandBannerSeenTimeEntity)argument);
               // Marked successful only after upsert returns; if upsert throws, this line is
               // skipped and endTransaction in finally rolls the work back before the exception
               // leaves call.
               database.setTransactionSuccessful();
               // Returning inside try still runs the finally block, so the transaction has ended
               // before Unit reaches the caller.
               return kotlin.Unit.INSTANCE;
            } finally {
               // Runs on both the return path and the exception path, so the beginTransaction
               // above is always paired with one endTransaction.
               database.endTransaction();
            }
         }
         case 1: {
            // Runs the caller's query on the DisplayedStoryDaoImpl database; the cursor it opens
            // is closed in the finally below, whatever happens while reading.
            Cursor cursor = DBUtil.query(((DisplayedStoryDaoImpl)dao).database, (RoomSQLiteQuery)argument, false);
            ArrayList<DisplayedStoryEntity> stories;
            try {
               // The storyId index is looked up once, before the loop; Room's
               // getColumnIndexOrThrow throws when the query has no such column, and the finally
               // still closes the cursor.
               int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
               // Pre-sized to the row count; with no rows the loop never runs and the method
               // returns an empty list, never null.
               stories = new ArrayList<>(cursor.getCount());
               while(cursor.moveToNext()) {
                  // A NULL storyId is kept as an entity with a null id rather than skipped, so the
                  // list has one element per row; rows "a", NULL, "b" give three entities.
                  String storyId = cursor.isNull(storyIdIndex) ? null : cursor.getString(storyIdIndex);
                  stories.add(new DisplayedStoryEntity(storyId));
               }
            } finally {
               cursor.close();
            }
            return stories;
         }
         default: {
            // The database and the converters both come from the GalnoToDaoImpl passed in, and the
            // query then runs on that database.
            GalnoToDaoImpl galnoToDao = (GalnoToDaoImpl)dao;
            RoomDatabase database = galnoToDao.database;
            AttributeConverters converters = galnoToDao.converters;
            Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery)argument, false);
            GalnoToView result;
            try {
               // Every column index is resolved up front, before the cursor moves, so a query
               // lacking any of these names fails here before any row is read.
               int liveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveId");
               int liveTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveType");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int streamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamName");
               int securityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "security");
               int productCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCount");
               int noticeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notice");
               int noticeInformationListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noticeInformationList");
               int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishedAt");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
               int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
               int accUserCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accUserCount");
               int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
               int wifiBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wifiBitrate");
               int cellularBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cellularBitrate");
               int tagListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagList");
               int categorySeqListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categorySeqList");
               int tipIconUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipIconUrlList");
               int tipIconListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipIconList");
               int sellerTipIconUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerTipIconUrlList");
               int hasTimeDealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasTimeDeal");
               int hasGroupPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasGroupPurchase");
               int hasLimitQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLimitQuantity");
               int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
               int studioLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studioLocation");
               int pingHostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pingHost");
               int pingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pingCount");
               int pingLatencyLimitMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pingLatencyLimitMs");
               int testRtmpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "testRtmpUrl");
               int canCreateBelteFenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canCreateBelteFen");
               int firstLiveCheerUpApngUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstLiveCheerUpApngUrl");
               int saleableProductIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saleableProductIds");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
               int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
               int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
               int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
               int bioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
               int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
               int contentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentCount");
               int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
               int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
               int userProductCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProductCount");
               int userScheduleSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userScheduleSeq");
               int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
               int gradeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradeName");
               int gradeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradeColor");
               int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
               int monthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthlySeller");
               int newbieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newbie");
               int hasNewInquiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNewInquiry");
               int companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
               int sellerGradeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGradeType");
               int serviceQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceQuality");
               int serviceQualityInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceQualityInfo");
               int sellerReviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerReview");
               int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
               int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int displayProductsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayProducts");
               int productCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCategories");
               int previewContentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewContents");
               int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
               int privacyTermsAgreedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProfileImagePrivacyTermsAgreed");
               int storyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyCount");
               int recentStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recentStory");
               int shortsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsCount");
               int previewShortsListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewShortsList");
               int displayShortsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayShorts");
               int followingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
               int livePushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
               int blockingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
               // Stays null when the cursor has no rows, which is what call returns for an empty
               // result.
               result = null;
               // Only the first row is read; any further rows the query returns are ignored.
               if(cursor.moveToFirst()) {
                  String liveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
                  // getInt on a NULL column returns 0, so a missing liveType still goes to
                  // fromCode as 0.
                  int liveTypeValue = cursor.getInt(liveTypeIndex);
                  // getClass() throws NullPointerException if the dao's converters field is null;
                  // its result is unused, and the conversions below go through static
                  // AttributeConverters methods.
                  converters.getClass();
                  LiveType liveType = LiveType.fromCode(liveTypeValue);
                  String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                  String streamName = cursor.isNull(streamNameIndex) ? null : cursor.getString(streamNameIndex);
                  String security = cursor.isNull(securityIndex) ? null : cursor.getString(securityIndex);
                  // As with liveType above, this and the other long, int and boolean columns read
                  // NULL as 0, or false, rather than null; among plain numeric columns only
                  // userScheduleSeq, with its isNull check, can come out null.
                  long productCount = cursor.getLong(productCountIndex);
                  String notice = cursor.isNull(noticeIndex) ? null : cursor.getString(noticeIndex);
                  // Unlike the list columns checked below, noticeInformationList is passed to the
                  // entity even when the parser returns null.
                  List noticeInformationList = AttributeConverters.parseNoticeInformations(cursor.isNull(noticeInformationListIndex) ? null : cursor.getString(noticeInformationListIndex));
                  long publishedAt = cursor.getLong(publishedAtIndex);
                  String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                  String ownerId = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                  String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                  long accUserCount = cursor.getLong(accUserCountIndex);
                  long likeCount = cursor.getLong(likeCountIndex);
                  int wifiBitrate = cursor.getInt(wifiBitrateIndex);
                  int cellularBitrate = cursor.getInt(cellularBitrateIndex);
                  List tagList = AttributeConverters.parseStrings(cursor.isNull(tagListIndex) ? null : cursor.getString(tagListIndex));
                  // The five list columns from tagList to sellerTipIconUrlList, and
                  // saleableProductIds, must not be null in GalnoToEntity. A null column value,
                  // or one the parser turns into null, ends the whole read with
                  // IllegalStateException, not an empty list.
                  if(tagList == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                  }
                  List categorySeqList = AttributeConverters.parseLongs(cursor.isNull(categorySeqListIndex) ? null : cursor.getString(categorySeqListIndex));
                  if(categorySeqList == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.");
                  }
                  List tipIconUrlList = AttributeConverters.parseStrings(cursor.isNull(tipIconUrlListIndex) ? null : cursor.getString(tipIconUrlListIndex));
                  if(tipIconUrlList == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                  }
                  List tipIconList = AttributeConverters.parseTipIcons(cursor.isNull(tipIconListIndex) ? null : cursor.getString(tipIconListIndex));
                  if(tipIconList == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<show.grip.data.database.TipIconAttribute>, but it was null.");
                  }
                  List sellerTipIconUrlList = AttributeConverters.parseStrings(cursor.isNull(sellerTipIconUrlListIndex) ? null : cursor.getString(sellerTipIconUrlListIndex));
                  if(sellerTipIconUrlList == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                  }
                  // Booleans are stored as integers and any non-zero value reads as true: 1 or 2
                  // give true, while 0 or NULL give false.
                  boolean hasTimeDeal = cursor.getInt(hasTimeDealIndex) != 0;
                  boolean hasGroupPurchase = cursor.getInt(hasGroupPurchaseIndex) != 0;
                  boolean hasLimitQuantity = cursor.getInt(hasLimitQuantityIndex) != 0;
                  String region = cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex);
                  // studioLocation is parsed from its text column and, like region and pingHost,
                  // may be null without stopping the read.
                  LocationAttribute studioLocation = AttributeConverters.parseLocation(cursor.isNull(studioLocationIndex) ? null : cursor.getString(studioLocationIndex));
                  String pingHost = cursor.isNull(pingHostIndex) ? null : cursor.getString(pingHostIndex);
                  int pingCount = cursor.getInt(pingCountIndex);
                  long pingLatencyLimitMs = cursor.getLong(pingLatencyLimitMsIndex);
                  String testRtmpUrl = cursor.isNull(testRtmpUrlIndex) ? null : cursor.getString(testRtmpUrlIndex);
                  boolean canCreateBelteFen = cursor.getInt(canCreateBelteFenIndex) != 0;
                  String firstLiveCheerUpApngUrl = cursor.isNull(firstLiveCheerUpApngUrlIndex) ? null : cursor.getString(firstLiveCheerUpApngUrlIndex);
                  List saleableProductIds = AttributeConverters.parseStrings(cursor.isNull(saleableProductIdsIndex) ? null : cursor.getString(saleableProductIdsIndex));
                  if(saleableProductIds == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                  }
                  // GalnoToEntity takes its 33 values positionally, so adding a column means
                  // keeping its index lookup, its read and its argument slot in step.
                  GalnoToEntity galnoTo = new GalnoToEntity(liveId, liveType, streamUrl, streamName, security, productCount, notice, noticeInformationList, publishedAt, title, ownerId, coverUrl, accUserCount, likeCount, wifiBitrate, cellularBitrate, tagList, categorySeqList, tipIconUrlList, tipIconList, sellerTipIconUrlList, hasTimeDeal, hasGroupPurchase, hasLimitQuantity, region, studioLocation, pingHost, pingCount, pingLatencyLimitMs, testRtmpUrl, canCreateBelteFen, firstLiveCheerUpApngUrl, saleableProductIds);

                  String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                  String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                  String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
                  // A NULL userType column reaches toUserType as null rather than 0. Whatever the
                  // converter does with that, a null result stops the read with
                  // IllegalStateException; in the user part only userType and categories are
                  // required.
                  UserType userType = AttributeConverters.toUserType(cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex)));
                  if(userType == null) {
                     throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                  }
                  String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                  String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
                  boolean live = cursor.getInt(liveIndex) != 0;
                  long contentCount = cursor.getLong(contentCountIndex);
                  long followerCount = cursor.getLong(followerCountIndex);
                  long followingCount = cursor.getLong(followingCountIndex);
                  long userProductCount = cursor.getLong(userProductCountIndex);
                  // Boxed so that a NULL userScheduleSeq stays null, unlike the counts around it,
                  // which read NULL as 0.
                  Long userScheduleSeq = cursor.isNull(userScheduleSeqIndex) ? null : Long.valueOf(cursor.getLong(userScheduleSeqIndex));
                  String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                  String gradeName = cursor.isNull(gradeNameIndex) ? null : cursor.getString(gradeNameIndex);
                  String gradeColor = cursor.isNull(gradeColorIndex) ? null : cursor.getString(gradeColorIndex);
                  long reviewCount = cursor.getLong(reviewCountIndex);
                  boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
                  boolean newbie = cursor.getInt(newbieIndex) != 0;
                  boolean hasNewInquiry = cursor.getInt(hasNewInquiryIndex) != 0;
                  String companyName = cursor.isNull(companyNameIndex) ? null : cursor.getString(companyNameIndex);
                  // sellerGradeType also passes NULL to its converter as null, but unlike userType
                  // a null result is kept and passed on.
                  SellerGradeType sellerGradeType = AttributeConverters.toSellerGradeType(cursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeIndex)));
                  ServiceQualityAttribute serviceQuality = AttributeConverters.parseServiceQuality(cursor.isNull(serviceQualityIndex) ? null : cursor.getString(serviceQualityIndex));
                  ServiceQualityInfoAttribute serviceQualityInfo = AttributeConverters.parseServiceQualityInfo(cursor.isNull(serviceQualityInfoIndex) ? null : cursor.getString(serviceQualityInfoIndex));
                  SellerReviewAttribute sellerReview = AttributeConverters.parseSellerReview(cursor.isNull(sellerReviewIndex) ? null : cursor.getString(sellerReviewIndex));
                  ThemeAttribute theme = AttributeConverters.parseThemeAttribute(cursor.isNull(themeIndex) ? null : cursor.getString(themeIndex));
                  // categories is required like the list columns of the live part, while
                  // displayProducts, productCategories, previewContents and previewShortsList
                  // below are not checked and may be null.
                  List categories = AttributeConverters.parseStrings(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                  if(categories == null) {
                     throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                  }
                  List displayProducts = AttributeConverters.parseDisplayProducts(cursor.isNull(displayProductsIndex) ? null : cursor.getString(displayProductsIndex));
                  List productCategories = AttributeConverters.parseProductCategories(cursor.isNull(productCategoriesIndex) ? null : cursor.getString(productCategoriesIndex));
                  List previewContents = AttributeConverters.parsePreviewContents(cursor.isNull(previewContentsIndex) ? null : cursor.getString(previewContentsIndex));
                  LocationAttribute location = AttributeConverters.parseLocation(cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex));
                  boolean privacyTermsAgreed = cursor.getInt(privacyTermsAgreedIndex) != 0;
                  long storyCount = cursor.getLong(storyCountIndex);
                  RecentStoryAttribute recentStory = AttributeConverters.parseRecentStory(cursor.isNull(recentStoryIndex) ? null : cursor.getString(recentStoryIndex));
                  long shortsCount = cursor.getLong(shortsCountIndex);
                  List previewShortsList = AttributeConverters.parsePreviewShorts(cursor.isNull(previewShortsListIndex) ? null : cursor.getString(previewShortsListIndex));
                  DisplayShortsAttribute displayShorts = AttributeConverters.parseDisplayShorts(cursor.isNull(displayShortsIndex) ? null : cursor.getString(displayShortsIndex));
                  // UserEntity likewise takes its 36 values positionally, in the order they were
                  // read above.
                  UserEntity user = new UserEntity(userId, userName, userTag, userType, profileUrl, bio, live, contentCount, followerCount, followingCount, userProductCount, userScheduleSeq, groupName, gradeName, gradeColor, reviewCount, monthlySeller, newbie, hasNewInquiry, companyName, sellerGradeType, serviceQuality, serviceQualityInfo, sellerReview, theme, categories, displayProducts, productCategories, previewContents, location, privacyTermsAgreed, storyCount, recentStory, shortsCount, previewShortsList, displayShorts);

                  FollowingEntity following;
                  // The following part is absent only when both of its columns are NULL. If either
                  // has a value an entity is built: followingUserId "u1" with livePush NULL gives
                  // FollowingEntity("u1", false), and livePush 1 with a NULL id gives one with a
                  // null user id.
                  if(cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) {
                     following = null;
                  } else {
                     String followingUserId = cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex);
                     boolean livePush = cursor.getInt(livePushIndex) != 0;
                     following = new FollowingEntity(followingUserId, livePush);
                  }

                  BlockingEntity blocking;
                  // Built only when blockingUserId is non-NULL, so the isNull test on the next
                  // line always takes the getString side.
                  if(!cursor.isNull(blockingUserIdIndex)) {
                     String blockingUserId = cursor.isNull(blockingUserIdIndex) ? null : cursor.getString(blockingUserIdIndex);
                     blocking = new BlockingEntity(blockingUserId);
                  } else {
                     blocking = null;
                  }

                  // following and blocking may be null here, while galnoTo and user are always
                  // present once a row exists.
                  result = new GalnoToView(galnoTo, user, following, blocking);
               }
            } finally {
               // The cursor is closed on the normal path and also when a column lookup or one of
               // the non-null checks above throws.
               cursor.close();
            }
            return result;
         }
      }
   }
}
