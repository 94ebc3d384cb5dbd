/*
 * Implements the profile Room database: it builds the SQLite open helper, creates and checks the
 * schema, tracks table changes and hands out DAOs. When a database file is opened, RoomOpenHelper
 * calls createAllTables for a new file or onValidateSchema for an existing one. The validation
 * step compares each table and the view against its expected shape, and a failed result makes the
 * open fail with an Expected/Found message. ProductEntity rows hang off EntryEntity rows through a
 * cascading foreign key, and ProductEntryView joins the two, so the invalidation tracker maps the
 * view to both tables. DAOs are built lazily on first request and share this database instance.
 */
package co.dalleno.profile.data.source.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.profile.dao.CursorEntityDao
import app.profile.dao.CursorEntityDaoImpl
import app.profile.dao.EntryDaoImpl
import app.profile.dao.EntryEntityDao
import app.profile.dao.ProductDaoImpl
import app.profile.dao.ProductEntityDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "DEPRECATION_ERROR"])
public class ProfileDatabase_Impl : ProfileDatabase() {
  /**
   * Each DAO is built on the first call to its accessor, and the same instance is returned
   * afterwards; Kotlin's default lazy is synchronized, so concurrent first calls still create only
   * one.
   */
  private val _productDao: Lazy<ProductEntityDao> = lazy {
    ProductDaoImpl(this)
  }

  private val _cursorDao: Lazy<CursorEntityDao> = lazy {
    CursorEntityDaoImpl(this)
  }

  private val _entryDao: Lazy<EntryEntityDao> = lazy {
    EntryDaoImpl(this)
  }

  /**
   * Room calls this when it first needs the open helper; it wraps the schema delegate in a
   * RoomOpenHelper callback and asks the configured factory for the helper.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 1 is the schema version; the first string after the delegate is the identity hash, which
    // must equal the value written to room_master_table in createAllTables, and the second is the
    // legacy hash checked as a fallback.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // entryId is AUTOINCREMENT, so ids are not reused after deletes; the index on entryListId
        // lets queries that filter by list avoid a full table scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EntryEntity` (`entryListId` TEXT NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EntryEntity_entryListId` ON `EntryEntity` (`entryListId`)")
        // productEntryId is both the primary key and a foreign key to EntryEntity.entryId, so each
        // entry has at most one product row, and deleting an entry deletes its product once
        // foreign keys are on (see onOpen); reviewScore and reviewCount are the only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`productEntryId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, `isLivePrice` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `costPrice` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `isBelteFen` INTEGER NOT NULL, `isGroupBuyingProduct` INTEGER NOT NULL, `isFirstPurchaseOnly` INTEGER NOT NULL, `isStoreFirstPurchaseOnly` INTEGER NOT NULL, `isFreeDelivery` INTEGER NOT NULL, `isSoldout` INTEGER NOT NULL, `isOverseasDirect` INTEGER NOT NULL, `reviewScore` REAL, `reviewCount` TEXT, PRIMARY KEY(`productEntryId`), FOREIGN KEY(`productEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // One cursor row per entryListId; the primary key makes a second row for the same list a
        // conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CursorEntity` (`entryListId` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        // This SQL must stay character-for-character identical to the string in onValidateSchema,
        // because ViewInfo compares the stored SQL text.
        db.execSQL("CREATE VIEW `ProductEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN ProductEntity ON EntryEntity.entryId = ProductEntity.productEntryId")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash in a single fixed-id row; RoomOpenHelper reads this row on
        // later opens to decide whether the file matches this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6193ac4394f9a42c121a6f52c1ce7abf')")
      }

      // Used when Room falls back to a destructive migration: it removes all tables and the view,
      // then notifies each registered callback through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CursorEntity`")
        db.execSQL("DROP VIEW IF EXISTS `ProductEntryView`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on first creation and forwards the event to each registered
      // callback.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // the open connection.
        mDatabase = db
        // SQLite leaves foreign key enforcement off for each connection by default; without this,
        // the ON DELETE CASCADE from EntryEntity to ProductEntity would not fire.
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Runs before any migration, so leftover FTS sync triggers do not interfere with table
      // changes.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // For each table, builds the expected TableInfo, reads the actual one with TableInfo.read
      // and returns a failed result on the first mismatch, checking EntryEntity, ProductEntity and
      // CursorEntity, then the view.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Column arguments are name, type affinity, not-null, primary key position and default;
        // entryListId has position 0 (not part of the key), while entryId has position 1, the
        // first and only key column.
        _columnsEntryEntity.put("entryListId", TableInfo.Column("entryListId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEntryEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesEntryEntity.add(TableInfo.Index("index_EntryEntity_entryListId", false,
            listOf("entryListId"), listOf("ASC")))
        val _infoEntryEntity: TableInfo = TableInfo("EntryEntity", _columnsEntryEntity,
            _foreignKeysEntryEntity, _indicesEntryEntity)
        val _existingEntryEntity: TableInfo = TableInfo.read(db, "EntryEntity")
        // The comparison covers columns, foreign keys and indices, so a changed nullability or a
        // missing index alone is enough to fail.
        if (!_infoEntryEntity.equals(_existingEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EntryEntity(co.dalleno.profile.data.source.local.model.EntryEntity).
              | Expected:
              |""".trimMargin() + _infoEntryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEntryEntity)
        }
        // Twenty expected columns, matching the CREATE statement in createAllTables; adding a
        // column to one and not the other fails validation.
        val _columnsProductEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsProductEntity.put("productEntryId", TableInfo.Column("productEntryId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isLivePrice", TableInfo.Column("isLivePrice", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("costPrice", TableInfo.Column("costPrice", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("endAt", TableInfo.Column("endAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isBelteFen", TableInfo.Column("isBelteFen", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isGroupBuyingProduct",
            TableInfo.Column("isGroupBuyingProduct", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isFirstPurchaseOnly",
            TableInfo.Column("isFirstPurchaseOnly", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isStoreFirstPurchaseOnly",
            TableInfo.Column("isStoreFirstPurchaseOnly", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isFreeDelivery", TableInfo.Column("isFreeDelivery", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isSoldout", TableInfo.Column("isSoldout", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("isOverseasDirect", TableInfo.Column("isOverseasDirect",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // reviewScore and reviewCount pass false for not-null, matching their nullable declaration
        // in createAllTables.
        _columnsProductEntity.put("reviewScore", TableInfo.Column("reviewScore", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductEntity.put("reviewCount", TableInfo.Column("reviewCount", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are the referenced table, the on-delete action, the on-update action, then
        // the local and referenced columns, so CASCADE here mirrors ON DELETE CASCADE.
        _foreignKeysProductEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION",
            listOf("productEntryId"), listOf("entryId")))
        val _indicesProductEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductEntity: TableInfo = TableInfo("ProductEntity", _columnsProductEntity,
            _foreignKeysProductEntity, _indicesProductEntity)
        val _existingProductEntity: TableInfo = TableInfo.read(db, "ProductEntity")
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ProductEntity(co.dalleno.profile.data.source.local.model.ProductEntity).
              | Expected:
              |""".trimMargin() + _infoProductEntity + """
              |
              | Found:
              |""".trimMargin() + _existingProductEntity)
        }
        val _columnsCursorEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // entryListId has primary key position 1, making it the sole key column of CursorEntity.
        _columnsCursorEntity.put("entryListId", TableInfo.Column("entryListId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCursorEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCursorEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCursorEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCursorEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCursorEntity: TableInfo = TableInfo("CursorEntity", _columnsCursorEntity,
            _foreignKeysCursorEntity, _indicesCursorEntity)
        val _existingCursorEntity: TableInfo = TableInfo.read(db, "CursorEntity")
        if (!_infoCursorEntity.equals(_existingCursorEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CursorEntity(co.dalleno.profile.data.source.local.model.CursorEntity).
              | Expected:
              |""".trimMargin() + _infoCursorEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCursorEntity)
        }
        // The expected SQL includes the same newline and four spaces as in createAllTables;
        // reformatting either string breaks the equality check.
        val _infoProductEntryView: ViewInfo = ViewInfo("ProductEntryView", "CREATE VIEW `ProductEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN ProductEntity ON EntryEntity.entryId = ProductEntity.productEntryId")
        val _existingProductEntryView: ViewInfo = ViewInfo.read(db, "ProductEntryView")
        if (!_infoProductEntryView.equals(_existingProductEntryView)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ProductEntryView(co.dalleno.profile.data.source.local.model.view.ProductEntryView).
              | Expected:
              |""".trimMargin() + _infoProductEntryView + """
              |
              | Found:
              |""".trimMargin() + _existingProductEntryView)
        }
        // Reached only when every table and the view matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6193ac4394f9a42c121a6f52c1ce7abf", "2ee49307ad7cb4e41ec5d8b817a3f26c")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The non-null assertion throws if the configuration carries no helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>()
    // Views are keyed by their lower-case name and mapped to their base tables, so an observer of
    // ProductEntryView is notified when EntryEntity or ProductEntity changes.
    _viewTables.put("productentryview", setOf("EntryEntity", "ProductEntity"))
    // The shadow table map stays empty because the schema has no FTS tables; the three base tables
    // follow as the tracked tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntryEntity", "ProductEntity",
        "CursorEntity")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so deleting EntryEntity before ProductEntity
      // cannot trip a constraint mid-transaction; with cascade on, the EntryEntity delete already
      // removes linked products, and the ProductEntity delete clears whatever remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `EntryEntity`")
      _db.execSQL("DELETE FROM `ProductEntity`")
      _db.execSQL("DELETE FROM `CursorEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This sits in finally, so it runs even if a delete throws; a full WAL checkpoint writes
      // pages back to the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * None of the DAOs needs a type converter, so each DAO class maps to an empty list.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(EntryEntityDao::class.java, emptyList())
    _typeConvertersMap.put(ProductEntityDao::class.java, emptyList())
    _typeConvertersMap.put(CursorEntityDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so both the spec set here and the migration list below are
   * empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy DAO, building it on the first call.
   */
  public override fun entryDao(): EntryEntityDao = _entryDao.value

  public override fun productDao(): ProductEntityDao = _productDao.value

  public override fun cursorDao(): CursorEntityDao = _cursorDao.value
}
