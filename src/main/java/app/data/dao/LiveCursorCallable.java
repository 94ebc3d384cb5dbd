/*
 * Runs a pooled Room query and maps at most its first row into either an Entry or a LiveView,
 * chosen by the kind given at construction. The dao argument must fit that kind: kind 0 casts it
 * to EntryListDaoImpl, and every other kind casts it to LiveDao2. For LiveDao2, the dao's database
 * and converters drive the read. call() opens a cursor, resolves every column index by name, reads
 * the first row if there is one, and closes the cursor in a finally block; it returns null when
 * the cursor is empty. The bound query is released only when the callable is finalized, not at the
 * end of call().
 */
package app.data.dao;

import app.json.GripGson;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.cache.convert.AttributeConverters;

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

public final class LiveCursorCallable implements Callable {
   // 0 reads a single Entry, any other value a single LiveView
   public final int kind;
   /**
    * Held as Object and cast in call() according to kind, so a dao that doesn't match its kind
    * fails there with ClassCastException.
    */
   public final Object dao;
   /**
    * Pooled query whose arguments the caller has already bound. call() only reads through it, and
    * finalize() releases it.
    */
   public final androidx.room.RoomSQLiteQuery query;

   public LiveCursorCallable(Object dao, androidx.room.RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Each invocation opens and closes its own cursor on the same bound query, so the callable can
    * be run more than once.
    */
   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         Cursor cursor = DBUtil.query(((EntryListDaoImpl) this.dao).database, this.query, false);
         Entry entry;
         try {
            // Indices are looked up once by name. getColumnIndexOrThrow throws
            // IllegalArgumentException when the result lacks a column, so a renamed column fails
            // here instead of yielding a wrong value.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            // Only the first row is read. An empty cursor yields null instead of throwing.
            if (cursor.moveToFirst()) {
               long entryListId = cursor.getLong(entryListIdIndex);
               // entryListId goes through the constructor, while entryId is set afterwards through
               // its setter.
               entry = new Entry(entryListId);
               entry.setEntryId(cursor.getLong(entryIdIndex));
            } else {
               entry = null;
            }
         } finally {
            // Closed in finally so the cursor is released even when reading a column throws.
            cursor.close();
         }
         // Returns the Entry, or null when the cursor had no row.
         return entry;
      }
      default: {
         // LiveDao2 supplies both the database to query and the converters that decode the
         // text-encoded columns below.
         LiveDao2 liveDao = (LiveDao2) this.dao;
         androidx.room.RoomDatabase database = liveDao.database;
         AttributeConverters converters = liveDao.converters;
         Cursor cursor = DBUtil.query(database, this.query, false);
         Object result;
         try {
            // Every column of the joined row is resolved before any row is read. A single missing
            // name throws IllegalArgumentException and nothing is built.
            int liveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int noticeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notice");
            int noticeInformationListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noticeInformationList");
            int playbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
            int liveUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveUserId");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int punishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int followCouponIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followCoupon");
            int punishedReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punishedReason");
            int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int accUserCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accUserCount");
            int productCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCount");
            int categorySeqListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categorySeqList");
            int tipIconUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipIconUrlList");
            int tipIconListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipIconList");
            int sellerTipIconUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerTipIconUrlList");
            int clickEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clickEvent");
            int hasLikeEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLikeEvent");
            int hasTimeDealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasTimeDeal");
            int hasGroupPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasGroupPurchase");
            int hasLimitQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLimitQuantity");
            int managersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "managers");
            int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishedAt");
            int tagListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagList");
            int categoryNameListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryNameList");
            int studioLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studioLocation");
            int sponsorshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsorship");
            int canCreateBelteFenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canCreateBelteFen");
            int dvrEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dvrEnabled");
            int dvrPlaybackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dvrPlaybackUrl");
            int sellerPreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerPreview");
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
            // The stored column name differs from the local name: isProfileImagePrivacyTermsAgreed
            // is read into privacyTermsAgreed further down.
            int privacyTermsAgreedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProfileImagePrivacyTermsAgreed");
            int storyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyCount");
            int recentStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recentStory");
            int shortsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsCount");
            int previewShortsListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewShortsList");
            int displayShortsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayShorts");
            int followingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
            int livePushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
            int blockingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
            // result stays null unless the cursor has a first row.
            result = null;
            if (cursor.moveToFirst()) {
               // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java
               // null rather than going through getString.
               String liveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
               String notice = cursor.isNull(noticeIndex) ? null : cursor.getString(noticeIndex);
               String noticeInformationJson = cursor.isNull(noticeInformationListIndex) ? null : cursor.getString(noticeInformationListIndex);
               // The notice information list has no null check, so whatever the converter returns
               // is passed on to LiveEntity as is.
               List noticeInformationList = converters.parseNoticeInformations(noticeInformationJson);
               String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
               String liveUserId = cursor.isNull(liveUserIdIndex) ? null : cursor.getString(liveUserIdIndex);
               // Flags are stored as integers and read as true for any nonzero value: 1 or 2 give
               // true, 0 gives false.
               boolean published = cursor.getInt(publishedIndex) != 0;
               boolean punished = cursor.getInt(punishedIndex) != 0;
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               boolean followCoupon = cursor.getInt(followCouponIndex) != 0;
               String punishedReason = cursor.isNull(punishedReasonIndex) ? null : cursor.getString(punishedReasonIndex);
               // Counts and timestamps are read as plain longs with no null handling.
               long likeCount = cursor.getLong(likeCountIndex);
               long accUserCount = cursor.getLong(accUserCountIndex);
               long productCount = cursor.getLong(productCountIndex);
               // Lists that LiveEntity requires are decoded and then checked. A null from the
               // converter throws IllegalStateException, which aborts the whole read; the finally
               // block still closes the cursor.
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
               // Click events are decoded with the shared Gson directly instead of through a
               // converter. A NULL column simply gives a null attribute.
               ClickEventAttribute clickEvent = clickEventJson == null ? null
                     : GripGson.gson.fromJson(clickEventJson, ClickEventAttribute.class);
               boolean hasLikeEvent = cursor.getInt(hasLikeEventIndex) != 0;
               boolean hasTimeDeal = cursor.getInt(hasTimeDealIndex) != 0;
               boolean hasGroupPurchase = cursor.getInt(hasGroupPurchaseIndex) != 0;
               boolean hasLimitQuantity = cursor.getInt(hasLimitQuantityIndex) != 0;
               List managers = converters.parseStrings(cursor.isNull(managersIndex) ? null : cursor.getString(managersIndex));
               if (managers == null) {
                  throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
               }
               String region = cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex);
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
               // studioLocation goes through the same parseLocation used for the user's location
               // further down, with no null check.
               LocationAttribute studioLocation = converters.parseLocation(studioLocationJson);
               boolean sponsorship = cursor.getInt(sponsorshipIndex) != 0;
               boolean canCreateBelteFen = cursor.getInt(canCreateBelteFenIndex) != 0;
               boolean dvrEnabled = cursor.getInt(dvrEnabledIndex) != 0;
               String dvrPlaybackUrl = cursor.isNull(dvrPlaybackUrlIndex) ? null : cursor.getString(dvrPlaybackUrlIndex);
               String sellerPreviewJson = cursor.isNull(sellerPreviewIndex) ? null : cursor.getString(sellerPreviewIndex);
               // Decoded with Gson like clickEvent; a NULL column leaves sellerPreview null.
               SellerPreviewAttribute sellerPreview = sellerPreviewJson != null
                     ? GripGson.gson.fromJson(sellerPreviewJson, SellerPreviewAttribute.class) : null;
               // Argument order must follow the LiveEntity constructor exactly. Many neighbouring
               // parameters share a type, such as the three long counts and the string lists, so a
               // swap would still compile.
               LiveEntity live = new LiveEntity(liveId, title, coverUrl, notice, noticeInformationList, playbackUrl,
                     liveUserId, published, punished, deleted, followCoupon, punishedReason, likeCount, accUserCount,
                     productCount, categorySeqList, tipIconUrlList, tipIconList, sellerTipIconUrlList, clickEvent,
                     hasLikeEvent, hasTimeDeal, hasGroupPurchase, hasLimitQuantity, managers, region, publishedAt,
                     tagList, categoryNameList, studioLocation, sponsorship, canCreateBelteFen, dvrEnabled,
                     dvrPlaybackUrl, sellerPreview);
               String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
               String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
               String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
               // Read as a boxed Integer so that a NULL column reaches the converter as null
               // rather than as 0.
               Integer userTypeValue = cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex));
               UserType userType = converters.toUserType(userTypeValue);
               // A null user type is rejected with IllegalStateException, while sellerGradeType
               // below is accepted as null.
               if (userType == null) {
                  throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
               }
               String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
               String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
               // The live column becomes isLive on the user part, separate from the live-stream
               // fields already placed in LiveEntity.
               boolean isLive = cursor.getInt(liveIndex) != 0;
               long contentCount = cursor.getLong(contentCountIndex);
               long followerCount = cursor.getLong(followerCountIndex);
               long followingCount = cursor.getLong(followingCountIndex);
               long userProductCount = cursor.getLong(userProductCountIndex);
               // The schedule sequence stays null when the column is NULL, unlike the primitive
               // counts around it.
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
               // No null check follows, so a null grade type is passed into UserEntity as is.
               SellerGradeType sellerGradeType = converters.toSellerGradeType(sellerGradeTypeValue);
               String serviceQualityJson = cursor.isNull(serviceQualityIndex) ? null : cursor.getString(serviceQualityIndex);
               // These attribute columns are decoded by converters and may come back null. Among
               // them, only categories below is checked.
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
               // displayProducts, productCategories and previewContents are decoded without null
               // checks, unlike categories just above.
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
               // The recent story, preview shorts and display shorts are also passed through
               // unchecked, in whatever form their converters return.
               RecentStoryAttribute recentStory = converters.parseRecentStory(recentStoryJson);
               long shortsCount = cursor.getLong(shortsCountIndex);
               String previewShortsJson = cursor.isNull(previewShortsListIndex) ? null : cursor.getString(previewShortsListIndex);
               List previewShortsList = converters.parsePreviewShorts(previewShortsJson);
               String displayShortsJson = cursor.isNull(displayShortsIndex) ? null : cursor.getString(displayShortsIndex);
               DisplayShortsAttribute displayShorts = converters.parseDisplayShorts(displayShortsJson);
               // The same positional rule applies as for LiveEntity: arguments must follow the
               // UserEntity constructor order.
               UserEntity user = new UserEntity(userId, userName, userTag, userType, profileUrl, bio, isLive,
                     contentCount, followerCount, followingCount, userProductCount, userScheduleSeq, groupName,
                     gradeName, gradeColor, reviewCount, monthlySeller, newbie, hasNewInquiry, companyName,
                     sellerGradeType, serviceQuality, serviceQualityInfo, sellerReview, theme, categories,
                     displayProducts, productCategories, previewContents, location, privacyTermsAgreed, storyCount,
                     recentStory, shortsCount, previewShortsList, displayShorts);
               FollowingEntity following;
               // Following is treated as absent only when both of its columns are NULL. If either
               // has a value, a FollowingEntity is built; for example, followingUserId set with
               // livePush 1 gives livePush true.
               if (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) {
                  following = null;
               } else {
                  String followingUserId = cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex);
                  boolean livePush = cursor.getInt(livePushIndex) != 0;
                  following = new FollowingEntity(followingUserId, livePush);
               }
               BlockingEntity blocking;
               // A BlockingEntity is built only when blockingUserId is non-null; otherwise
               // blocking stays null.
               if (!cursor.isNull(blockingUserIdIndex)) {
                  String blockingUserId = cursor.isNull(blockingUserIdIndex) ? null : cursor.getString(blockingUserIdIndex);
                  blocking = new BlockingEntity(blockingUserId);
               } else {
                  blocking = null;
               }
               // The live part, the user part, and the optional following and blocking parts are
               // combined into the single LiveView returned.
               result = new LiveView(live, user, following, blocking);
            }
         } finally {
            cursor.close();
         }
         // Returns the LiveView or null. An exception from any converter or null check propagates
         // only after the cursor has been closed.
         return result;
      }
      }
   }

   @Override
   public final void finalize() {
      // Both kinds release the same way: the pooled query goes back to Room's pool only when this
      // callable is finalized. Until then it stays bound for every call() made.
      switch (this.kind) {
      case 0:
         this.query.release();
         return;
      default:
         this.query.release();
         return;
      }
   }
}
