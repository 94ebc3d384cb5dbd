/*
 * Defines the concrete Room database behind FeedDatabase. It creates, validates, empties and drops
 * a SQLite schema made of the parent table Entry, eleven other tables and eight read-only views,
 * and it hands out one DAO per accessor. Ten of the tables use an Entry id as their own key and
 * are deleted along with that Entry; MoreListEntity stands apart, keyed by entryListId. Each view
 * joins Entry back to some of those tables on that id. Room obtains the open helper from
 * createOpenHelper, whose delegate builds or checks the schema, and the tracker from
 * createInvalidationTracker; the DAOs and clearAllTables then work against the helper's writable
 * database.
 */
package co.dalleno.feed.data.source.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import app.feed.dao.CategoryEntryDao
import app.feed.dao.CategoryEntryDaoImpl
import app.feed.dao.ContentEntryDao
import app.feed.dao.ContentEntryRoomDao
import app.feed.dao.EntryDao
import app.feed.dao.FeedEntryDaoImpl
import app.feed.dao.FeedEntryDaoImpl2
import app.feed.dao.FeedEntryEntityDao
import app.feed.dao.FollowingViewModeEntryDao
import app.feed.dao.FollowingViewModeRoomDao
import app.feed.dao.LabelEntryDao
import app.feed.dao.LabelEntryRoomDao
import app.feed.dao.MoreListDao
import app.feed.dao.MoreListRoomDao
import app.feed.dao.ProductEntryDaoImpl
import app.feed.dao.ProductEntryHandler
import app.feed.dao.ValnoLioEntryDaoImpl
import app.feed.dao.ValnoLioEntryHandler
import app.feed.dao.ShortsEntryDao
import app.feed.dao.ShortsEntryDaoImpl
import app.feed.dao.StoryEntryDao
import app.feed.dao.StoryEntryDao2
import app.feed.dao.UserEntryDao
import app.feed.dao.UserEntryDaoImpl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Holds twelve DAO fields, each built on first use. Every accessor below returns the instance held
 * by one field, so repeated calls on one database share one DAO. The code alone fixes which
 * accessor reads which field and which implementation that field builds; the three sets of names
 * are not paired by spelling, so check the getter bodies before renaming or retyping anything
 * here.
 */
@Suppress("DEPRECATION", "DEPRECATION_ERROR")
class FeedDatabase_Impl : FeedDatabase() {
  // Each DAO is created on first use, synchronized on this database instance
  private val _entryListDao: Lazy<EntryDao> = lazy(this) {
    // Backs getTagDao. The DAO is built with a reference to this database instance. Opening the
    // database constructs nothing here: the lambda first runs when getTagDao is first called.
    FeedEntryDaoImpl(this)
  }

  private val _moreListDao: Lazy<MoreListDao> = lazy(this) {
    // Backs getBookmarkDao with a MoreListRoomDao built on first access.
    MoreListRoomDao(this)
  }

  private val _categoryEntryDao: Lazy<FeedEntryEntityDao> = lazy(this) {
    // Declared as FeedEntryEntityDao but built as FeedEntryDaoImpl2; it backs getLiveDao.
    FeedEntryDaoImpl2(this)
  }

  private val _contentEntryDao: Lazy<CategoryEntryDao> = lazy(this) {
    // Declared as CategoryEntryDao and built as CategoryEntryDaoImpl; it backs getCategoryDao.
    CategoryEntryDaoImpl(this)
  }

  private val _feedEntryDao: Lazy<ContentEntryDao> = lazy(this) {
    // Declared as ContentEntryDao and built as ContentEntryRoomDao; it backs getCategoryEntryDao.
    ContentEntryRoomDao(this)
  }

  private val _productEntryDao: Lazy<UserEntryDao> = lazy(this) {
    // Declared as UserEntryDao and built as UserEntryDaoImpl; it backs getDraftDao.
    UserEntryDaoImpl(this)
  }

  private val _shortsEntryDao: Lazy<ProductEntryHandler> = lazy(this) {
    // Declared as ProductEntryHandler and built as ProductEntryDaoImpl; it backs getHistoryDao.
    ProductEntryDaoImpl(this)
  }

  private val _labelEntryDao: Lazy<ShortsEntryDao> = lazy(this) {
    // Declared as ShortsEntryDao and built as ShortsEntryDaoImpl; it backs getUserDao.
    ShortsEntryDaoImpl(this)
  }

  private val _storyEntryDao: Lazy<StoryEntryDao> = lazy(this) {
    // Declared as StoryEntryDao and built as StoryEntryDao2; it backs getSearchDao.
    StoryEntryDao2(this)
  }

  private val _followingViewModeEntryDao: Lazy<ValnoLioEntryHandler> = lazy(this) {
    // Built as ValnoLioEntryDaoImpl. Its declared type must stay in step with the return type of
    // getReadDao, which reads this field.
    ValnoLioEntryDaoImpl(this)
  }

  private val _storyDao: Lazy<FollowingViewModeEntryDao> = lazy(this) {
    // Declared as FollowingViewModeEntryDao and built as FollowingViewModeRoomDao; it backs
    // getPageDao.
    FollowingViewModeRoomDao(this)
  }

  private val _valnoLioEntryDao: Lazy<LabelEntryDao> = lazy(this) {
    // Built as LabelEntryRoomDao. Its declared type must stay in step with the return type of
    // getSettingDao, which reads this field.
    LabelEntryRoomDao(this)
  }

  /**
   * Builds the tracker that tells observers when tables change. The trailing names are the twelve
   * tracked tables. The view map lets an observer registered on a view be told about writes to any
   * base table of that view. Example: an insert into LabelEntryEntity notifies observers of
   * contententryview, because that view's set lists LabelEntryEntity.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty because the schema declares no full-text search table, so no table needs a shadow
    // content table mapped here.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    // Capacity 8 matches the eight views. Keys are the lower-case forms of the view names. Each
    // set lists the tables that the view's SELECT reads, so any change to a view's joins in
    // createAllTables must be made here too, or observers of that view miss changes.
    val _viewTables: HashMap<String, Set<String>> = HashMap(8)
    _viewTables.put("categoryentryview", setOf("Entry",
    "CategoryEntryEntity"))
    // ContentEntryView reads five tables, more than any other view. This includes the two it LEFT
    // JOINs, ProductEntryEntity and LabelEntryEntity, so a write to a product or label row
    // invalidates this view even when no content row changed.
    _viewTables.put("contententryview", setOf("Entry",
    "ContentEntryEntity",
    "UserEntryEntity",
    "ProductEntryEntity",
    "LabelEntryEntity"))
    _viewTables.put("feedentryview", setOf("Entry", "FeedEntryEntity"))
    // ShortsEntryView and StoryEntryView have the same shape: Entry, their own table,
    // UserEntryEntity and ProductEntryEntity. One write to UserEntryEntity therefore invalidates
    // both of them, plus contententryview and userentryview.
    _viewTables.put("shortsentryview", setOf("Entry",
    "ShortsEntryEntity",
    "UserEntryEntity",
    "ProductEntryEntity"))
    _viewTables.put("storyentryview", setOf("Entry",
    "StoryEntryEntity",
    "UserEntryEntity",
    "ProductEntryEntity"))
    _viewTables.put("userentryview", setOf("Entry", "UserEntryEntity"))
    // Both of these views read only Entry and one per-kind table, so only writes to those two
    // tables reach their observers.
    _viewTables.put("valnolioentryview", setOf("Entry", "ValnoLioEntryEntity"))
    _viewTables.put("followingviewmodeentryview", setOf("Entry", "FollowingViewModeEntryEntity"))
    // MoreListEntity is tracked although no view reads it. Changes to it reach only observers
    // registered on that table directly, not observers of any view.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreListEntity", "Entry",
        "CategoryEntryEntity", "ContentEntryEntity", "FeedEntryEntity", "ProductEntryEntity",
        "ShortsEntryEntity", "StoryEntryEntity", "UserEntryEntity",
        "ValnoLioEntryEntity", "FollowingViewModeEntryEntity", "LabelEntryEntity")
  }

  /**
   * Wraps a RoomOpenHelper in the SupportSQLiteOpenHelper made by the configuration's factory. On
   * a new file the helper calls createAllTables and then onCreate. On an upgrade it runs
   * migrations, or dropAllTables followed by createAllTables. On every open it checks the stored
   * identity hash and then calls onOpen. The two strings passed after the delegate are the
   * identity hash and the legacy hash that the check compares against.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1. getAutoMigrations supplies none, so moving to another
    // version needs migrations given through the configuration, or a destructive fallback that
    // ends in dropAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only on a file that has no schema yet. Entry is created before the ten tables whose
      // foreign keys name it, and every view is created after all the tables it joins. The
      // master-table row is written last, so it records the schema just built.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // MoreListEntity has one row per entryListId, with non-null integer cursor and more
        // columns. It has no foreign key, so deleting Entry rows never removes rows here; only
        // clearAllTables or a direct delete does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryListId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted Entry row, so a child row
        // keyed by an old id cannot attach itself to a newer Entry. entryListId is not unique:
        // many entries may share one list id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`entryListId` INTEGER NOT NULL, `entryFeedId` TEXT NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // A non-unique ascending index, so filters on entryListId need not scan all of Entry.
        // onValidateSchema expects an index with exactly this name and column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Entry_entryListId` ON `Entry` (`entryListId`)")
        // This sets the pattern for this table and the nine that follow. The primary key is also a
        // foreign key to Entry.entryId with ON DELETE CASCADE. Each Entry can therefore own at
        // most one row here, and deleting the Entry deletes that row, but only while foreign_keys
        // is ON, as onOpen sets it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntryEntity` (`categoryEntryEntryId` INTEGER NOT NULL, `tagSeq` INTEGER NOT NULL, `tagTitle` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `badgeType` INTEGER NOT NULL, PRIMARY KEY(`categoryEntryEntryId`), FOREIGN KEY(`categoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // ContentEntryEntity has sixteen columns, all NOT NULL, so an insert must give a value for
        // each; SQLite rejects a row that leaves any of them null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntryEntity` (`contentEntryEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `highlightDuration` INTEGER NOT NULL, `isHighlight` INTEGER NOT NULL, `isNewMark` INTEGER NOT NULL, `dateStr` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, PRIMARY KEY(`contentEntryEntryId`), FOREIGN KEY(`contentEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedEntryEntity` (`feedEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `feedId` TEXT NOT NULL, `emptyText` TEXT NOT NULL, `gameType` TEXT NOT NULL, `accUserCount` INTEGER NOT NULL, `welcomeMessage` TEXT NOT NULL, `isRecommend` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `typeSeq` INTEGER NOT NULL, `selectedTagSeq` INTEGER NOT NULL, `selectedViewMode` TEXT NOT NULL, `title` TEXT NOT NULL, `more` INTEGER NOT NULL, PRIMARY KEY(`feedEntryEntryId`), FOREIGN KEY(`feedEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // imageUrl is the only nullable column here. The three views that LEFT JOIN this table can
        // still yield null in every product column when an entry has no product row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntryEntity` (`productEntryEntryId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, PRIMARY KEY(`productEntryEntryId`), FOREIGN KEY(`productEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Every column from reservationId onward is nullable. These are the same seven columns,
        // with the same names, that end StoryEntryEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShortsEntryEntity` (`shortsEntryEntryId` INTEGER NOT NULL, `shortsId` TEXT NOT NULL, `description` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `reservationId` TEXT, `hasContent` INTEGER, `contentId` TEXT, `contentType` TEXT, `scheduledAt` INTEGER, `formattedScheduledTime` TEXT, `formattedScheduledDay` TEXT, PRIMARY KEY(`shortsEntryEntryId`), FOREIGN KEY(`shortsEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryEntryEntity` (`storyEntryEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `images` TEXT NOT NULL, `productIdList` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `description` TEXT NOT NULL, `publishType` TEXT NOT NULL, `isAllowComment` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `reservationId` TEXT, `hasContent` INTEGER, `contentId` TEXT, `contentType` TEXT, `scheduledAt` INTEGER, `formattedScheduledTime` TEXT, `formattedScheduledDay` TEXT, PRIMARY KEY(`storyEntryEntryId`), FOREIGN KEY(`storyEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // ContentEntryView, ShortsEntryView, StoryEntryView and UserEntryView all INNER JOIN this
        // table. An Entry without a row here is absent from all four views, even if its own
        // per-kind row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntryEntity` (`userEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT, `userName` TEXT NOT NULL, `profileUrl` TEXT, `isLive` INTEGER NOT NULL, `isNewbie` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `isMonthlySeller` INTEGER NOT NULL, `categoryName` TEXT, `sellerGrade` INTEGER, `introduceText` TEXT NOT NULL, `isFollowed` INTEGER NOT NULL, PRIMARY KEY(`userEntryEntryId`), FOREIGN KEY(`userEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // userTag is NOT NULL here, unlike the userTag column of UserEntryEntity. Both tables also
        // carry a nullable sellerGrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValnoLioEntryEntity` (`valnoLioEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `introduction` TEXT NOT NULL, `scheme` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `videoCoverUrl` TEXT NOT NULL, `sellerGrade` INTEGER, PRIMARY KEY(`valnoLioEntryEntryId`), FOREIGN KEY(`valnoLioEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The key column is named viewModeEntryEntryId. The view and the validation code both
        // refer to it by that exact name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FollowingViewModeEntryEntity` (`viewModeEntryEntryId` INTEGER NOT NULL, `viewMode` TEXT NOT NULL, PRIMARY KEY(`viewModeEntryEntryId`), FOREIGN KEY(`viewModeEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `LabelEntryEntity` (`labelEntryEntryId` INTEGER NOT NULL, `labelBgColor1` TEXT NOT NULL, `labelBgColor2` TEXT NOT NULL, `labelImage` TEXT NOT NULL, `labelText` TEXT NOT NULL, `labelTextColor` TEXT NOT NULL, PRIMARY KEY(`labelEntryEntryId`), FOREIGN KEY(`labelEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // CREATE VIEW has no IF NOT EXISTS clause, so this statement fails if the view already
        // exists; it relies on running only on an empty schema. Its exact text, line breaks and
        // indentation included, is what onValidateSchema compares later.
        db.execSQL("CREATE VIEW `CategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN CategoryEntryEntity ON Entry.entryId = CategoryEntryEntity.categoryEntryEntryId")
        // The INNER JOINs require both a ContentEntryEntity row and a UserEntryEntity row with the
        // same entryId. The LEFT JOINs keep the entry when its product or label row is missing and
        // fill those columns with null. SELECT * returns the columns of all five tables side by
        // side.
        db.execSQL("CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN LabelEntryEntity ON Entry.entryId = LabelEntryEntity.labelEntryEntryId")
        db.execSQL("CREATE VIEW `FeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN FeedEntryEntity ON Entry.entryId = FeedEntryEntity.feedEntryEntryId")
        // Same rule as ContentEntryView, but with no label table: a shorts row needs a matching
        // user row, while the product row is optional.
        db.execSQL("CREATE VIEW `ShortsEntryView` AS SELECT * FROM Entry\n    INNER JOIN ShortsEntryEntity ON Entry.entryId = ShortsEntryEntity.shortsEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.execSQL("CREATE VIEW `StoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoryEntryEntity ON Entry.entryId = StoryEntryEntity.storyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.execSQL("CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId")
        // The space before the line break after ValnoLioEntryEntity is part of the stored SQL. If
        // it is edited here but not in the ViewInfo text in onValidateSchema, or the other way
        // round, validation fails for files created with the other text.
        db.execSQL("CREATE VIEW `ValnoLioEntryView` AS SELECT * FROM Entry\n    INNER JOIN ValnoLioEntryEntity \n    ON Entry.entryId = ValnoLioEntryEntity.valnoLioEntryEntryId")
        db.execSQL("CREATE VIEW `FollowingViewModeEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingViewModeEntryEntity ON Entry.entryId = FollowingViewModeEntryEntity.viewModeEntryEntryId")
        // room_master_table records the schema identity. Because the id is fixed, INSERT OR
        // REPLACE keeps a single row and overwrites it each time the tables are created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash literal must equal the identity hash passed to RoomOpenHelper below. If the
        // schema changes, both must change together, or opening an existing file fails the
        // identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ef64b224a4502d70f5d5df0b88cff4b')")
      }

      // Room calls this for a destructive migration. It drops the twelve tables and then the eight
      // views, each with IF EXISTS so missing objects are skipped, and then notifies the
      // callbacks. room_master_table is kept; the createAllTables call that follows overwrites its
      // row.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MoreListEntity`")
        // Entry is dropped while tables that reference it still exist. With foreign_keys ON,
        // SQLite first deletes Entry's rows, and the child rows cascade away before their own
        // tables are dropped.
        db.execSQL("DROP TABLE IF EXISTS `Entry`")
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `FeedEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ShortsEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoryEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `UserEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ValnoLioEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `FollowingViewModeEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `LabelEntryEntity`")
        db.execSQL("DROP VIEW IF EXISTS `CategoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ContentEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `FeedEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ShortsEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `StoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `UserEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ValnoLioEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `FollowingViewModeEntryView`")
        // config.callbacks is nullable, so a configuration with no callbacks skips the loop.
        // Otherwise each callback is told of the destructive migration in list order, after every
        // object is already gone.
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It passes the database to each registered
      // callback in list order, so each callback sees the complete schema and the identity row.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      // Runs on every open, after creation, migration or the identity check. foreign_keys is a
      // per-connection SQLite setting that starts off, so it is switched on first. Without it, the
      // ON DELETE CASCADE clauses do nothing, and deleting an Entry would leave its child rows
      // behind.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // Room's connection manager keeps the open database itself (its own callback is among
        // config.callbacks).
        db.execSQL("PRAGMA foreign_keys = ON")
        // Initialises the invalidation tracker on this connection before the callbacks below run,
        // so the tracker is ready by the time any callback touches the database.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      // Runs before any migration step. dropFtsSyncTriggers removes Room's full-text search sync
      // triggers; createAllTables defines none, so on this schema it has nothing to remove.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Room calls this after migrations, and for files without a stored identity hash, to confirm
      // that the live schema matches the one createAllTables builds. For each table it assembles
      // the expected columns, foreign keys and indices, reads the live table and compares the two.
      // The first mismatch returns false with both descriptions, and the open then fails with that
      // message. Checks run in a fixed order: twelve tables, then eight views.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMoreListEntity: HashMap<String, TableInfo.Column> = HashMap(3)
        // Column arguments are name, type affinity, not-null flag, primary-key position, default
        // value and origin. entryListId has position 1 because it is the only key column; non-key
        // columns carry 0. MoreListEntity has three columns, hence HashMap(3).
        _columnsMoreListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // MoreListEntity declares no foreign keys and no indices, so both expected sets are empty
        // and the comparison expects none on the live table.
        val _foreignKeysMoreListEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoreListEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoreListEntity: TableInfo = TableInfo("MoreListEntity", _columnsMoreListEntity,
            _foreignKeysMoreListEntity, _indicesMoreListEntity)
        // TableInfo.read reads the live table's columns, foreign keys and indices from SQLite. The
        // equals call below compares that result with the expected description.
        val _existingMoreListEntity: TableInfo = TableInfo.read(db, "MoreListEntity")
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          // Returning here ends validation at the first bad object. Later tables and views are not
          // inspected, so the message names one mismatch. It starts with the entity class name,
          // then the expected and found descriptions.
          return RoomOpenHelper.ValidationResult(false,
              "MoreListEntity(co.dalleno.feed.data.source.local.model.entity.MoreListEntity).\n Expected:\n${_infoMoreListEntity}\n Found:\n${_existingMoreListEntity}")
        }
        // The map is keyed by column name, so the order of the puts does not matter. entryId is
        // listed last here, as in the CREATE statement, yet it alone has primary-key position 1.
        val _columnsEntry: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsEntry.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEntry.put("entryFeedId", TableInfo.Column("entryFeedId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEntry.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEntry: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // Expects one index: not unique, over entryListId ascending, under the same name used by
        // CREATE INDEX in createAllTables.
        val _indicesEntry: HashSet<TableInfo.Index> = HashSet(1)
        _indicesEntry.add(TableInfo.Index("index_Entry_entryListId", false,
            listOf("entryListId"), listOf("ASC")))
        val _infoEntry: TableInfo = TableInfo("Entry", _columnsEntry, _foreignKeysEntry,
            _indicesEntry)
        val _existingEntry: TableInfo = TableInfo.read(db, "Entry")
        if (!_infoEntry.equals(_existingEntry)) {
          return RoomOpenHelper.ValidationResult(false,
              "Entry(co.dalleno.feed.data.source.local.model.entity.Entry).\n Expected:\n${_infoEntry}\n Found:\n${_existingEntry}")
        }
        val _columnsCategoryEntryEntity: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsCategoryEntryEntity.put("categoryEntryEntryId", TableInfo.Column(
            "categoryEntryEntryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntryEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntryEntity.put("tagTitle", TableInfo.Column("tagTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntryEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntryEntity.put("badgeType", TableInfo.Column("badgeType", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns. CASCADE and NO ACTION mirror the clauses in the CREATE statement;
        // changing one side only makes existing files fail validation.
        val _foreignKeysCategoryEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysCategoryEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("categoryEntryEntryId"), listOf("entryId")))
        val _indicesCategoryEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCategoryEntryEntity: TableInfo = TableInfo("CategoryEntryEntity",
            _columnsCategoryEntryEntity, _foreignKeysCategoryEntryEntity,
            _indicesCategoryEntryEntity)
        val _existingCategoryEntryEntity: TableInfo = TableInfo.read(db, "CategoryEntryEntity")
        if (!_infoCategoryEntryEntity.equals(_existingCategoryEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CategoryEntryEntity(co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity).\n Expected:\n${_infoCategoryEntryEntity}\n Found:\n${_existingCategoryEntryEntity}")
        }
        // Capacity 16 matches the sixteen ContentEntryEntity columns. Adding a column means adding
        // a put here, a column in the CREATE statement and a migration for existing files.
        val _columnsContentEntryEntity: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsContentEntryEntity.put("contentEntryEntryId", TableInfo.Column("contentEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("contentType", TableInfo.Column("contentType", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("highlightDuration", TableInfo.Column("highlightDuration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("isHighlight", TableInfo.Column("isHighlight", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("isNewMark", TableInfo.Column("isNewMark", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("dateStr", TableInfo.Column("dateStr", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("eventType", TableInfo.Column("eventType", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentEntryEntity.put("productCount", TableInfo.Column("productCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContentEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysContentEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("contentEntryEntryId"), listOf("entryId")))
        val _indicesContentEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoContentEntryEntity: TableInfo = TableInfo("ContentEntryEntity",
            _columnsContentEntryEntity, _foreignKeysContentEntryEntity, _indicesContentEntryEntity)
        val _existingContentEntryEntity: TableInfo = TableInfo.read(db, "ContentEntryEntity")
        if (!_infoContentEntryEntity.equals(_existingContentEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentEntryEntity(co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity).\n Expected:\n${_infoContentEntryEntity}\n Found:\n${_existingContentEntryEntity}")
        }
        // FeedEntryEntity also has sixteen columns, all NOT NULL, with feedEntryEntryId as the
        // sole key.
        val _columnsFeedEntryEntity: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsFeedEntryEntity.put("feedEntryEntryId", TableInfo.Column("feedEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("viewType", TableInfo.Column("viewType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("feedId", TableInfo.Column("feedId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("emptyText", TableInfo.Column("emptyText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("gameType", TableInfo.Column("gameType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("accUserCount", TableInfo.Column("accUserCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("welcomeMessage", TableInfo.Column("welcomeMessage", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("isRecommend", TableInfo.Column("isRecommend", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("typeSeq", TableInfo.Column("typeSeq", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("selectedTagSeq", TableInfo.Column("selectedTagSeq", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("selectedViewMode", TableInfo.Column("selectedViewMode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFeedEntryEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeedEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysFeedEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("feedEntryEntryId"), listOf("entryId")))
        val _indicesFeedEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFeedEntryEntity: TableInfo = TableInfo("FeedEntryEntity", _columnsFeedEntryEntity,
            _foreignKeysFeedEntryEntity, _indicesFeedEntryEntity)
        val _existingFeedEntryEntity: TableInfo = TableInfo.read(db, "FeedEntryEntity")
        if (!_infoFeedEntryEntity.equals(_existingFeedEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "FeedEntryEntity(co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity).\n Expected:\n${_infoFeedEntryEntity}\n Found:\n${_existingFeedEntryEntity}")
        }
        val _columnsProductEntryEntity: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsProductEntryEntity.put("productEntryEntryId", TableInfo.Column("productEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntryEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // imageUrl is the one column here with not-null false, matching the only nullable column
        // of ProductEntryEntity.
        _columnsProductEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntryEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntryEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysProductEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("productEntryEntryId"), listOf("entryId")))
        val _indicesProductEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProductEntryEntity: TableInfo = TableInfo("ProductEntryEntity",
            _columnsProductEntryEntity, _foreignKeysProductEntryEntity,
            _indicesProductEntryEntity)
        val _existingProductEntryEntity: TableInfo = TableInfo.read(db, "ProductEntryEntity")
        if (!_infoProductEntryEntity.equals(_existingProductEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductEntryEntity(co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity).\n Expected:\n${_infoProductEntryEntity}\n Found:\n${_existingProductEntryEntity}")
        }
        // Fourteen columns. The last seven, from reservationId on, are expected with not-null
        // false, matching the nullable tail of the CREATE statement.
        val _columnsShortsEntryEntity: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsShortsEntryEntity.put("shortsEntryEntryId", TableInfo.Column("shortsEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("hasContent", TableInfo.Column("hasContent", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("contentType", TableInfo.Column("contentType", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("scheduledAt", TableInfo.Column("scheduledAt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("formattedScheduledTime",
            TableInfo.Column("formattedScheduledTime", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsEntryEntity.put("formattedScheduledDay", TableInfo.Column("formattedScheduledDay",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortsEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysShortsEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("shortsEntryEntryId"), listOf("entryId")))
        val _indicesShortsEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShortsEntryEntity: TableInfo = TableInfo("ShortsEntryEntity",
            _columnsShortsEntryEntity, _foreignKeysShortsEntryEntity, _indicesShortsEntryEntity)
        val _existingShortsEntryEntity: TableInfo = TableInfo.read(db, "ShortsEntryEntity")
        if (!_infoShortsEntryEntity.equals(_existingShortsEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ShortsEntryEntity(co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity).\n Expected:\n${_infoShortsEntryEntity}\n Found:\n${_existingShortsEntryEntity}")
        }
        // Nineteen columns, the most of any table. Its nullable tail is the same seven columns
        // that ShortsEntryEntity has.
        val _columnsStoryEntryEntity: HashMap<String, TableInfo.Column> = HashMap(19)
        _columnsStoryEntryEntity.put("storyEntryEntryId", TableInfo.Column("storyEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("images", TableInfo.Column("images", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("productIdList", TableInfo.Column("productIdList", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("isLike", TableInfo.Column("isLike", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("publishType", TableInfo.Column("publishType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("isAllowComment", TableInfo.Column("isAllowComment", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("hasContent", TableInfo.Column("hasContent", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("contentType", TableInfo.Column("contentType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("scheduledAt", TableInfo.Column("scheduledAt", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("formattedScheduledTime", TableInfo.Column(
            "formattedScheduledTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntryEntity.put("formattedScheduledDay", TableInfo.Column("formattedScheduledDay",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysStoryEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("storyEntryEntryId"), listOf("entryId")))
        val _indicesStoryEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoStoryEntryEntity: TableInfo = TableInfo("StoryEntryEntity",
            _columnsStoryEntryEntity, _foreignKeysStoryEntryEntity, _indicesStoryEntryEntity)
        val _existingStoryEntryEntity: TableInfo = TableInfo.read(db, "StoryEntryEntity")
        if (!_infoStoryEntryEntity.equals(_existingStoryEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "StoryEntryEntity(co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity).\n Expected:\n${_infoStoryEntryEntity}\n Found:\n${_existingStoryEntryEntity}")
        }
        // Thirteen columns. userTag, profileUrl, categoryName and sellerGrade are the four
        // expected as nullable.
        val _columnsUserEntryEntity: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsUserEntryEntity.put("userEntryEntryId", TableInfo.Column("userEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("userTag", TableInfo.Column("userTag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("isNewbie", TableInfo.Column("isNewbie", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("isMonthlySeller", TableInfo.Column("isMonthlySeller", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("introduceText", TableInfo.Column("introduceText", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntryEntity.put("isFollowed", TableInfo.Column("isFollowed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysUserEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("userEntryEntryId"), listOf("entryId")))
        val _indicesUserEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUserEntryEntity: TableInfo = TableInfo("UserEntryEntity", _columnsUserEntryEntity,
            _foreignKeysUserEntryEntity, _indicesUserEntryEntity)
        val _existingUserEntryEntity: TableInfo = TableInfo.read(db, "UserEntryEntity")
        if (!_infoUserEntryEntity.equals(_existingUserEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "UserEntryEntity(co.dalleno.feed.data.source.local.model.entity.UserEntryEntity).\n Expected:\n${_infoUserEntryEntity}\n Found:\n${_existingUserEntryEntity}")
        }
        // Ten columns. Here userTag is expected NOT NULL, while UserEntryEntity expects it
        // nullable; each table is compared only against its own expectation.
        val _columnsValnoLioEntryEntity: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsValnoLioEntryEntity.put("valnoLioEntryEntryId", TableInfo.Column(
            "valnoLioEntryEntryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("userTag", TableInfo.Column("userTag", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("introduction", TableInfo.Column("introduction",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("videoCoverUrl", TableInfo.Column("videoCoverUrl",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsValnoLioEntryEntity.put("sellerGrade", TableInfo.Column("sellerGrade",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysValnoLioEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysValnoLioEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE",
            "NO ACTION", listOf("valnoLioEntryEntryId"), listOf("entryId")))
        val _indicesValnoLioEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoValnoLioEntryEntity: TableInfo =
            TableInfo("ValnoLioEntryEntity", _columnsValnoLioEntryEntity,
            _foreignKeysValnoLioEntryEntity, _indicesValnoLioEntryEntity)
        val _existingValnoLioEntryEntity: TableInfo = TableInfo.read(db,
            "ValnoLioEntryEntity")
        if (!_infoValnoLioEntryEntity.equals(_existingValnoLioEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ValnoLioEntryEntity(co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity).\n Expected:\n${_infoValnoLioEntryEntity}\n Found:\n${_existingValnoLioEntryEntity}")
        }
        // Two columns: the key, and viewMode as non-null text.
        val _columnsFollowingViewModeEntryEntity: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsFollowingViewModeEntryEntity.put("viewModeEntryEntryId", TableInfo.Column(
            "viewModeEntryEntryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowingViewModeEntryEntity.put("viewMode", TableInfo.Column("viewMode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFollowingViewModeEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysFollowingViewModeEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE",
            "NO ACTION", listOf("viewModeEntryEntryId"), listOf("entryId")))
        val _indicesFollowingViewModeEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFollowingViewModeEntryEntity: TableInfo =
            TableInfo("FollowingViewModeEntryEntity", _columnsFollowingViewModeEntryEntity,
            _foreignKeysFollowingViewModeEntryEntity, _indicesFollowingViewModeEntryEntity)
        val _existingFollowingViewModeEntryEntity: TableInfo = TableInfo.read(db,
            "FollowingViewModeEntryEntity")
        if (!_infoFollowingViewModeEntryEntity.equals(_existingFollowingViewModeEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "FollowingViewModeEntryEntity(co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity).\n Expected:\n${_infoFollowingViewModeEntryEntity}\n Found:\n${_existingFollowingViewModeEntryEntity}")
        }
        // All six label columns are expected NOT NULL in the table itself. Rows of
        // ContentEntryView can still hold nulls in them through its LEFT JOIN.
        val _columnsLabelEntryEntity: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsLabelEntryEntity.put("labelEntryEntryId", TableInfo.Column("labelEntryEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelEntryEntity.put("labelBgColor1", TableInfo.Column("labelBgColor1", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelEntryEntity.put("labelBgColor2", TableInfo.Column("labelBgColor2", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelEntryEntity.put("labelImage", TableInfo.Column("labelImage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelEntryEntity.put("labelText", TableInfo.Column("labelText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLabelEntryEntity.put("labelTextColor", TableInfo.Column("labelTextColor", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLabelEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysLabelEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            listOf("labelEntryEntryId"), listOf("entryId")))
        val _indicesLabelEntryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLabelEntryEntity: TableInfo = TableInfo("LabelEntryEntity",
            _columnsLabelEntryEntity, _foreignKeysLabelEntryEntity, _indicesLabelEntryEntity)
        val _existingLabelEntryEntity: TableInfo = TableInfo.read(db, "LabelEntryEntity")
        if (!_infoLabelEntryEntity.equals(_existingLabelEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "LabelEntryEntity(co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity).\n Expected:\n${_infoLabelEntryEntity}\n Found:\n${_existingLabelEntryEntity}")
        }
        // ViewInfo holds a view's name and full CREATE VIEW text. Equality compares that text with
        // the SQL that SQLite stored, so the string here must match createAllTables character for
        // character, whitespace included.
        val _infoCategoryEntryView: ViewInfo = ViewInfo("CategoryEntryView",
            "CREATE VIEW `CategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN CategoryEntryEntity ON Entry.entryId = CategoryEntryEntity.categoryEntryEntryId")
        // ViewInfo.read looks up the stored SQL for a view of this name; a missing view produces a
        // found value that does not equal the expected one.
        val _existingCategoryEntryView: ViewInfo = ViewInfo.read(db, "CategoryEntryView")
        if (!_infoCategoryEntryView.equals(_existingCategoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "CategoryEntryView(co.dalleno.feed.data.source.local.model.view.CategoryEntryView).\n Expected:\n${_infoCategoryEntryView}\n Found:\n${_existingCategoryEntryView}")
        }
        // The expected text carries all four joins, so reordering or adding a join in
        // createAllTables without mirroring it here fails validation for files created afterwards.
        val _infoContentEntryView: ViewInfo = ViewInfo("ContentEntryView",
            "CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN LabelEntryEntity ON Entry.entryId = LabelEntryEntity.labelEntryEntryId")
        val _existingContentEntryView: ViewInfo = ViewInfo.read(db, "ContentEntryView")
        if (!_infoContentEntryView.equals(_existingContentEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentEntryView(co.dalleno.feed.data.source.local.model.view.ContentEntryView).\n Expected:\n${_infoContentEntryView}\n Found:\n${_existingContentEntryView}")
        }
        val _infoFeedEntryView: ViewInfo = ViewInfo("FeedEntryView",
            "CREATE VIEW `FeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN FeedEntryEntity ON Entry.entryId = FeedEntryEntity.feedEntryEntryId")
        val _existingFeedEntryView: ViewInfo = ViewInfo.read(db, "FeedEntryView")
        if (!_infoFeedEntryView.equals(_existingFeedEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "FeedEntryView(co.dalleno.feed.data.source.local.model.view.FeedEntryView).\n Expected:\n${_infoFeedEntryView}\n Found:\n${_existingFeedEntryView}")
        }
        val _infoShortsEntryView: ViewInfo = ViewInfo("ShortsEntryView",
            "CREATE VIEW `ShortsEntryView` AS SELECT * FROM Entry\n    INNER JOIN ShortsEntryEntity ON Entry.entryId = ShortsEntryEntity.shortsEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingShortsEntryView: ViewInfo = ViewInfo.read(db, "ShortsEntryView")
        if (!_infoShortsEntryView.equals(_existingShortsEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ShortsEntryView(co.dalleno.feed.data.source.local.model.view.ShortsEntryView).\n Expected:\n${_infoShortsEntryView}\n Found:\n${_existingShortsEntryView}")
        }
        val _infoStoryEntryView: ViewInfo = ViewInfo("StoryEntryView",
            "CREATE VIEW `StoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoryEntryEntity ON Entry.entryId = StoryEntryEntity.storyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingStoryEntryView: ViewInfo = ViewInfo.read(db, "StoryEntryView")
        if (!_infoStoryEntryView.equals(_existingStoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "StoryEntryView(co.dalleno.feed.data.source.local.model.view.StoryEntryView).\n Expected:\n${_infoStoryEntryView}\n Found:\n${_existingStoryEntryView}")
        }
        val _infoUserEntryView: ViewInfo = ViewInfo("UserEntryView",
            "CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId")
        val _existingUserEntryView: ViewInfo = ViewInfo.read(db, "UserEntryView")
        if (!_infoUserEntryView.equals(_existingUserEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "UserEntryView(co.dalleno.feed.data.source.local.model.view.UserEntryView).\n Expected:\n${_infoUserEntryView}\n Found:\n${_existingUserEntryView}")
        }
        // The expected text keeps the space and line break after ValnoLioEntryEntity, exactly as
        // createAllTables writes them.
        val _infoValnoLioEntryView: ViewInfo = ViewInfo("ValnoLioEntryView",
            "CREATE VIEW `ValnoLioEntryView` AS SELECT * FROM Entry\n    INNER JOIN ValnoLioEntryEntity \n    ON Entry.entryId = ValnoLioEntryEntity.valnoLioEntryEntryId")
        val _existingValnoLioEntryView: ViewInfo = ViewInfo.read(db, "ValnoLioEntryView")
        if (!_infoValnoLioEntryView.equals(_existingValnoLioEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ValnoLioEntryView(co.dalleno.feed.data.source.local.model.view.ValnoLioEntryView).\n Expected:\n${_infoValnoLioEntryView}\n Found:\n${_existingValnoLioEntryView}")
        }
        val _infoFollowingViewModeEntryView: ViewInfo = ViewInfo("FollowingViewModeEntryView",
            "CREATE VIEW `FollowingViewModeEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingViewModeEntryEntity ON Entry.entryId = FollowingViewModeEntryEntity.viewModeEntryEntryId")
        val _existingFollowingViewModeEntryView: ViewInfo = ViewInfo.read(db,
            "FollowingViewModeEntryView")
        if (!_infoFollowingViewModeEntryView.equals(_existingFollowingViewModeEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "FollowingViewModeEntryView(co.dalleno.feed.data.source.local.model.view.FollowingViewModeEntryView).\n Expected:\n${_infoFollowingViewModeEntryView}\n Found:\n${_existingFollowingViewModeEntryView}")
        }
        // Reached only when all twelve tables and all eight views match their expected
        // descriptions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1ef64b224a4502d70f5d5df0b88cff4b", "9eba260cedab747f1c0bf5d83b332f99")
    // Builds the SQLite configuration from the Room configuration's context and file name, with
    // the RoomOpenHelper as its callback. Creation, migration, validation and the onOpen steps
    // above all run through this helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws a NullPointerException if the configuration has no open-helper factory. The
    // helper returned here is the one that clearAllTables reaches through openHelper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Deletes every row of all twelve tables in one transaction and keeps the tables, views and
   * master-table row. It then checkpoints the write-ahead log and compacts the file.
   */
  override fun clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries;
    // the deletes, checkpoint and VACUUM all block the calling thread.
    super.assertNotMainThread()
    // Getting the writable database may open the file first, which runs the creation or migration
    // path and onOpen before any delete here.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign-key checks until commit. The delete order then cannot trip a constraint
      // partway through, and by commit every table is empty, so there is nothing left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `MoreListEntity`")
      // With foreign_keys ON, deleting Entry rows cascades to the ten child tables. The deletes
      // that follow may find them already empty, but they still clear them when cascading did not
      // run.
      _db.execSQL("DELETE FROM `Entry`")
      _db.execSQL("DELETE FROM `CategoryEntryEntity`")
      _db.execSQL("DELETE FROM `ContentEntryEntity`")
      _db.execSQL("DELETE FROM `FeedEntryEntity`")
      _db.execSQL("DELETE FROM `ProductEntryEntity`")
      _db.execSQL("DELETE FROM `ShortsEntryEntity`")
      _db.execSQL("DELETE FROM `StoryEntryEntity`")
      _db.execSQL("DELETE FROM `UserEntryEntity`")
      _db.execSQL("DELETE FROM `ValnoLioEntryEntity`")
      _db.execSQL("DELETE FROM `FollowingViewModeEntryEntity`")
      _db.execSQL("DELETE FROM `LabelEntryEntity`")
      // Marks success only after all twelve deletes. If any execSQL throws, this line is skipped
      // and endTransaction rolls back every delete.
      super.setTransactionSuccessful()
    } finally {
      // Runs in finally, so the transaction always ends, and the checkpoint and VACUUM below also
      // run after a failed delete.
      super.endTransaction()
      // Issued through query, with the cursor closed at once. A FULL checkpoint copies the
      // write-ahead log pages into the main file before VACUUM rewrites it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above ended only the nested one, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns an empty list: this database defines no automatic migrations, and the specs map is not
   * read.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec class has to be supplied through the builder.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each of the twelve DAO interfaces to an empty list, telling Room that none of them needs
   * a type converter supplied through the builder.
   */
  override
      fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(EntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(MoreListDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(FeedEntryEntityDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(CategoryEntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ContentEntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ShortsEntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(UserEntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProductEntryHandler::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(StoryEntryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ValnoLioEntryHandler::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(FollowingViewModeEntryDao::class.java,
        Collections.emptyList())
    _typeConvertersMap.put(LabelEntryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns the FeedEntryDaoImpl held by _entryListDao. The first call creates it, and later calls
   * on this database return that same instance.
   */
  override fun getTagDao(): EntryDao {
    return _entryListDao.value
  }

  /**
   * Returns the MoreListRoomDao held by _moreListDao, created on the first call.
   */
  override fun getBookmarkDao(): MoreListDao {
    return _moreListDao.value
  }

  /**
   * Returns the FeedEntryDaoImpl2 held by _categoryEntryDao, typed as FeedEntryEntityDao.
   */
  override fun getLiveDao(): FeedEntryEntityDao {
    return _categoryEntryDao.value
  }

  /**
   * Returns the StoryEntryDao2 held by _storyEntryDao, typed as StoryEntryDao.
   */
  override fun getSearchDao(): StoryEntryDao {
    return _storyEntryDao.value
  }

  /**
   * Returns the CategoryEntryDaoImpl held by _contentEntryDao, typed as CategoryEntryDao.
   */
  override fun getCategoryDao(): CategoryEntryDao {
    return _contentEntryDao.value
  }

  /**
   * Returns the ContentEntryRoomDao held by _feedEntryDao, typed as ContentEntryDao.
   */
  override fun getCategoryEntryDao(): ContentEntryDao {
    return _feedEntryDao.value
  }

  /**
   * Returns the ShortsEntryDaoImpl held by _labelEntryDao, typed as ShortsEntryDao.
   */
  override fun getUserDao(): ShortsEntryDao {
    return _labelEntryDao.value
  }

  /**
   * Returns the ProductEntryDaoImpl held by _shortsEntryDao, typed as ProductEntryHandler.
   */
  override fun getHistoryDao(): ProductEntryHandler {
    return _shortsEntryDao.value
  }

  /**
   * Returns the UserEntryDaoImpl held by _productEntryDao, typed as UserEntryDao.
   */
  override fun getDraftDao(): UserEntryDao {
    return _productEntryDao.value
  }

  /**
   * This returns ValnoLioEntryHandler, backed by _followingViewModeEntryDao.
   */
  override fun getReadDao(): ValnoLioEntryHandler {
    // The instance is a ValnoLioEntryDaoImpl, created on the first call and shared by later ones.
    return _followingViewModeEntryDao.value
  }

  /**
   * Returns the FollowingViewModeRoomDao held by _storyDao, typed as FollowingViewModeEntryDao.
   */
  override fun getPageDao(): FollowingViewModeEntryDao {
    return _storyDao.value
  }

  /**
   * This returns LabelEntryDao, backed by _valnoLioEntryDao.
   */
  override fun getSettingDao(): LabelEntryDao {
    // The instance is a LabelEntryRoomDao, created on the first call and shared by later ones.
    return _valnoLioEntryDao.value
  }
}
