/*
 * Implements the abstract database for Room. It builds the open helper whose delegate creates,
 * drops, validates and opens five tables, and registers those tables with the invalidation
 * tracker. It also clears the tables and hands out one lazily built DAO per accessor.
 * RoomOpenHelper drives the delegate: createAllTables and onCreate for a new file, onPreMigrate or
 * dropAllTables on a version change, onValidateSchema to compare stored tables with the expected
 * ones, and onOpen once the database is open. The five table names recur in the create, drop,
 * validate, tracker and clear steps, so adding or renaming a table means editing every one of
 * them.
 */
package show.grip.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.BandBannerDao
import app.data.dao.BandBannerSeenTimeDaoImpl
import app.data.dao.DisplayedFeedDao
import app.data.dao.DisplayedFeedDaoImpl
import app.data.dao.DisplayedStoryDao
import app.data.dao.DisplayedStoryDaoImpl
import app.data.dao.ExcludedBannerDaoImpl
import app.data.dao.ExcludedBottomBannerDao
import app.data.dao.RecentSearchDao
import app.data.dao.RecentSearchDao2
import java.util.Arrays
import java.util.Collections

/**
 * DB 용 Database 객체.
 */
@Suppress("DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy in the default synchronized mode. The DAO is built on the
   * first accessor call, and every later call, from any thread, gets that same instance.
   */
  private val _seenTimeDao: Lazy<RecentSearchDao> = lazy {
    _seenTimeDao2()
  }

  private val _searchDao: Lazy<ExcludedBottomBannerDao> = lazy {
    _searchDao2()
  }

  private val _bannerDao: Lazy<DisplayedFeedDao> = lazy {
    _bannerDao2()
  }

  private val _storyDao: Lazy<DisplayedStoryDao> = lazy {
    _storyDao2()
  }

  private val _feedDao: Lazy<BandBannerDao> = lazy {
    _feedDao2()
  }

  /**
   * Called by Room when the database is built. Nothing here opens the file; that happens when the
   * returned helper is first asked for a database.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number given to the Delegate is the schema version. The first hash string passed after
    // the delegate is the same string that createAllTables writes into room_master_table, and
    // RoomOpenHelper compares the stored value with it when opening.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(8) {
      // Creates every table from scratch. Column types, NOT NULL flags and primary keys here must
      // stay identical to the expected schema checked in onValidateSchema, or validation fails on the next open.
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // bannerId is the sole primary key, so the table holds at most one lastSeenTimeMillis per
        // banner id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BandBannerSeenTimeEntity` (`bannerId` TEXT NOT NULL, `lastSeenTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`bannerId`))")
        // The only column is also the key, so a banner id is either present once or absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedBottomBannerEntity` (`bannerId` TEXT NOT NULL, PRIMARY KEY(`bannerId`))")
        // The key is the pair (query, userId): ('shoes', 'a') and ('shoes', 'b') are two rows,
        // while a second ('shoes', 'a') conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchQueryEntity` (`query` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `searchType` INTEGER NOT NULL, `profileUrl` TEXT, `userId` TEXT NOT NULL, `pageUrl` TEXT, PRIMARY KEY(`query`, `userId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DisplayedStoryEntity` (`storyId` TEXT NOT NULL, PRIMARY KEY(`storyId`))")
        // id alone is the key, so one id cannot be stored with two feedType values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DisplayedFeedEntity` (`id` TEXT NOT NULL, `feedType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is created with the entity tables but is not dropped by dropAllTables,
        // so the stored identity hash survives a destructive reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under a fixed id, so running createAllTables again
        // overwrites the hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f72979d84c1aab53672a6b31477f7591')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        // None of the five tables has foreign keys, so the drop order cannot trip a constraint.
        db.execSQL("DROP TABLE IF EXISTS `BandBannerSeenTimeEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ExcludedBottomBannerEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RecentSearchQueryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `DisplayedStoryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `DisplayedFeedEntity`")
        // A null callback list is skipped, and an empty one runs the loop zero times; onCreate and
        // onOpen below treat the list the same way.
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          var _i: Int = 0
          // each step hands the callback the database and moves to the next index
          while (_i < _size) {
            // A step of 1 visits each callback once in list order.
            _callbacks.get(_i++).onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, so every callback's onCreate sees the
      // finished tables, in list order.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          var _i: Int = 0
          while (_i < _size) {
            _callbacks.get(_i++).onCreate(db)
          }
        }
      }

      // The invalidation tracker is initialised before any callback runs; Room's connection
      // manager keeps the open database itself (its own callback is among config.callbacks).
      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_i: Int in 0 until _callbacks.size) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      // Checks the five tables in creation order and returns on the first one whose stored shape
      // differs. A failure message therefore names only that table, even if later ones also
      // differ.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity matches the column count; it is only a sizing hint and does not
        // limit the entries.
        val _columnsBandBannerSeenTimeEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // The fourth argument follows the primary-key position from the CREATE statement: 1 for a
        // single-column key, 0 for a non-key column. The third, a boolean, mirrors NOT NULL.
        _columnsBandBannerSeenTimeEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 1, null, 1))
        _columnsBandBannerSeenTimeEntity.put("lastSeenTimeMillis", TableInfo.Column("lastSeenTimeMillis", "INTEGER", true, 0, null, 1))
        // The expected table has no foreign keys or indices, so declaring either on the entity
        // requires matching entries here as well.
        val _foreignKeysBandBannerSeenTimeEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesBandBannerSeenTimeEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoBandBannerSeenTimeEntity: TableInfo = TableInfo("BandBannerSeenTimeEntity", _columnsBandBannerSeenTimeEntity, _foreignKeysBandBannerSeenTimeEntity, _indicesBandBannerSeenTimeEntity)
        // TableInfo.read describes the table as it exists in the opened file, and equals compares
        // that description with the expected one built above.
        val _existingBandBannerSeenTimeEntity: TableInfo = TableInfo.read(db, "BandBannerSeenTimeEntity")
        if (!_infoBandBannerSeenTimeEntity.equals(_existingBandBannerSeenTimeEntity)) {
          // The message carries both descriptions for this table, the expected one first and the
          // one found second.
          return RoomOpenHelper.ValidationResult(false, "BandBannerSeenTimeEntity(show.grip.data.database.entities.BandBannerSeenTimeEntity).\n" +
                  " Expected:\n" + _infoBandBannerSeenTimeEntity + "\n" +
                  " Found:\n" + _existingBandBannerSeenTimeEntity)
        }
        val _columnsExcludedBottomBannerEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsExcludedBottomBannerEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 1, null, 1))
        val _foreignKeysExcludedBottomBannerEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesExcludedBottomBannerEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoExcludedBottomBannerEntity: TableInfo = TableInfo("ExcludedBottomBannerEntity", _columnsExcludedBottomBannerEntity, _foreignKeysExcludedBottomBannerEntity, _indicesExcludedBottomBannerEntity)
        val _existingExcludedBottomBannerEntity: TableInfo = TableInfo.read(db, "ExcludedBottomBannerEntity")
        if (!_infoExcludedBottomBannerEntity.equals(_existingExcludedBottomBannerEntity)) {
          return RoomOpenHelper.ValidationResult(false, "ExcludedBottomBannerEntity(show.grip.data.database.entities.ExcludedBottomBannerEntity).\n" +
                  " Expected:\n" + _infoExcludedBottomBannerEntity + "\n" +
                  " Found:\n" + _existingExcludedBottomBannerEntity)
        }
        val _columnsRecentSearchQueryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsRecentSearchQueryEntity.put("query", TableInfo.Column("query", "TEXT", true, 1, null, 1))
        _columnsRecentSearchQueryEntity.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1))
        _columnsRecentSearchQueryEntity.put("searchType", TableInfo.Column("searchType", "INTEGER", true, 0, null, 1))
        // profileUrl and pageUrl are the only nullable columns in this table, so their NOT NULL
        // argument is false.
        _columnsRecentSearchQueryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        // userId is put after four other columns but keeps key position 2, because the position
        // follows the order inside PRIMARY KEY(`query`, `userId`) and not the column order; query
        // holds position 1.
        _columnsRecentSearchQueryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, 1))
        _columnsRecentSearchQueryEntity.put("pageUrl", TableInfo.Column("pageUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysRecentSearchQueryEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesRecentSearchQueryEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoRecentSearchQueryEntity: TableInfo = TableInfo("RecentSearchQueryEntity", _columnsRecentSearchQueryEntity, _foreignKeysRecentSearchQueryEntity, _indicesRecentSearchQueryEntity)
        val _existingRecentSearchQueryEntity: TableInfo = TableInfo.read(db, "RecentSearchQueryEntity")
        if (!_infoRecentSearchQueryEntity.equals(_existingRecentSearchQueryEntity)) {
          return RoomOpenHelper.ValidationResult(false, "RecentSearchQueryEntity(show.grip.data.database.entities.RecentSearchQueryEntity).\n" +
                  " Expected:\n" + _infoRecentSearchQueryEntity + "\n" +
                  " Found:\n" + _existingRecentSearchQueryEntity)
        }
        val _columnsDisplayedStoryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsDisplayedStoryEntity.put("storyId", TableInfo.Column("storyId", "TEXT", true, 1, null, 1))
        val _foreignKeysDisplayedStoryEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesDisplayedStoryEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoDisplayedStoryEntity: TableInfo = TableInfo("DisplayedStoryEntity", _columnsDisplayedStoryEntity, _foreignKeysDisplayedStoryEntity, _indicesDisplayedStoryEntity)
        val _existingDisplayedStoryEntity: TableInfo = TableInfo.read(db, "DisplayedStoryEntity")
        if (!_infoDisplayedStoryEntity.equals(_existingDisplayedStoryEntity)) {
          return RoomOpenHelper.ValidationResult(false, "DisplayedStoryEntity(show.grip.data.database.entities.DisplayedStoryEntity).\n" +
                  " Expected:\n" + _infoDisplayedStoryEntity + "\n" +
                  " Found:\n" + _existingDisplayedStoryEntity)
        }
        val _columnsDisplayedFeedEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsDisplayedFeedEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // feedType is NOT NULL but outside the key, hence true and 0.
        _columnsDisplayedFeedEntity.put("feedType", TableInfo.Column("feedType", "TEXT", true, 0, null, 1))
        val _foreignKeysDisplayedFeedEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesDisplayedFeedEntity: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoDisplayedFeedEntity: TableInfo = TableInfo("DisplayedFeedEntity", _columnsDisplayedFeedEntity, _foreignKeysDisplayedFeedEntity, _indicesDisplayedFeedEntity)
        val _existingDisplayedFeedEntity: TableInfo = TableInfo.read(db, "DisplayedFeedEntity")
        if (!_infoDisplayedFeedEntity.equals(_existingDisplayedFeedEntity)) {
          return RoomOpenHelper.ValidationResult(false, "DisplayedFeedEntity(show.grip.data.database.entities.DisplayedFeedEntity).\n" +
                  " Expected:\n" + _infoDisplayedFeedEntity + "\n" +
                  " Found:\n" + _existingDisplayedFeedEntity)
        }
        // Reached only when all five tables compared equal.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "f72979d84c1aab53672a6b31477f7591", "3849cd63031766fbe89dfa2e60bead40")
    // Wraps RoomOpenHelper as the callback of a plain SupportSQLiteOpenHelper configuration built
    // from the context and database name in Room's configuration.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The !! makes a missing helper factory fail here with a NullPointerException when the helper
    // is built.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers the five table names so writes through the DAOs notify observers of those tables.
   * Both maps are empty because no FTS shadow tables and no views are declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "BandBannerSeenTimeEntity", "ExcludedBottomBannerEntity", "RecentSearchQueryEntity", "DisplayedStoryEntity", "DisplayedFeedEntity")
  }

  /**
   * Empties every entity table in one transaction and leaves room_master_table untouched. If any
   * DELETE throws, setTransactionSuccessful is skipped, so endTransaction rolls back and no table
   * is left partly cleared.
   */
  public override fun clearAllTables(): Unit {
    // Room's check throws when called from the main thread unless main-thread queries were
    // allowed, so callers normally run this on a background thread.
    super.assertNotMainThread()
    // Getting the writable database opens the file if it is not yet open, so this call can run the
    // create, migrate and validate path of the delegate.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `BandBannerSeenTimeEntity`")
      _db.execSQL("DELETE FROM `ExcludedBottomBannerEntity`")
      _db.execSQL("DELETE FROM `RecentSearchQueryEntity`")
      _db.execSQL("DELETE FROM `DisplayedStoryEntity`")
      _db.execSQL("DELETE FROM `DisplayedFeedEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a DELETE throws, so the transaction is released before the exception leaves
      // the method.
      super.endTransaction()
      // The checkpoint runs after the transaction ends, whether or not it succeeded. VACUUM runs
      // only when the handle is no longer inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction. When the caller already holds an outer
      // transaction, the VACUUM is skipped and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters it requires; every list is empty, so none of
   * the five needs a converter supplied to the builder.
   */
  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    _typeConvertersMap.put(BandBannerDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ExcludedBottomBannerDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecentSearchDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DisplayedStoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DisplayedFeedDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Arrays.asList() with no arguments gives a fixed-size empty list, so no automatic migrations
   * run, and adding to the returned list throws UnsupportedOperationException.
   */
  public override fun getAutoMigrations(specs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * seenTimeDao yields a RecentSearchDao built as RecentSearchDao2.
   */
  override fun seenTimeDao(): RecentSearchDao = _seenTimeDao.value

  /**
   * searchDao yields an ExcludedBottomBannerDao built as ExcludedBannerDaoImpl.
   */
  override fun searchDao(): ExcludedBottomBannerDao = _searchDao.value

  /**
   * bannerDao yields a DisplayedFeedDao built as DisplayedFeedDaoImpl.
   */
  override fun bannerDao(): DisplayedFeedDao = _bannerDao.value

  /**
   * storyDao yields a DisplayedStoryDao built as DisplayedStoryDaoImpl.
   */
  override fun storyDao(): DisplayedStoryDao = _storyDao.value

  /**
   * feedDao yields a BandBannerDao built as BandBannerSeenTimeDaoImpl.
   */
  override fun feedDao(): BandBannerDao = _feedDao.value

  /**
   * Each builder passes this database to the DAO constructor and is called only from its lazy
   * field, so it runs at most once.
   */
  private fun _seenTimeDao2(): RecentSearchDao2 = RecentSearchDao2(this)

  private fun _searchDao2(): ExcludedBannerDaoImpl = ExcludedBannerDaoImpl(this)

  private fun _bannerDao2(): DisplayedFeedDaoImpl = DisplayedFeedDaoImpl(this)

  private fun _storyDao2(): DisplayedStoryDaoImpl = DisplayedStoryDaoImpl(this)

  private fun _feedDao2(): BandBannerSeenTimeDaoImpl = BandBannerSeenTimeDaoImpl(this)
}
