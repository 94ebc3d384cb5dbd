/*
 * Implements the Room database for story and comment data: it creates and checks a version-1
 * SQLite schema of eight tables and three join views, tells the invalidation tracker which tables
 * each view reads, and hands out one lazily built DAO per accessor. Room first calls
 * createOpenHelper. Its delegate builds the schema on a new file, validates it on an existing one,
 * and on every open turns on foreign keys and starts change tracking. Story, comment and reply
 * rows each attach to an EntryEntity row by reusing its id, so deleting an entry cascades to them.
 * The DAO accessors and clearAllTables all work through the open helper built here.
 */
package co.dalleno.story.data.source.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import comment.dao.BidirectionalListDao
import comment.dao.BidirectionalListDaoImpl
import comment.dao.CommentEntryListInfoDao
import app.booster.dao.EntryListDao
import commentdao.EntryListDaoImpl
import commentdao.MoreListInfoDaoImpl
import comment.dao.UserEntryDao
import app.data.dao.UserEntryDaoImpl
import storydao.FollowDao
import storydao.FollowDaoImpl
import app.story.dao.MoreListDao
import app.story.dao.MoreListDaoImpl
import storydao.SearchDao
import storydao.SearchDaoImpl
import app.story.dao.StoryDao
import app.story.dao.StoryDaoImpl

/**
 * Room calls createOpenHelper and createInvalidationTracker on this subclass during database
 * initialization. The accessor methods at the end are what the rest of the app uses to reach each
 * DAO.
 */
class StoryDatabase_Impl : StoryDatabase() {
  /**
   * Each DAO is wrapped in Kotlin's default synchronized lazy. Its implementation is built on the
   * first accessor call, and that one instance is returned for the life of this database object,
   * even when several threads call the accessor at once.
   */
  private val _moreListDao: Lazy<MoreListDao> = lazy {
    MoreListDaoImpl(this)
  }

  private val _followDao: Lazy<FollowDao> = lazy {
    FollowDaoImpl(this)
  }

  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDaoImpl(this)
  }

  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDaoImpl(this)
  }

  private val _entryListDao: Lazy<EntryListDao> = lazy {
    EntryListDaoImpl(this)
  }

  /**
   * Backs commentEntryListInfoDao(). The field name does not match that accessor, and the class
   * built here is MoreListInfoDaoImpl.
   */
  private val _moreListDao_1: Lazy<CommentEntryListInfoDao> = lazy {
    MoreListInfoDaoImpl(this)
  }

  /**
   * Backs backwardListDao(), typed as BidirectionalListDao.
   */
  private val _backwardListDao: Lazy<BidirectionalListDao> = lazy {
    BidirectionalListDaoImpl(this)
  }

  /**
   * Backs userDao(). The implementation is given this database, like every other DAO here.
   */
  private val _userDao: Lazy<UserEntryDao> = lazy {
    UserEntryDaoImpl(this)
  }

  /**
   * Room calls this once while building the database. The result wraps a RoomOpenHelper that
   * routes SQLite's create, upgrade and open events into the delegate below. The schema is only
   * touched when a connection is first opened, not at this call.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version. An existing file at a different version goes
    // through the migrations registered with Room, or through dropAllTables and createAllTables if
    // destructive migration is allowed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only when the database file is new. It creates all eight tables, one index and three
      // views, then writes the identity hash that later opens compare against. The view SQL text
      // here must match the ViewInfo text in onValidateSchema character for character.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // One row per entryId. No foreign key links this table to EntryEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `isMore` INTEGER NOT NULL, `title` TEXT NOT NULL, `userName` TEXT NOT NULL, `isFollow` INTEGER NOT NULL, PRIMARY KEY(`entryId`))")
        // Parent of every story, comment and reply row. AUTOINCREMENT makes SQLite hand out
        // entryId values above any id ever used, so an id freed by a delete is never reused by a
        // later child row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EntryEntity` (`entryListId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Non-unique index so that fetching all entries of one list, for example entryListId = 5,
        // does not scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EntryEntity_entryListId` ON `EntryEntity` (`entryListId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryEntity` (`storyEntityEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `imageUrls` TEXT NOT NULL, `productIdList` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `description` TEXT NOT NULL, `publishType` TEXT NOT NULL, `isAllowComment` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `sellerGrade` INTEGER, `isFollow` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `productId` TEXT, `productName` TEXT, `imageUrl` TEXT, `price` TEXT, `discountRate` TEXT, `reservationId` TEXT, `hasContent` INTEGER, `contentId` TEXT, `contentType` TEXT, `scheduledAt` INTEGER, `formattedScheduledTime` TEXT, `formattedScheduledDay` TEXT, PRIMARY KEY(`storyEntityEntryId`), FOREIGN KEY(`storyEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Keyed by entryListId alone, so at most one row per list. The list column is stored as
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryLikeListEntity` (`entryListId` INTEGER NOT NULL, `linkCount` INTEGER NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`entryListId`))")
        // Same one-row-per-entry and cascade shape as StoryEntity. content is nullable here,
        // unlike most text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntity` (`commentEntityEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isPunished` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT, `userName` TEXT NOT NULL, `profileUrl` TEXT, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT, `sellerGrade` INTEGER, PRIMARY KEY(`commentEntityEntryId`), FOREIGN KEY(`commentEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Holds only a commentCount per entryListId, with no link to EntryEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntryListInfoEntity` (`entryListId` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        // Stores a minCursor and maxCursor pair plus a count for each entryListId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BidirectionalListEntity` (`entryListId` INTEGER NOT NULL, `minCursor` INTEGER NOT NULL, `maxCursor` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        // Same cascade and key pattern as CommentEntity, but with no replyCount column, so it has
        // 17 columns against CommentEntity's 18.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentReplyEntity` (`replyEntityEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isPunished` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT, `userName` TEXT NOT NULL, `profileUrl` TEXT, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT, `sellerGrade` INTEGER, PRIMARY KEY(`replyEntityEntryId`), FOREIGN KEY(`replyEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SELECT * over the join yields EntryEntity's 2 columns followed by StoryEntity's 30, so
        // 32 in all. Because the join is INNER, entries with no story row are left out.
        db.execSQL("CREATE VIEW `StoryEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN StoryEntity ON EntryEntity.entryId = StoryEntity.storyEntityEntryId")
        // The ORDER BY sits inside the view, so rows read from it come back in ascending
        // commentSeq unless a query orders them differently.
        db.execSQL("CREATE VIEW `CommentEntityView` AS SELECT * FROM EntryEntity\n        INNER JOIN CommentEntity ON EntryEntity.entryId = CommentEntity.commentEntityEntryId\n        ORDER BY commentSeq ASC")
        db.execSQL("CREATE VIEW `ReplyEntityView` AS SELECT * FROM EntryEntity\n        INNER JOIN CommentReplyEntity ON EntryEntity.entryId = CommentReplyEntity.replyEntityEntryId\n        ORDER BY commentSeq ASC")
        // Room's bookkeeping table. It has no backticks and is left out of dropAllTables and
        // clearAllTables, so the stored hash survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single fixed row, so recreating the schema overwrites the hash
        // instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b37c0d6898b2cf09dd6f4e16ec5067ac')")
      }

      // Room calls this before createAllTables when it rebuilds the schema destructively. Tables
      // are dropped before the views that read them. SQLite allows this because a view is only
      // resolved when it is queried.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MoreListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `EntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoryLikeListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CommentEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CommentEntryListInfoEntity`")
        db.execSQL("DROP TABLE IF EXISTS `BidirectionalListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CommentReplyEntity`")
        db.execSQL("DROP VIEW IF EXISTS `StoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `CommentEntityView`")
        db.execSQL("DROP VIEW IF EXISTS `ReplyEntityView`")
        // mCallbacks holds the callbacks registered when the database was built. Each one is told
        // about the destructive rebuild, in registration order, after everything has been dropped.
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event. Callbacks therefore
      // see the finished schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      // Runs on every open, including right after creation. mDatabase must be set first, because
      // the invalidation tracker and the callbacks work through it.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        // SQLite keeps foreign key enforcement off per connection unless this is set. Without it,
        // the ON DELETE CASCADE rules on StoryEntity, CommentEntity and CommentReplyEntity would
        // silently do nothing.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the tracker's change-tracking state on this connection. Without it, observable
        // queries on these tables and views would not be told about writes.
        internalInitInvalidationTracker(db)
        // Callbacks run last, so they see foreign keys on and tracking active.
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Runs before any migration step. None of the shown tables are full-text virtual tables, but
      // Room always clears its FTS sync triggers first so a migration cannot trip over them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Called when an existing file is opened and its stored hash does not settle the check, and
      // after migrations. Tables are checked in a fixed order and the method returns at the first
      // mismatch, so only one problem is reported at a time. A false result makes RoomOpenHelper
      // fail the open with the message built here.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The map's key is the column name. The Column arguments are name, declared type, NOT NULL
        // flag, position in the primary key (0 if not part of it), default value and origin.
        val _columnsMoreListEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // Position 1 marks entryId as the first and only primary-key column. The other six columns
        // pass 0.
        _columnsMoreListEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("totalCount", TableInfo.Column("totalCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("isMore", TableInfo.Column("isMore", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoreListEntity.put("isFollow", TableInfo.Column("isFollow", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set means validation expects the table to have no foreign keys. Adding one to
        // the DDL without adding it here makes validation fail.
        val _foreignKeysMoreListEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMoreListEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMoreListEntity: TableInfo = TableInfo("MoreListEntity", _columnsMoreListEntity,
            _foreignKeysMoreListEntity, _indicesMoreListEntity)
        // Reads the table's actual columns, foreign keys and indices from the open file. These are
        // compared as sets and maps, so column order does not matter but names, types, nullability
        // and key positions do.
        val _existingMoreListEntity: TableInfo = TableInfo.read(db, "MoreListEntity")
        // Any difference, such as a column that lost NOT NULL, ends validation here and reports
        // both the expected and the found description.
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoreListEntity(co.dalleno.story.data.source.local.database.model.MoreListEntity).
              | Expected:
              |""".trimMargin() + _infoMoreListEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMoreListEntity)
        }
        // EntryEntity's declaration lists entryListId first, but entryId is its key. Its key
        // position of 1 is what ties it to the AUTOINCREMENT primary key.
        val _columnsEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsEntryEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The one expected index must match the CREATE INDEX in createAllTables in name,
        // uniqueness (false), column list and ASC order.
        val _indicesEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesEntryEntity.add(TableInfo.Index("index_EntryEntity_entryListId", false,
            listOf("entryListId"), listOf("ASC")))
        val _infoEntryEntity: TableInfo = TableInfo("EntryEntity", _columnsEntryEntity,
            _foreignKeysEntryEntity, _indicesEntryEntity)
        val _existingEntryEntity: TableInfo = TableInfo.read(db, "EntryEntity")
        if (!_infoEntryEntity.equals(_existingEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EntryEntity(co.dalleno.story.data.source.local.database.model.EntryEntity).
              | Expected:
              |""".trimMargin() + _infoEntryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEntryEntity)
        }
        // Capacity 30 matches StoryEntity's 30 columns. A column added to the DDL needs a matching
        // put here, or every open after creation fails validation.
        val _columnsStoryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(30)
        _columnsStoryEntity.put("storyEntityEntryId", TableInfo.Column("storyEntityEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("imageUrls", TableInfo.Column("imageUrls", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("productIdList", TableInfo.Column("productIdList", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("isLike", TableInfo.Column("isLike", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("publishType", TableInfo.Column("publishType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("isAllowComment", TableInfo.Column("isAllowComment", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull false here matches profileUrl having no NOT NULL in the DDL. Each nullable story
        // column from profileUrl onward follows the same pairing.
        _columnsStoryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("isFollow", TableInfo.Column("isFollow", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("productId", TableInfo.Column("productId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("productName", TableInfo.Column("productName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("price", TableInfo.Column("price", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("hasContent", TableInfo.Column("hasContent", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("contentType", TableInfo.Column("contentType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("scheduledAt", TableInfo.Column("scheduledAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("formattedScheduledTime", TableInfo.Column("formattedScheduledTime",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryEntity.put("formattedScheduledDay", TableInfo.Column("formattedScheduledDay",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. So this reads as: storyEntityEntryId references
        // EntryEntity.entryId, with delete CASCADE and update NO ACTION.
        val _foreignKeysStoryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysStoryEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION",
            listOf("storyEntityEntryId"), listOf("entryId")))
        val _indicesStoryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoryEntity: TableInfo = TableInfo("StoryEntity", _columnsStoryEntity,
            _foreignKeysStoryEntity, _indicesStoryEntity)
        val _existingStoryEntity: TableInfo = TableInfo.read(db, "StoryEntity")
        if (!_infoStoryEntity.equals(_existingStoryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |StoryEntity(co.dalleno.story.data.source.local.database.model.StoryEntity).
              | Expected:
              |""".trimMargin() + _infoStoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingStoryEntity)
        }
        // StoryLikeListEntity has a single-column key on entryListId and no foreign keys or
        // indices.
        val _columnsStoryLikeListEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsStoryLikeListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryLikeListEntity.put("linkCount", TableInfo.Column("linkCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryLikeListEntity.put("list", TableInfo.Column("list", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryLikeListEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoryLikeListEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoryLikeListEntity: TableInfo = TableInfo("StoryLikeListEntity",
            _columnsStoryLikeListEntity, _foreignKeysStoryLikeListEntity,
            _indicesStoryLikeListEntity)
        val _existingStoryLikeListEntity: TableInfo = TableInfo.read(db, "StoryLikeListEntity")
        if (!_infoStoryLikeListEntity.equals(_existingStoryLikeListEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |StoryLikeListEntity(co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity).
              | Expected:
              |""".trimMargin() + _infoStoryLikeListEntity + """
              |
              | Found:
              |""".trimMargin() + _existingStoryLikeListEntity)
        }
        // Capacity 18 matches CommentEntity's column count. Its cascade rule is checked just
        // below, in the same way as for StoryEntity.
        val _columnsCommentEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsCommentEntity.put("commentEntityEntryId", TableInfo.Column("commentEntityEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("commentSeq", TableInfo.Column("commentSeq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("replyCount", TableInfo.Column("replyCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("isPunished", TableInfo.Column("isPunished", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("userTag", TableInfo.Column("userTag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommentEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysCommentEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION",
            listOf("commentEntityEntryId"), listOf("entryId")))
        val _indicesCommentEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentEntity: TableInfo = TableInfo("CommentEntity", _columnsCommentEntity,
            _foreignKeysCommentEntity, _indicesCommentEntity)
        val _existingCommentEntity: TableInfo = TableInfo.read(db, "CommentEntity")
        if (!_infoCommentEntity.equals(_existingCommentEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CommentEntity(co.dalleno.story.data.source.local.database.model.comment.CommentEntity).
              | Expected:
              |""".trimMargin() + _infoCommentEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCommentEntity)
        }
        // Two columns: the entryListId key and commentCount.
        val _columnsCommentEntryListInfoEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsCommentEntryListInfoEntity.put("entryListId", TableInfo.Column("entryListId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentEntryListInfoEntity.put("commentCount", TableInfo.Column("commentCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommentEntryListInfoEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCommentEntryListInfoEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentEntryListInfoEntity: TableInfo = TableInfo("CommentEntryListInfoEntity",
            _columnsCommentEntryListInfoEntity, _foreignKeysCommentEntryListInfoEntity,
            _indicesCommentEntryListInfoEntity)
        val _existingCommentEntryListInfoEntity: TableInfo = TableInfo.read(db,
            "CommentEntryListInfoEntity")
        if (!_infoCommentEntryListInfoEntity.equals(_existingCommentEntryListInfoEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CommentEntryListInfoEntity(co.dalleno.story.data.source.local.database.model.comment.CommentEntryListInfoEntity).
              | Expected:
              |""".trimMargin() + _infoCommentEntryListInfoEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCommentEntryListInfoEntity)
        }
        // Four columns, with only entryListId in the primary key.
        val _columnsBidirectionalListEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsBidirectionalListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBidirectionalListEntity.put("minCursor", TableInfo.Column("minCursor", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBidirectionalListEntity.put("maxCursor", TableInfo.Column("maxCursor", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBidirectionalListEntity.put("commentCount", TableInfo.Column("commentCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBidirectionalListEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBidirectionalListEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBidirectionalListEntity: TableInfo = TableInfo("BidirectionalListEntity",
            _columnsBidirectionalListEntity, _foreignKeysBidirectionalListEntity,
            _indicesBidirectionalListEntity)
        val _existingBidirectionalListEntity: TableInfo = TableInfo.read(db,
            "BidirectionalListEntity")
        if (!_infoBidirectionalListEntity.equals(_existingBidirectionalListEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |BidirectionalListEntity(co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity).
              | Expected:
              |""".trimMargin() + _infoBidirectionalListEntity + """
              |
              | Found:
              |""".trimMargin() + _existingBidirectionalListEntity)
        }
        // Capacity 17 because replies have no replyCount column. Apart from that, the columns
        // mirror CommentEntity.
        val _columnsCommentReplyEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
        _columnsCommentReplyEntity.put("replyEntityEntryId", TableInfo.Column("replyEntityEntryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("commentSeq", TableInfo.Column("commentSeq", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("isPunished", TableInfo.Column("isPunished", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("userTag", TableInfo.Column("userTag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentReplyEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Replies cascade from EntryEntity exactly like comments and stories. Deleting one entry
        // removes whichever child row shares its id.
        val _foreignKeysCommentReplyEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysCommentReplyEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION",
            listOf("replyEntityEntryId"), listOf("entryId")))
        val _indicesCommentReplyEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentReplyEntity: TableInfo = TableInfo("CommentReplyEntity",
            _columnsCommentReplyEntity, _foreignKeysCommentReplyEntity, _indicesCommentReplyEntity)
        val _existingCommentReplyEntity: TableInfo = TableInfo.read(db, "CommentReplyEntity")
        if (!_infoCommentReplyEntity.equals(_existingCommentReplyEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CommentReplyEntity(co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity).
              | Expected:
              |""".trimMargin() + _infoCommentReplyEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCommentReplyEntity)
        }
        // Views are checked by their stored SQL text rather than by column shape. A whitespace or
        // line-break change made only in createAllTables, or only here, makes this comparison
        // fail.
        val _infoStoryEntryView: ViewInfo = ViewInfo("StoryEntryView", """CREATE VIEW `StoryEntryView` AS SELECT * FROM EntryEntity
    INNER JOIN StoryEntity ON EntryEntity.entryId = StoryEntity.storyEntityEntryId""")
        // Reads the CREATE VIEW text that SQLite kept for this view name.
        val _existingStoryEntryView: ViewInfo = ViewInfo.read(db, "StoryEntryView")
        if (!_infoStoryEntryView.equals(_existingStoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false, """
              |StoryEntryView(co.dalleno.story.data.source.local.database.model.StoryEntryView).
              | Expected:
              |""".trimMargin() + _infoStoryEntryView + """
              |
              | Found:
              |""".trimMargin() + _existingStoryEntryView)
        }
        // The embedded newlines and eight-space indents must stay as in createAllTables, including
        // the ORDER BY line.
        val _infoCommentEntityView: ViewInfo = ViewInfo("CommentEntityView", """CREATE VIEW `CommentEntityView` AS SELECT * FROM EntryEntity
        INNER JOIN CommentEntity ON EntryEntity.entryId = CommentEntity.commentEntityEntryId
        ORDER BY commentSeq ASC""")
        val _existingCommentEntityView: ViewInfo = ViewInfo.read(db, "CommentEntityView")
        if (!_infoCommentEntityView.equals(_existingCommentEntityView)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CommentEntityView(co.dalleno.story.data.source.local.database.model.comment.CommentEntityView).
              | Expected:
              |""".trimMargin() + _infoCommentEntityView + """
              |
              | Found:
              |""".trimMargin() + _existingCommentEntityView)
        }
        // Same text-match rule for the reply view, whose join and ordering mirror the comment
        // view.
        val _infoReplyEntityView: ViewInfo = ViewInfo("ReplyEntityView", """CREATE VIEW `ReplyEntityView` AS SELECT * FROM EntryEntity
        INNER JOIN CommentReplyEntity ON EntryEntity.entryId = CommentReplyEntity.replyEntityEntryId
        ORDER BY commentSeq ASC""")
        val _existingReplyEntityView: ViewInfo = ViewInfo.read(db, "ReplyEntityView")
        if (!_infoReplyEntityView.equals(_existingReplyEntityView)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ReplyEntityView(co.dalleno.story.data.source.local.database.model.comment.ReplyEntityView).
              | Expected:
              |""".trimMargin() + _infoReplyEntityView + """
              |
              | Found:
              |""".trimMargin() + _existingReplyEntityView)
        }
        // Only reached when all eight tables and all three views match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b37c0d6898b2cf09dd6f4e16ec5067ac", "947d97f5b4e50f1b898279bee4000810")
    // Passes the database name and the callback built above to whichever SQLite helper factory was
    // set in the Room configuration.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Room uses this to learn which tables exist and which tables each view reads. A write to a base
   * table can then wake observers of any view built on it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty, so every table is tracked under its own name.
    val _tableMap: HashMap<String, String> = HashMap<String, String>(0)
    // Room looks up views by lowercase name, which is why the keys below are lowercased while the
    // table names keep their case. For example, a write to CommentEntity notifies observers of
    // commententityview, and a write to EntryEntity notifies all three views.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(3)
    val _storyEntryViewViewTables: HashSet<String> = HashSet<String>(2)
    _storyEntryViewViewTables.add("EntryEntity")
    _storyEntryViewViewTables.add("StoryEntity")
    _viewTables.put("storyentryview", _storyEntryViewViewTables)
    val _commentEntityViewViewTables: HashSet<String> = HashSet<String>(2)
    _commentEntityViewViewTables.add("EntryEntity")
    _commentEntityViewViewTables.add("CommentEntity")
    _viewTables.put("commententityview", _commentEntityViewViewTables)
    val _replyEntityViewViewTables: HashSet<String> = HashSet<String>(2)
    _replyEntityViewViewTables.add("EntryEntity")
    _replyEntityViewViewTables.add("CommentReplyEntity")
    _viewTables.put("replyentityview", _replyEntityViewViewTables)
    // Lists all eight real tables as tracked. room_master_table is not among them, so writes to it
    // notify no one.
    return InvalidationTracker(this, _tableMap, _viewTables, "MoreListEntity", "EntryEntity",
        "StoryEntity", "StoryLikeListEntity", "CommentEntity", "CommentEntryListInfoEntity",
        "BidirectionalListEntity", "CommentReplyEntity")
  }

  /**
   * Deletes every row of every entity table in one transaction while keeping the schema.
   * assertNotMainThread makes a main-thread call fail unless main-thread queries were allowed when
   * the database was built.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Postpones foreign key checks until commit. Deleting EntryEntity before its child tables
      // would otherwise cascade or conflict partway through the sequence. With checks deferred,
      // all tables end empty and consistent at commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `MoreListEntity`")
      // With foreign keys on, this delete already cascades to StoryEntity, CommentEntity and
      // CommentReplyEntity. The explicit deletes that follow then find those tables empty.
      _db.execSQL("DELETE FROM `EntryEntity`")
      _db.execSQL("DELETE FROM `StoryEntity`")
      _db.execSQL("DELETE FROM `StoryLikeListEntity`")
      _db.execSQL("DELETE FROM `CommentEntity`")
      _db.execSQL("DELETE FROM `CommentEntryListInfoEntity`")
      _db.execSQL("DELETE FROM `BidirectionalListEntity`")
      _db.execSQL("DELETE FROM `CommentReplyEntity`")
      // Without this call, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete threw, so the transaction is always closed before the checkpoint and
      // VACUUM.
      super.endTransaction()
      // Checkpoint the WAL, then reclaim space unless a transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If an outer caller had one open, the file is left
      // unshrunk rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Room checks this map to make sure each DAO gets the type converters it needs. All eight DAOs
   * map to an empty list, so none of them need any.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(MoreListDao::class.java, emptyList())
    _typeConvertersMap.put(FollowDao::class.java, emptyList())
    _typeConvertersMap.put(StoryDao::class.java, emptyList())
    _typeConvertersMap.put(SearchDao::class.java, emptyList())
    _typeConvertersMap.put(EntryListDao::class.java, emptyList())
    _typeConvertersMap.put(CommentEntryListInfoDao::class.java, emptyList())
    _typeConvertersMap.put(BidirectionalListDao::class.java, emptyList())
    _typeConvertersMap.put(UserEntryDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty and getAutoMigrations returns an empty list, so schema changes can only come
   * from migrations registered when the database is built, or from a destructive rebuild.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built instance, so repeated calls on one database object
   * share one DAO.
   */
  public override fun moreListDao(): MoreListDao = _moreListDao.value

  public override fun followDao(): FollowDao = _followDao.value

  public override fun storyDao(): StoryDao = _storyDao.value

  public override fun searchDao(): SearchDao = _searchDao.value

  public override fun entryDao(): EntryListDao = _entryListDao.value

  /**
   * Returns the MoreListInfoDaoImpl held in _moreListDao_1, typed as CommentEntryListInfoDao.
   */
  public override fun commentEntryListInfoDao(): CommentEntryListInfoDao = _moreListDao_1.value

  /**
   * Returns the BidirectionalListDao behind the accessor named backwardListDao.
   */
  public override fun backwardListDao(): BidirectionalListDao = _backwardListDao.value

  /**
   * Returns the shared UserEntryDao. Like every DAO here, it runs its queries through this
   * database's open helper.
   */
  public override fun userDao(): UserEntryDao = _userDao.value
}
