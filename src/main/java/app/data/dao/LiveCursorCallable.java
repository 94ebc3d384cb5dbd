package app.data.dao;

import android.database.Cursor;

import app.cache.convert.AttributeConverters;
import app.json.GsonProvider;

import co.dalleno.common.type.UserType;

import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.ClickEventAttribute;
import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LiveEntity;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.SellerPreviewAttribute;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.data.database.views.LiveView;
import show.grip.domain.model.SellerGradeType;

/**
 * Runs one prepared single-row read on the database that owns the dao and maps the first row to a
 * model object. Which dao type is expected depends on kind: kind 0 needs an EntryListDaoImpl, any
 * other value needs a LiveDaoImpl, or the cast in call fails.
 */
public final class LiveCursorCallable implements Callable {
   // 0 reads a single Entry, any other value a single LiveView
   public final int kind;
   public final Object dao;
   public final androidx.room.RoomSQLiteQuery query;

   /**
    * The caller keeps no hold on query after this. It is released in finalize, so one instance
    * should run call at most once per query it owns.
    */
   public LiveCursorCallable(Object dao, androidx.room.RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         // The final argument, false, asks for a plain cursor with no copy, so the cursor must be
         // closed in the finally block below on every path.
         Cursor cursor = d4.b_2.b(((EntryListDaoImpl) this.dao).database, this.query, false);
         Entry entry;
         try {
            // Column indexes are looked up by name before the cursor moves, so the select's column
            // order does not matter, only that these names are present.
            int entryListIdIndex = d4.a_2.b(cursor, "entryListId");
            int entryIdIndex = d4.a_2.b(cursor, "entryId");
            // Only the first row is read. An empty result yields null rather than an exception,
            // and any extra rows are ignored.
            if (cursor.moveToFirst()) {
               long entryListId = cursor.getLong(entryListIdIndex);
               entry = new Entry(entryListId);
               entry.setEntryId(cursor.getLong(entryIdIndex));
            } else {
               entry = null;
            }
         } finally {
            cursor.close();
         }
         // Returned only after the cursor is closed. When there was no row this is null.
         return entry;
      }
      default: {
         LiveDaoImpl liveDao = (LiveDaoImpl) this.dao;
         androidx.room.RoomDatabase database = liveDao.database;
         AttributeConverters converters = liveDao.converters;
         // Both the live columns and the joined user, following and blocking columns come through
         // this one cursor, so every name below must be unique across the view.
         Cursor cursor = d4.b_2.b(database, this.query, false);
         Object result;
         try {
            int liveIdIndex = d4.a_2.b(cursor, "liveId");
            int titleIndex = d4.a_2.b(cursor, "title");
            int coverUrlIndex = d4.a_2.b(cursor, "coverUrl");
            int noticeIndex = d4.a_2.b(cursor, "notice");
            int noticeInformationListIndex = d4.a_2.b(cursor, "noticeInformationList");
            int playbackUrlIndex = d4.a_2.b(cursor, "playbackUrl");
            int liveUserIdIndex = d4.a_2.b(cursor, "liveUserId");
            int publishedIndex = d4.a_2.b(cursor, "published");
            int punishedIndex = d4.a_2.b(cursor, "punished");
            int deletedIndex = d4.a_2.b(cursor, "deleted");
            int followCouponIndex = d4.a_2.b(cursor, "followCoupon");
            int punishedReasonIndex = d4.a_2.b(cursor, "punishedReason");
            int likeCountIndex = d4.a_2.b(cursor, "likeCount");
            int accUserCountIndex = d4.a_2.b(cursor, "accUserCount");
            int productCountIndex = d4.a_2.b(cursor, "productCount");
            int categorySeqListIndex = d4.a_2.b(cursor, "categorySeqList");
            int tipIconUrlListIndex = d4.a_2.b(cursor, "tipIconUrlList");
            int tipIconListIndex = d4.a_2.b(cursor, "tipIconList");
            int sellerTipIconUrlListIndex = d4.a_2.b(cursor, "sellerTipIconUrlList");
            int clickEventIndex = d4.a_2.b(cursor, "clickEvent");
            int hasLikeEventIndex = d4.a_2.b(cursor, "hasLikeEvent");
            int hasTimeDealIndex = d4.a_2.b(cursor, "hasTimeDeal");
            int hasGroupPurchaseIndex = d4.a_2.b(cursor, "hasGroupPurchase");
            int hasLimitQuantityIndex = d4.a_2.b(cursor, "hasLimitQuantity");
            int managersIndex = d4.a_2.b(cursor, "managers");
            int regionIndex = d4.a_2.b(cursor, "region");
            int publishedAtIndex = d4.a_2.b(cursor, "publishedAt");
            int tagListIndex = d4.a_2.b(cursor, "tagList");
            int categoryNameListIndex = d4.a_2.b(cursor, "categoryNameList");
            int studioLocationIndex = d4.a_2.b(cursor, "studioLocation");
            int sponsorshipIndex = d4.a_2.b(cursor, "sponsorship");
            int canCreateBelteFenIndex = d4.a_2.b(cursor, "canCreateBelteFen");
            int dvrEnabledIndex = d4.a_2.b(cursor, "dvrEnabled");
            int dvrPlaybackUrlIndex = d4.a_2.b(cursor, "dvrPlaybackUrl");
            int sellerPreviewIndex = d4.a_2.b(cursor, "sellerPreview");
            int userIdIndex = d4.a_2.b(cursor, "userId");
            int userNameIndex = d4.a_2.b(cursor, "userName");
            int userTagIndex = d4.a_2.b(cursor, "userTag");
            int userTypeIndex = d4.a_2.b(cursor, "userType");
            int profileUrlIndex = d4.a_2.b(cursor, "profileUrl");
            int bioIndex = d4.a_2.b(cursor, "bio");
            int liveIndex = d4.a_2.b(cursor, "live");
            int contentCountIndex = d4.a_2.b(cursor, "contentCount");
            int followerCountIndex = d4.a_2.b(cursor, "followerCount");
            int followingCountIndex = d4.a_2.b(cursor, "followingCount");
            int userProductCountIndex = d4.a_2.b(cursor, "userProductCount");
            int userScheduleSeqIndex = d4.a_2.b(cursor, "userScheduleSeq");
            int groupNameIndex = d4.a_2.b(cursor, "groupName");
            int gradeNameIndex = d4.a_2.b(cursor, "gradeName");
            int gradeColorIndex = d4.a_2.b(cursor, "gradeColor");
            int reviewCountIndex = d4.a_2.b(cursor, "reviewCount");
            int monthlySellerIndex = d4.a_2.b(cursor, "monthlySeller");
            int newbieIndex = d4.a_2.b(cursor, "newbie");
            int hasNewInquiryIndex = d4.a_2.b(cursor, "hasNewInquiry");
            int companyNameIndex = d4.a_2.b(cursor, "companyName");
            int sellerGradeTypeIndex = d4.a_2.b(cursor, "sellerGradeType");
            int serviceQualityIndex = d4.a_2.b(cursor, "serviceQuality");
            int serviceQualityInfoIndex = d4.a_2.b(cursor, "serviceQualityInfo");
            int sellerReviewIndex = d4.a_2.b(cursor, "sellerReview");
            int themeIndex = d4.a_2.b(cursor, "theme");
            int categoriesIndex = d4.a_2.b(cursor, "categories");
            int displayProductsIndex = d4.a_2.b(cursor, "displayProducts");
            int productCategoriesIndex = d4.a_2.b(cursor, "productCategories");
            int previewContentsIndex = d4.a_2.b(cursor, "previewContents");
            int locationIndex = d4.a_2.b(cursor, "location");
            int privacyTermsAgreedIndex = d4.a_2.b(cursor, "isProfileImagePrivacyTermsAgreed");
            int storyCountIndex = d4.a_2.b(cursor, "storyCount");
            int recentStoryIndex = d4.a_2.b(cursor, "recentStory");
            int shortsCountIndex = d4.a_2.b(cursor, "shortsCount");
            int previewShortsListIndex = d4.a_2.b(cursor, "previewShortsList");
            int displayShortsIndex = d4.a_2.b(cursor, "displayShorts");
            int followingUserIdIndex = d4.a_2.b(cursor, "followingUserId");
            int livePushIndex = d4.a_2.b(cursor, "livePush");
            int blockingUserIdIndex = d4.a_2.b(cursor, "blockingUserId");
            // Stays null when the query returns no row. Callers must handle a missing live as
            // null.
            result = null;
            if (cursor.moveToFirst()) {
               String liveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
               String notice = cursor.isNull(noticeIndex) ? null : cursor.getString(noticeIndex);
               String noticeInformationJson = cursor.isNull(noticeInformationListIndex) ? null : cursor.getString(noticeInformationListIndex);
               // A null column reaches the converter as null. Its output is not checked here, so
               // this list may be null.
               List noticeInformationList = converters.parseNoticeInformations(noticeInformationJson);
               String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
               String liveUserId = cursor.isNull(liveUserIdIndex) ? null : cursor.getString(liveUserIdIndex);
               // SQLite has no boolean type; any nonzero integer reads as true and 0 or NULL as
               // false.
               boolean published = cursor.getInt(publishedIndex) != 0;
               boolean punished = cursor.getInt(punishedIndex) != 0;
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               boolean followCoupon = cursor.getInt(followCouponIndex) != 0;
               String punishedReason = cursor.isNull(punishedReasonIndex) ? null : cursor.getString(punishedReasonIndex);
               long likeCount = cursor.getLong(likeCountIndex);
               long accUserCount = cursor.getLong(accUserCountIndex);
               long productCount = cursor.getLong(productCountIndex);
               // Unlike the notice list, this list and the following list columns are required. A
               // null result from the converter, whether from a NULL column or from input it
               // cannot parse, aborts the whole read with IllegalStateException rather than
               // building a LiveEntity with a null list.
               List categorySeqList = converters.parseLongs(cursor.isNull(categorySeqListIndex) ? null : cursor.getString(categorySeqListIndex));
               if (categorySeqList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.");
               }
               List tipIconUrlList = converters.parseStrings(cursor.isNull(tipIconUrlListIndex) ? null : cursor.getString(tipIconUrlListIndex));
               if (tipIconUrlList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               List tipIconList = converters.parseTipIcons(cursor.isNull(tipIconListIndex) ? null : cursor.getString(tipIconListIndex));
               if (tipIconList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<show.grip.data.database.TipIconAttribute>, but it was null.");
               }
               List sellerTipIconUrlList = converters.parseStrings(cursor.isNull(sellerTipIconUrlListIndex) ? null : cursor.getString(sellerTipIconUrlListIndex));
               if (sellerTipIconUrlList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               String clickEventJson = cursor.isNull(clickEventIndex) ? null : cursor.getString(clickEventIndex);
               // Parsed straight with Gson, not through the converters. A NULL column gives a null
               // attribute; text Gson cannot parse throws out of call, and the cursor is still
               // closed by the finally block.
               ClickEventAttribute clickEvent = clickEventJson == null ? null
                     : GsonProvider.gson.fromJson(clickEventJson, ClickEventAttribute.class);
               boolean hasLikeEvent = cursor.getInt(hasLikeEventIndex) != 0;
               boolean hasTimeDeal = cursor.getInt(hasTimeDealIndex) != 0;
               boolean hasGroupPurchase = cursor.getInt(hasGroupPurchaseIndex) != 0;
               boolean hasLimitQuantity = cursor.getInt(hasLimitQuantityIndex) != 0;
               List managers = converters.parseStrings(cursor.isNull(managersIndex) ? null : cursor.getString(managersIndex));
               if (managers == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               String region = cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex);
               // Read as a plain long, so a NULL publishedAt becomes 0 rather than null.
               long publishedAt = cursor.getLong(publishedAtIndex);
               List tagList = converters.parseStrings(cursor.isNull(tagListIndex) ? null : cursor.getString(tagListIndex));
               if (tagList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               List categoryNameList = converters.parseStrings(cursor.isNull(categoryNameListIndex) ? null : cursor.getString(categoryNameListIndex));
               if (categoryNameList == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               String studioLocationJson = cursor.isNull(studioLocationIndex) ? null : cursor.getString(studioLocationIndex);
               LocationAttribute studioLocation = converters.parseLocation(studioLocationJson);
               boolean sponsorship = cursor.getInt(sponsorshipIndex) != 0;
               boolean canCreateBelteFen = cursor.getInt(canCreateBelteFenIndex) != 0;
               boolean dvrEnabled = cursor.getInt(dvrEnabledIndex) != 0;
               String dvrPlaybackUrl = cursor.isNull(dvrPlaybackUrlIndex) ? null : cursor.getString(dvrPlaybackUrlIndex);
               String sellerPreviewJson = cursor.isNull(sellerPreviewIndex) ? null : cursor.getString(sellerPreviewIndex);
               SellerPreviewAttribute sellerPreview = sellerPreviewJson != null
                     ? GsonProvider.gson.fromJson(sellerPreviewJson, SellerPreviewAttribute.class) : null;
               // The argument order must match the LiveEntity constructor exactly. Many neighbours
               // share a type, so a swap here still compiles but puts values in the wrong fields.
               LiveEntity live = new LiveEntity(liveId, title, coverUrl, notice, noticeInformationList, playbackUrl,
                     liveUserId, published, punished, deleted, followCoupon, punishedReason, likeCount, accUserCount,
                     productCount, categorySeqList, tipIconUrlList, tipIconList, sellerTipIconUrlList, clickEvent,
                     hasLikeEvent, hasTimeDeal, hasGroupPurchase, hasLimitQuantity, managers, region, publishedAt,
                     tagList, categoryNameList, studioLocation, sponsorship, canCreateBelteFen, dvrEnabled,
                     dvrPlaybackUrl, sellerPreview);
               String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
               String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
               String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
               // The NULL check keeps a missing type as null rather than 0, so the converter sees
               // the difference. Whatever it returns must be non-null, or the read aborts below.
               Integer userTypeValue = cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex));
               UserType userType = converters.toUserType(userTypeValue);
               if (userType == null) {
                  throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
               }
               String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
               String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
               boolean isLive = cursor.getInt(liveIndex) != 0;
               long contentCount = cursor.getLong(contentCountIndex);
               long followerCount = cursor.getLong(followerCountIndex);
               long followingCount = cursor.getLong(followingCountIndex);
               long userProductCount = cursor.getLong(userProductCountIndex);
               // Kept nullable: a NULL column gives null here, while the counts above read NULL as
               // 0.
               Long userScheduleSeq = cursor.isNull(userScheduleSeqIndex) ? null : Long.valueOf(cursor.getLong(userScheduleSeqIndex));
               String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
               String gradeName = cursor.isNull(gradeNameIndex) ? null : cursor.getString(gradeNameIndex);
               String gradeColor = cursor.isNull(gradeColorIndex) ? null : cursor.getString(gradeColorIndex);
               long reviewCount = cursor.getLong(reviewCountIndex);
               boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
               boolean newbie = cursor.getInt(newbieIndex) != 0;
               boolean hasNewInquiry = cursor.getInt(hasNewInquiryIndex) != 0;
               String companyName = cursor.isNull(companyNameIndex) ? null : cursor.getString(companyNameIndex);
               Integer sellerGradeTypeValue = cursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeIndex));
               // Unlike userType, a null seller grade type is accepted and passed through.
               SellerGradeType sellerGradeType = converters.toSellerGradeType(sellerGradeTypeValue);
               String serviceQualityJson = cursor.isNull(serviceQualityIndex) ? null : cursor.getString(serviceQualityIndex);
               ServiceQualityAttribute serviceQuality = converters.parseServiceQuality(serviceQualityJson);
               String serviceQualityInfoJson = cursor.isNull(serviceQualityInfoIndex) ? null : cursor.getString(serviceQualityInfoIndex);
               ServiceQualityInfoAttribute serviceQualityInfo = converters.parseServiceQualityInfo(serviceQualityInfoJson);
               String sellerReviewJson = cursor.isNull(sellerReviewIndex) ? null : cursor.getString(sellerReviewIndex);
               SellerReviewAttribute sellerReview = converters.parseSellerReview(sellerReviewJson);
               String themeJson = cursor.isNull(themeIndex) ? null : cursor.getString(themeIndex);
               ThemeAttribute theme = converters.parseThemeAttribute(themeJson);
               String categoriesJson = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
               List categories = converters.parseStrings(categoriesJson);
               if (categories == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               String displayProductsJson = cursor.isNull(displayProductsIndex) ? null : cursor.getString(displayProductsIndex);
               List displayProducts = converters.parseDisplayProducts(displayProductsJson);
               String productCategoriesJson = cursor.isNull(productCategoriesIndex) ? null : cursor.getString(productCategoriesIndex);
               List productCategories = converters.parseProductCategories(productCategoriesJson);
               String previewContentsJson = cursor.isNull(previewContentsIndex) ? null : cursor.getString(previewContentsIndex);
               List previewContents = converters.parsePreviewContents(previewContentsJson);
               String locationJson = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
               LocationAttribute location = converters.parseLocation(locationJson);
               boolean privacyTermsAgreed = cursor.getInt(privacyTermsAgreedIndex) != 0;
               long storyCount = cursor.getLong(storyCountIndex);
               String recentStoryJson = cursor.isNull(recentStoryIndex) ? null : cursor.getString(recentStoryIndex);
               RecentStoryAttribute recentStory = converters.parseRecentStory(recentStoryJson);
               long shortsCount = cursor.getLong(shortsCountIndex);
               String previewShortsJson = cursor.isNull(previewShortsListIndex) ? null : cursor.getString(previewShortsListIndex);
               List previewShortsList = converters.parsePreviewShorts(previewShortsJson);
               String displayShortsJson = cursor.isNull(displayShortsIndex) ? null : cursor.getString(displayShortsIndex);
               DisplayShortsAttribute displayShorts = converters.parseDisplayShorts(displayShortsJson);
               // As with LiveEntity, positional arguments must follow the UserEntity constructor
               // order.
               UserEntity user = new UserEntity(userId, userName, userTag, userType, profileUrl, bio, isLive,
                     contentCount, followerCount, followingCount, userProductCount, userScheduleSeq, groupName,
                     gradeName, gradeColor, reviewCount, monthlySeller, newbie, hasNewInquiry, companyName,
                     sellerGradeType, serviceQuality, serviceQualityInfo, sellerReview, theme, categories,
                     displayProducts, productCategories, previewContents, location, privacyTermsAgreed, storyCount,
                     recentStory, shortsCount, previewShortsList, displayShorts);
               FollowingEntity following;
               // The following side of the join is treated as absent only when both of its columns
               // are NULL. One non-null column is enough to build an entity, which then may hold a
               // null user id.
               if (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) {
                  following = null;
               } else {
                  String followingUserId = cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex);
                  // A NULL livePush reads as false here.
                  boolean livePush = cursor.getInt(livePushIndex) != 0;
                  following = new FollowingEntity(followingUserId, livePush);
               }
               BlockingEntity blocking;
               // Blocking is present exactly when its user id column is non-null, so the inner
               // null check always takes the getString branch.
               if (!cursor.isNull(blockingUserIdIndex)) {
                  String blockingUserId = cursor.isNull(blockingUserIdIndex) ? null : cursor.getString(blockingUserIdIndex);
                  blocking = new BlockingEntity(blockingUserId);
               } else {
                  blocking = null;
               }
               // following and blocking may be null; live and user are always set when a row
               // exists.
               result = new LiveView(live, user, following, blocking);
            }
         } finally {
            cursor.close();
         }
         return result;
      }
      }
   }

   /**
    * Returns the pooled query only when this object is collected, so a query is never reused while
    * this callable can still run it.
    */
   @Override
   public final void finalize() {
      switch (this.kind) {
      case 0:
         this.query.i();
         return;
      default:
         this.query.i();
         return;
      }
   }
}
