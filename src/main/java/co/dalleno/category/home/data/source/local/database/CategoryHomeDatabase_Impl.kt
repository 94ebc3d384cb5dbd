/*
 * Backs the abstract database with Room. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper, and that delegate creates, drops and validates the three entity tables.
 * createInvalidationTracker lists the same tables so that observers hear about writes to them.
 * clearAllTables empties them inside one transaction. Each DAO accessor returns a single lazily
 * built DAO bound to this database. The same three table names and column lists appear in the
 * create, drop, validate, tracker and clear steps, so a schema change has to be made in all of
 * them, together with the version number and the two hashes.
 */
package co.dalleno.category.home.data.source.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import category.room.CategoryLiveDao
import category.room.CategoryLiveDaoImpl as CategoryLiveDao_Impl
import category.room.CategoryProductTagDao
import category.room.CategoryProductTagDaoImpl as CategoryProductTagDao_Impl
import category.room.CategoryThemeDao
import category.room.CategoryThemeDaoImpl as CategoryThemeDao_Impl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class CategoryHomeDatabase_Impl : CategoryHomeDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so the DAO is built only on the first liveDao()
   * call and every caller then gets that one instance.
   */
  private val _liveDao: Lazy<CategoryLiveDao> = lazy {
    CategoryLiveDao_Impl(this)
  }

  /**
   * Built only on the first productTagDao() call and shared after that, like the live DAO.
   */
  private val _productTagDao: Lazy<CategoryProductTagDao> = lazy {
    CategoryProductTagDao_Impl(this)
  }

  /**
   * Built only on the first themeDao() call and shared after that, like the other DAOs.
   */
  private val _themeDao: Lazy<CategoryThemeDao> = lazy {
    CategoryThemeDao_Impl(this)
  }

  /**
   * Builds the SQLite helper whose callback is a RoomOpenHelper. Room drives create, open,
   * migration and validation through the delegate below, passing the schema version and the hashes
   * it checks against room_master_table.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate declares schema version 1. When a file on disk has a different version,
    // RoomOpenHelper turns to the migrations in config, or, where destructive migration is
    // allowed, to dropAllTables followed by createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT on idx means SQLite never reuses the id of a deleted row. The Boolean-like
        // isLive is kept as a NOT NULL INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryLiveEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT NOT NULL, `isLive` INTEGER NOT NULL)")
        // The four icon path columns and the four children_ columns are the only nullable ones, so
        // a row may have no child values at all. Every other column must be set on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryProductTagEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aniconPath` TEXT, `iconOffPath` TEXT, `iconOnPath` TEXT, `iconPath` TEXT, `imageHeight` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `live` INTEGER NOT NULL, `parentTagSeq` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `selected` INTEGER NOT NULL, `strong` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagSeq` INTEGER NOT NULL, `children_selected` INTEGER, `children_strong` INTEGER, `children_tagName` TEXT, `children_tagSeq` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryThemeEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `backgroundImageUrl` TEXT)")
        // room_master_table keeps the schema identity hash. On open, RoomOpenHelper compares the
        // stored value with the first hash passed to its constructor, so the string inserted here
        // must stay identical to that argument.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '827b76368e536649c9ae9fd1f4f619b8')")
      }

      // Used on destructive migration: only the three entity tables are dropped, and
      // room_master_table stays. Every registered callback is then told that data was wiped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `CategoryLiveEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CategoryProductTagEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CategoryThemeEntity`")
        // callbacks is null when none were registered, and the null check makes that case a no-op.
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, and passes the event to
      // each registered callback in registration order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onCreate(db)
          }
        }
      }

      // The invalidation tracker must be set before callbacks run, so callback code
      // can already query and be tracked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
        val callbacks = config.callbacks
        if (callbacks != null) {
          for (_i in callbacks.indices) {
            callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes any FTS sync triggers before migrations run so that they cannot interfere with
      // altered tables. None of the tables here is an FTS table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override
          // Builds the expected TableInfo for each table and compares it with the schema read from
          // the file. The tables are checked in the order Live, ProductTag, Theme, and the check
          // returns at the first mismatch, so a later table is reported only once the earlier ones
          // match.
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCategoryLiveEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        // The Column arguments are name, declared type, notNull, primary key position and default
        // value. For example, idx is "INTEGER", notNull true, position 1, and every other column
        // has position 0.
        _columnsCategoryLiveEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryLiveEntity.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryLiveEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryLiveEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The expected foreign keys and indices are empty sets, so the comparison expects the file
        // to have none either.
        val _foreignKeysCategoryLiveEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryLiveEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryLiveEntity: TableInfo = TableInfo("CategoryLiveEntity",
            _columnsCategoryLiveEntity, _foreignKeysCategoryLiveEntity, _indicesCategoryLiveEntity)
        // Reads the table's real columns, keys and indices from the open database so they can be
        // compared with the expected TableInfo.
        val _existingCategoryLiveEntity: TableInfo = TableInfo.read(db,
            "CategoryLiveEntity")
        // On a mismatch, RoomOpenHelper fails the open and shows this message with both the
        // expected and the found schema, which is the usual sign that the version was not bumped
        // or a migration is missing.
        if (!_infoCategoryLiveEntity.equals(_existingCategoryLiveEntity)) {
          return RoomOpenHelper.ValidationResult(false, "CategoryLiveEntity(co.dalleno.category.home.data.source.local.model.CategoryLiveEntity).\n"
              + " Expected:\n" + _infoCategoryLiveEntity + "\n" + " Found:\n" +
              _existingCategoryLiveEntity)
        }
        // A capacity of 19 matches the 19 columns declared in the CREATE statement for this table.
        val _columnsCategoryProductTagEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(19)
        _columnsCategoryProductTagEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("aniconPath", TableInfo.Column("aniconPath", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("iconOffPath", TableInfo.Column("iconOffPath", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("iconOnPath", TableInfo.Column("iconOnPath", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("iconPath", TableInfo.Column("iconPath", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("imageHeight", TableInfo.Column("imageHeight",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("imagePath", TableInfo.Column("imagePath", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("parentTagSeq", TableInfo.Column("parentTagSeq",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("selected", TableInfo.Column("selected", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("strong", TableInfo.Column("strong", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false here matches the nullable children_ columns in the CREATE statement; if
        // the two disagree, every open fails validation.
        _columnsCategoryProductTagEntity.put("children_selected",
            TableInfo.Column("children_selected", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("children_strong", TableInfo.Column("children_strong",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("children_tagName", TableInfo.Column("children_tagName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryProductTagEntity.put("children_tagSeq", TableInfo.Column("children_tagSeq",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategoryProductTagEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryProductTagEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryProductTagEntity: TableInfo = TableInfo("CategoryProductTagEntity",
            _columnsCategoryProductTagEntity, _foreignKeysCategoryProductTagEntity,
            _indicesCategoryProductTagEntity)
        val _existingCategoryProductTagEntity: TableInfo = TableInfo.read(db,
            "CategoryProductTagEntity")
        if (!_infoCategoryProductTagEntity.equals(_existingCategoryProductTagEntity)) {
          return RoomOpenHelper.ValidationResult(false, "CategoryProductTagEntity(co.dalleno.category.home.data.source.local.model.CategoryProductTagEntity).\n"
              + " Expected:\n" + _infoCategoryProductTagEntity + "\n" + " Found:\n" +
              _existingCategoryProductTagEntity)
        }
        val _columnsCategoryThemeEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsCategoryThemeEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryThemeEntity.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // backgroundImageUrl is the only nullable column of the theme table, both here and in its
        // CREATE statement.
        _columnsCategoryThemeEntity.put("backgroundImageUrl",
            TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategoryThemeEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryThemeEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryThemeEntity: TableInfo = TableInfo("CategoryThemeEntity",
            _columnsCategoryThemeEntity, _foreignKeysCategoryThemeEntity,
            _indicesCategoryThemeEntity)
        val _existingCategoryThemeEntity: TableInfo = TableInfo.read(db,
            "CategoryThemeEntity")
        if (!_infoCategoryThemeEntity.equals(_existingCategoryThemeEntity)) {
          return RoomOpenHelper.ValidationResult(false, "CategoryThemeEntity(co.dalleno.category.home.data.source.local.model.CategoryThemeEntity).\n"
              + " Expected:\n" + _infoCategoryThemeEntity + "\n" + " Found:\n" +
              _existingCategoryThemeEntity)
        }
        // Reached only when all three tables match, which lets the open continue.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "827b76368e536649c9ae9fd1f4f619b8", "7147b240bfeca51c1af2dff8243ae8a7")
    // The helper configuration takes the context, the file name and the callback built above.
    // Under SupportSQLite, a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws NullPointerException if the configuration carries no helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no FTS shadow tables or views, so both maps are empty and the tracker watches only
   * the three entity tables named here.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryLiveEntity",
        "CategoryProductTagEntity", "CategoryThemeEntity")
  }

  /**
   * Throws when called on the main thread unless the configuration allows main-thread queries. The
   * three deletes share one transaction, so either all tables are emptied or none.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // Obtaining the writable database first means the checkpoint and VACUUM below act on the same
    // connection as the deletes.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `CategoryLiveEntity`")
      _db.execSQL("DELETE FROM `CategoryProductTagEntity`")
      _db.execSQL("DELETE FROM `CategoryThemeEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves the deletes into the main file; VACUUM then runs when no
      // transaction is open, shrinking the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. When clearAllTables was called within an outer
      // transaction, endTransaction only closes the inner level, so this check skips VACUUM and
      // avoids an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO class to the type converters it needs. All three lists are empty, so Room
   * requires no converters to be supplied for these DAOs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(CategoryLiveDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryProductTagDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryThemeDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because the database declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto migrations, so any version change relies entirely on migrations supplied in
   * config or on destructive migration. The autoMigrationSpecs argument is never read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Calling .value builds the DAO on first access, and the same instance is returned on every
   * later call.
   */
  public override fun liveDao(): CategoryLiveDao = _liveDao.value

  public override fun productTagDao(): CategoryProductTagDao = _productTagDao.value

  public override fun themeDao(): CategoryThemeDao = _themeDao.value
}
