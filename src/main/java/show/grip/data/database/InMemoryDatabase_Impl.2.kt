package show.grip.data.database

import androidx.room.InvalidationTracker

@Suppress("DEPRECATION")
public class InMemoryDatabase_Impl : InMemoryDatabase() {
  public override fun clearAllTables() {
    // Clearing every table is blocking disk work, so calling this on the main thread fails instead
    // of stalling the UI.
    super.assertNotMainThread()
    // The writable handle is taken before the transaction so the same handle can run the
    // checkpoint and VACUUM after the transaction ends.
    val _db = super.getOpenHelper().writableDatabase
    try {
      // All deletes share one transaction, so if any DELETE throws, endTransaction rolls the whole
      // batch back and no table is left half cleared.
      super.beginTransaction()
      // Foreign key checks wait until commit, so child and parent tables can be emptied in any
      // order without a constraint failure partway through the list.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `MoreListEntity`")
      _db.execSQL("DELETE FROM `BidirectionalListEntity`")
      _db.execSQL("DELETE FROM `UserEntity`")
      _db.execSQL("DELETE FROM `ContentEntryEntity`")
      _db.execSQL("DELETE FROM `VodEntity`")
      _db.execSQL("DELETE FROM `HighlightEntity`")
      _db.execSQL("DELETE FROM `LiveEntity`")
      _db.execSQL("DELETE FROM `GalnoToEntity`")
      _db.execSQL("DELETE FROM `LiveCouponEntity`")
      _db.execSQL("DELETE FROM `ProductEntryEntity`")
      _db.execSQL("DELETE FROM `ClipEntity`")
      _db.execSQL("DELETE FROM `CommentEntryListInfoEntity`")
      _db.execSQL("DELETE FROM `ScheduleEntity`")
      _db.execSQL("DELETE FROM `ProductTagEntryEntity`")
      _db.execSQL("DELETE FROM `UserEntryEntity`")
      _db.execSQL("DELETE FROM `ContentTagEntity`")
      _db.execSQL("DELETE FROM `ProductTagEntity`")
      _db.execSQL("DELETE FROM `ContentExhibitionEntity`")
      _db.execSQL("DELETE FROM `ProductExhibitionEntity`")
      _db.execSQL("DELETE FROM `Entry`")
      _db.execSQL("DELETE FROM `CardEntryEntity`")
      _db.execSQL("DELETE FROM `BannerEntryEntity`")
      _db.execSQL("DELETE FROM `NotiEntryEntity`")
      _db.execSQL("DELETE FROM `ScheduleEntryEntity`")
      _db.execSQL("DELETE FROM `CommentEntryEntity`")
      _db.execSQL("DELETE FROM `ReplyEntryEntity`")
      _db.execSQL("DELETE FROM `ActivatedProductEntity`")
      _db.execSQL("DELETE FROM `ContentCategoryEntryEntity`")
      _db.execSQL("DELETE FROM `CouponCountInfoEntity`")
      _db.execSQL("DELETE FROM `FollowingEntity`")
      _db.execSQL("DELETE FROM `BlockingEntity`")
      _db.execSQL("DELETE FROM `ReviewEntryEntity`")
      _db.execSQL("DELETE FROM `ReviewFeedEntryEntity`")
      _db.execSQL("DELETE FROM `ProductEntity`")
      _db.execSQL("DELETE FROM `ReviewDetailEntity`")
      _db.execSQL("DELETE FROM `StoreEntryEntity`")
      _db.execSQL("DELETE FROM `PriceFilterEntryEntity`")
      _db.execSQL("DELETE FROM `TopicEntryEntity`")
      _db.execSQL("DELETE FROM `KeywordEntity`")
      _db.execSQL("DELETE FROM `DiscoverEntryEntity`")
      _db.execSQL("DELETE FROM `ReservationPushEntity`")
      _db.execSQL("DELETE FROM `ThemeEntryEntity`")
      _db.execSQL("DELETE FROM `RouletteEntity`")
      _db.execSQL("DELETE FROM `CategoryEntity`")
      _db.execSQL("DELETE FROM `ThemeEntity`")
      _db.execSQL("DELETE FROM `WelriViaEntryEntity`")
      _db.execSQL("DELETE FROM `RecommendUserEntryEntity`")
      _db.execSQL("DELETE FROM `RankingTabEntryEntity`")
      _db.execSQL("DELETE FROM `RankingEntryEntity`")
      _db.execSQL("DELETE FROM `GripperEntryEntity`")
      _db.execSQL("DELETE FROM `GripperRankingEntity`")
      _db.execSQL("DELETE FROM `ProductCategoryEntryEntity`")
      _db.execSQL("DELETE FROM `LantaVikEntity`")
      _db.execSQL("DELETE FROM `CoreLiveEntryEntity`")
      _db.execSQL("DELETE FROM `MenuEntryEntity`")
      _db.execSQL("DELETE FROM `CategoryProductTagEntity`")
      _db.execSQL("DELETE FROM `FollowingStoryEntryEntity`")
      _db.execSQL("DELETE FROM `WelveNorEntryEntity`")
      _db.execSQL("DELETE FROM `ShortsCurationEntryEntity`")
      _db.execSQL("DELETE FROM `MediaTabEntryEntity`")
      _db.execSQL("DELETE FROM `MediaEntryEntity`")
      _db.execSQL("DELETE FROM `PromotionEntryEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded; without setTransactionSuccessful the
      // transaction is rolled back here.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").use {
        it.moveToFirst()
      }
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each key is a view name and its value is the set of tables the view reads; a write to any of
   * those tables marks the view invalid too, so a view query that joins a new table needs that
   * table added to its set here.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // No table here has shadow tables, so the shadow map stays empty.
    val _shadowTablesMap = HashMap<String, String>(0)
    // The capacity of 38 covers the 38 views registered below without the map having to resize.
    val _viewTables = HashMap<String, Set<String>>(38)
    _viewTables.put("vodview", hashSetOf("VodEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("liveview", hashSetOf("LiveEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("livecastview", hashSetOf("GalnoToEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("notientryview", hashSetOf("Entry", "NotiEntryEntity"))
    _viewTables.put("replyentryview", hashSetOf("Entry", "ReplyEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("commententryview", hashSetOf("Entry", "CommentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("clipview", hashSetOf("ClipEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("contentanduserentryview", hashSetOf("Entry", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity"))
    _viewTables.put("contententryview", hashSetOf("Entry", "ContentEntryEntity"))
    _viewTables.put("cardentryview", hashSetOf("Entry", "CardEntryEntity", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity", "ReviewEntryEntity"))
    _viewTables.put("userentryview", hashSetOf("Entry", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("producttagentryview", hashSetOf("Entry", "ProductTagEntryEntity"))
    _viewTables.put("productentryview", hashSetOf("Entry", "ProductEntryEntity"))
    _viewTables.put("contentcategoryentryview", hashSetOf("Entry", "ContentCategoryEntryEntity"))
    _viewTables.put("reviewfeedentryview", hashSetOf("Entry", "ReviewFeedEntryEntity", "ReviewEntryEntity", "UserEntryEntity", "ProductEntryEntity"))
    _viewTables.put("storeentryview", hashSetOf("Entry", "StoreEntryEntity"))
    _viewTables.put("pricefilterentryview", hashSetOf("Entry", "PriceFilterEntryEntity"))
    _viewTables.put("topicentryview", hashSetOf("Entry", "TopicEntryEntity"))
    _viewTables.put("bannerentryview", hashSetOf("Entry", "BannerEntryEntity"))
    _viewTables.put("discoverentryview", hashSetOf("Entry", "DiscoverEntryEntity"))
    _viewTables.put("scheduleentryview", hashSetOf("Entry", "ScheduleEntryEntity", "FollowingEntity", "ReservationPushEntity"))
    _viewTables.put("scheduleview", hashSetOf("ScheduleEntity", "ReservationPushEntity"))
    _viewTables.put("themeentryview", hashSetOf("Entry", "ThemeEntryEntity"))
    _viewTables.put("videotopbannerentryview", hashSetOf("Entry", "WelriViaEntryEntity"))
    _viewTables.put("recommenduserentryview", hashSetOf("Entry", "RecommendUserEntryEntity"))
    _viewTables.put("rankingtabentryview", hashSetOf("Entry", "RankingTabEntryEntity"))
    _viewTables.put("rankingentryview", hashSetOf("Entry", "RankingEntryEntity"))
    _viewTables.put("gripperentryview", hashSetOf("Entry", "GripperEntryEntity"))
    _viewTables.put("productcategoryentryview", hashSetOf("Entry", "ProductCategoryEntryEntity"))
    _viewTables.put("coreliveentryview", hashSetOf("Entry", "CoreLiveEntryEntity"))
    _viewTables.put("menuentryview", hashSetOf("Entry", "MenuEntryEntity"))
    _viewTables.put("followingstoryentryview", hashSetOf("Entry", "FollowingStoryEntryEntity"))
    // Table names are compared to the names in the list passed at the end of this method; this set
    // and the three after it use a lower-case first letter, unlike the matching names in that
    // list.
    _viewTables.put("popularstoryentryview", hashSetOf("Entry", "welveNorEntryEntity"))
    _viewTables.put("shortscurationentryview", hashSetOf("Entry", "shortsCurationEntryEntity"))
    _viewTables.put("mediatabentryview", hashSetOf("Entry", "mediaTabEntryEntity"))
    _viewTables.put("mediaentryview", hashSetOf("Entry", "mediaEntryEntity"))
    _viewTables.put("promotionentryview", hashSetOf("Entry", "PromotionEntryEntity"))
    // This view reads no Entry table, so it is invalidated only by writes to the user, follow,
    // block and schedule tables listed here.
    _viewTables.put("profileview", hashSetOf("UserEntity", "FollowingEntity", "BlockingEntity", "ScheduleEntity", "ReservationPushEntity"))
    // The vararg list names every table whose writes are tracked; it holds the same tables, in the
    // same order, as clearAllTables deletes from, and a new entity has to be added to both.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreListEntity", "BidirectionalListEntity", "UserEntity", "ContentEntryEntity", "VodEntity", "HighlightEntity", "LiveEntity", "GalnoToEntity", "LiveCouponEntity", "ProductEntryEntity", "ClipEntity", "CommentEntryListInfoEntity", "ScheduleEntity", "ProductTagEntryEntity", "UserEntryEntity", "ContentTagEntity", "ProductTagEntity", "ContentExhibitionEntity", "ProductExhibitionEntity", "Entry", "CardEntryEntity", "BannerEntryEntity", "NotiEntryEntity", "ScheduleEntryEntity", "CommentEntryEntity", "ReplyEntryEntity", "ActivatedProductEntity", "ContentCategoryEntryEntity", "CouponCountInfoEntity", "FollowingEntity", "BlockingEntity", "ReviewEntryEntity", "ReviewFeedEntryEntity", "ProductEntity", "ReviewDetailEntity", "StoreEntryEntity", "PriceFilterEntryEntity", "TopicEntryEntity", "KeywordEntity", "DiscoverEntryEntity", "ReservationPushEntity", "ThemeEntryEntity", "RouletteEntity", "CategoryEntity", "ThemeEntity", "WelriViaEntryEntity", "RecommendUserEntryEntity", "RankingTabEntryEntity", "RankingEntryEntity", "GripperEntryEntity", "GripperRankingEntity", "ProductCategoryEntryEntity", "LantaVikEntity", "CoreLiveEntryEntity", "MenuEntryEntity", "CategoryProductTagEntity", "FollowingStoryEntryEntity", "WelveNorEntryEntity", "ShortsCurationEntryEntity", "MediaTabEntryEntity", "MediaEntryEntity", "PromotionEntryEntity")
  }
}
