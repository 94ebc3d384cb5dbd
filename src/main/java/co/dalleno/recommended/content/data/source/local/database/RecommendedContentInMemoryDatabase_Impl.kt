/*
 * Builds and serves a Room database of five tables and three join views. TabEntity, ContentEntity
 * and BannerEntity rows each hang off one EntryEntity row through a cascading foreign key, while
 * MoreListEntity stands alone. createOpenHelper gives RoomOpenHelper a delegate that creates the
 * schema when the file is first created and, on each open, turns on foreign keys and starts change
 * tracking; the delegate also checks the schema found in the file against the expected one.
 * createInvalidationTracker tells observers which tables each view reads, so a write to a table
 * also notifies queries on the views over it. The five DAOs are built lazily and all share this
 * database, and clearAllTables empties every table in one transaction.
 */
package co.dalleno.recommended.content.data.source.local.database

import app.data.local.BannerDao
import app.data.local.BannerDaoImpl
import app.data.local.ContentDao
import app.data.local.ContentEntityDaoImpl
import app.data.local.EntryDaoImpl
import app.data.local.EntryEntityDao
import app.data.local.MoreListDao
import app.data.local.MoreListDaoImpl
import app.data.local.TabDao
import app.data.local.TabDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class RecommendedContentInMemoryDatabase_Impl : RecommendedContentInMemoryDatabase() {
  /**
   * Each DAO is created on the first call to its accessor and receives this database. Kotlin's
   * lazy is synchronized by default, so concurrent first calls still yield a single instance per
   * DAO.
   */
  private val _tabDao: Lazy<TabDaoImpl> = lazy {
    TabDaoImpl(this)
  }

  private val _contentDao: Lazy<ContentEntityDaoImpl> = lazy {
    ContentEntityDaoImpl(this)
  }

  private val _entryDao: Lazy<EntryDaoImpl> = lazy {
    EntryDaoImpl(this)
  }

  private val _moreListDao: Lazy<MoreListDaoImpl> = lazy {
    MoreListDaoImpl(this)
  }

  private val _bannerDao: Lazy<BannerDaoImpl> = lazy {
    BannerDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version. The first string after the delegate is the
    // same identity hash that createAllTables writes into room_master_table, so the two must be
    // changed together or the stored and expected hashes will no longer agree on existing files.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // TabEntity, ContentEntity and BannerEntity each use the EntryEntity id as their own
        // primary key, so an entry has at most one row of each kind, and deleting the entry
        // deletes those rows by cascade once foreign keys are on (see onOpen). These tables are
        // created before EntryEntity; SQLite resolves a foreign key's parent only when rows are
        // written, so this order is accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TabEntity` (`tabEntityEntryId` INTEGER NOT NULL, `tabSeq` INTEGER NOT NULL, `tabName` TEXT NOT NULL, PRIMARY KEY(`tabEntityEntryId`), FOREIGN KEY(`tabEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The columns declared without NOT NULL, such as overlayUrl or price, are exactly the ones
        // marked nullable in onValidateSchema. Changing nullability here without changing it there
        // makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntity` (`contentEntityEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `overlayUrl` TEXT, `viewCount` INTEGER NOT NULL, `dateString` TEXT, `eventType` INTEGER NOT NULL, `labelTitle` TEXT, `labelImageUrl` TEXT, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `isMonthlySeller` INTEGER NOT NULL, `productId` TEXT, `productName` TEXT, `productImageUrl` TEXT, `price` TEXT, PRIMARY KEY(`contentEntityEntryId`), FOREIGN KEY(`contentEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted, even
        // after clearAllTables empties this table, because the counter lives in sqlite_sequence
        // and that method does not clear it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EntryEntity` (`entryListId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The index is not unique, so many entries may share one entryListId, and lookups by list
        // id can use it instead of scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EntryEntity_entryListId` ON `EntryEntity` (`entryListId`)")
        // MoreListEntity declares no foreign key, so its entryId is not tied to EntryEntity and
        // its rows are not removed by the cascades that clear the other child tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `isMore` INTEGER NOT NULL, `isRankingEnabled` INTEGER NOT NULL, PRIMARY KEY(`entryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`bannerEntityEntryId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `scheme` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`bannerEntityEntryId`), FOREIGN KEY(`bannerEntityEntryId`) REFERENCES `EntryEntity`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each view is an inner join with SELECT *, so it lists the EntryEntity columns followed
        // by the child table's, and an entry with no matching child row does not appear in it. The
        // SQL text, including the newline and the four spaces, must stay identical to the string
        // checked in onValidateSchema.
        db.execSQL("CREATE VIEW `ContentEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN ContentEntity ON EntryEntity.entryId = ContentEntity.contentEntityEntryId")
        db.execSQL("CREATE VIEW `TabEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN TabEntity ON EntryEntity.entryId = TabEntity.tabEntityEntryId")
        db.execSQL("CREATE VIEW `BannerEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN BannerEntity ON EntryEntity.entryId = BannerEntity.bannerEntityEntryId")
        // room_master_table holds the schema's identity hash, and INSERT OR REPLACE on a fixed id
        // keeps it a single row however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6224bc58738211669f6f479ddaaa6478')")
      }

      // Views are dropped after the tables they read; the callbacks' destructive-migration hooks
      // then run with the same db, in list order.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TabEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentEntity`")
        db.execSQL("DROP TABLE IF EXISTS `EntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MoreListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `BannerEntity`")
        db.execSQL("DROP VIEW IF EXISTS `ContentEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `TabEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `BannerEntryView`")
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables, only when the file is first created, and forwards the same db
      // to each registered callback in list order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // SQLite leaves foreign key enforcement off on each new connection, so without this the ON
        // DELETE CASCADE clauses have no effect and child rows outlive their entries. It runs
        // before the tracker starts and before the callbacks, so both already see enforcement
        // turned on.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Prepares change tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker reach observers.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations and removes FTS sync triggers; this schema declares no FTS table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Rebuilds the expected description of each table and view and compares it with what
      // TableInfo.read and ViewInfo.read find in db. It checks the five tables first and then the
      // three views, and at the first mismatch it returns a failure message holding both
      // descriptions. Only when all eight match does it return a valid result.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTabEntity: HashMap<String, TableInfo.Column> = HashMap(3)
        // After name and type come the NOT NULL flag and the column's position in the primary key,
        // 1 for the key and 0 for all others.
        _columnsTabEntity.put("tabEntityEntryId", TableInfo.Column("tabEntityEntryId", "INTEGER", true, 1, null, 1))
        _columnsTabEntity.put("tabSeq", TableInfo.Column("tabSeq", "INTEGER", true, 0, null, 1))
        _columnsTabEntity.put("tabName", TableInfo.Column("tabName", "TEXT", true, 0, null, 1))
        val _foreignKeysTabEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. They match the clause in createAllTables: CASCADE
        // on delete and NO ACTION on update.
        _foreignKeysTabEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION", listOf("tabEntityEntryId"), listOf("entryId")))
        val _indicesTabEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTabEntity: TableInfo = TableInfo("TabEntity", _columnsTabEntity, _foreignKeysTabEntity, _indicesTabEntity)
        // TableInfo.read loads columns, foreign keys and indices from the live file, and equals
        // compares all three, so a missing index or a changed cascade action fails validation just
        // as a changed column does.
        val _existingTabEntity: TableInfo = TableInfo.read(db, "TabEntity")
        if (!_infoTabEntity.equals(_existingTabEntity)) {
          return RoomOpenHelper.ValidationResult(false, "TabEntity(co.dalleno.recommended.content.data.source.local.database.model.TabEntity).\n" +
                  " Expected:\n" + _infoTabEntity + "\n" +
                  " Found:\n" + _existingTabEntity)
        }
        val _columnsContentEntity: HashMap<String, TableInfo.Column> = HashMap(19)
        _columnsContentEntity.put("contentEntityEntryId", TableInfo.Column("contentEntityEntryId", "INTEGER", true, 1, null, 1))
        _columnsContentEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0, null, 1))
        _columnsContentEntity.put("contentType", TableInfo.Column("contentType", "INTEGER", true, 0, null, 1))
        _columnsContentEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsContentEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsContentEntity.put("overlayUrl", TableInfo.Column("overlayUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsContentEntity.put("dateString", TableInfo.Column("dateString", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("eventType", TableInfo.Column("eventType", "INTEGER", true, 0, null, 1))
        _columnsContentEntity.put("labelTitle", TableInfo.Column("labelTitle", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("labelImageUrl", TableInfo.Column("labelImageUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsContentEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsContentEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("isMonthlySeller", TableInfo.Column("isMonthlySeller", "INTEGER", true, 0, null, 1))
        _columnsContentEntity.put("productId", TableInfo.Column("productId", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("productName", TableInfo.Column("productName", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("productImageUrl", TableInfo.Column("productImageUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntity.put("price", TableInfo.Column("price", "TEXT", false, 0, null, 1))
        val _foreignKeysContentEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysContentEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION", listOf("contentEntityEntryId"), listOf("entryId")))
        val _indicesContentEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoContentEntity: TableInfo = TableInfo("ContentEntity", _columnsContentEntity, _foreignKeysContentEntity, _indicesContentEntity)
        val _existingContentEntity: TableInfo = TableInfo.read(db, "ContentEntity")
        if (!_infoContentEntity.equals(_existingContentEntity)) {
          return RoomOpenHelper.ValidationResult(false, "ContentEntity(co.dalleno.recommended.content.data.source.local.database.model.ContentEntity).\n" +
                  " Expected:\n" + _infoContentEntity + "\n" +
                  " Found:\n" + _existingContentEntity)
        }
        val _columnsEntryEntity: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsEntryEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 0, null, 1))
        _columnsEntryEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, 1))
        val _foreignKeysEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEntryEntity: HashSet<TableInfo.Index> = HashSet(1)
        // The arguments are the index name, uniqueness (false), the columns and their sort orders.
        // The name must match the CREATE INDEX statement exactly, or TableInfo equality fails.
        _indicesEntryEntity.add(TableInfo.Index("index_EntryEntity_entryListId", false, listOf("entryListId"), listOf("ASC")))
        val _infoEntryEntity: TableInfo = TableInfo("EntryEntity", _columnsEntryEntity, _foreignKeysEntryEntity, _indicesEntryEntity)
        val _existingEntryEntity: TableInfo = TableInfo.read(db, "EntryEntity")
        if (!_infoEntryEntity.equals(_existingEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false, "EntryEntity(co.dalleno.recommended.content.data.source.local.database.model.EntryEntity).\n" +
                  " Expected:\n" + _infoEntryEntity + "\n" +
                  " Found:\n" + _existingEntryEntity)
        }
        val _columnsMoreListEntity: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMoreListEntity.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, 1))
        _columnsMoreListEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("isMore", TableInfo.Column("isMore", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("isRankingEnabled", TableInfo.Column("isRankingEnabled", "INTEGER", true, 0, null, 1))
        val _foreignKeysMoreListEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoreListEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoreListEntity: TableInfo = TableInfo("MoreListEntity", _columnsMoreListEntity, _foreignKeysMoreListEntity, _indicesMoreListEntity)
        val _existingMoreListEntity: TableInfo = TableInfo.read(db, "MoreListEntity")
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          return RoomOpenHelper.ValidationResult(false, "MoreListEntity(co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity).\n" +
                  " Expected:\n" + _infoMoreListEntity + "\n" +
                  " Found:\n" + _existingMoreListEntity)
        }
        val _columnsBannerEntity: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsBannerEntity.put("bannerEntityEntryId", TableInfo.Column("bannerEntityEntryId", "INTEGER", true, 1, null, 1))
        _columnsBannerEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, 1))
        _columnsBannerEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        _columnsBannerEntity.put("mediaType", TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1))
        _columnsBannerEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsBannerEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsBannerEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        val _foreignKeysBannerEntity: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysBannerEntity.add(TableInfo.ForeignKey("EntryEntity", "CASCADE", "NO ACTION", listOf("bannerEntityEntryId"), listOf("entryId")))
        val _indicesBannerEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBannerEntity: TableInfo = TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity)
        val _existingBannerEntity: TableInfo = TableInfo.read(db, "BannerEntity")
        if (!_infoBannerEntity.equals(_existingBannerEntity)) {
          return RoomOpenHelper.ValidationResult(false, "BannerEntity(co.dalleno.recommended.content.data.source.local.database.model.BannerEntity).\n" +
                  " Expected:\n" + _infoBannerEntity + "\n" +
                  " Found:\n" + _existingBannerEntity)
        }
        // ViewInfo compares only the view name and the stored CREATE VIEW text, so any whitespace
        // or formatting difference in the SQL counts as a mismatch.
        val _infoContentEntryView: ViewInfo = ViewInfo("ContentEntryView", "CREATE VIEW `ContentEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN ContentEntity ON EntryEntity.entryId = ContentEntity.contentEntityEntryId")
        val _existingContentEntryView: ViewInfo = ViewInfo.read(db, "ContentEntryView")
        if (!_infoContentEntryView.equals(_existingContentEntryView)) {
          return RoomOpenHelper.ValidationResult(false, "ContentEntryView(co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView).\n" +
                  " Expected:\n" + _infoContentEntryView + "\n" +
                  " Found:\n" + _existingContentEntryView)
        }
        val _infoTabEntryView: ViewInfo = ViewInfo("TabEntryView", "CREATE VIEW `TabEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN TabEntity ON EntryEntity.entryId = TabEntity.tabEntityEntryId")
        val _existingTabEntryView: ViewInfo = ViewInfo.read(db, "TabEntryView")
        if (!_infoTabEntryView.equals(_existingTabEntryView)) {
          return RoomOpenHelper.ValidationResult(false, "TabEntryView(co.dalleno.recommended.content.data.source.local.database.view.TabEntryView).\n" +
                  " Expected:\n" + _infoTabEntryView + "\n" +
                  " Found:\n" + _existingTabEntryView)
        }
        val _infoBannerEntryView: ViewInfo = ViewInfo("BannerEntryView", "CREATE VIEW `BannerEntryView` AS SELECT * FROM EntryEntity\n    INNER JOIN BannerEntity ON EntryEntity.entryId = BannerEntity.bannerEntityEntryId")
        val _existingBannerEntryView: ViewInfo = ViewInfo.read(db, "BannerEntryView")
        if (!_infoBannerEntryView.equals(_existingBannerEntryView)) {
          return RoomOpenHelper.ValidationResult(false, "BannerEntryView(co.dalleno.recommended.content.data.source.local.database.view.BannerEntryView).\n" +
                  " Expected:\n" + _infoBannerEntryView + "\n" +
                  " Found:\n" + _existingBannerEntryView)
        }
        // Reached only when all five tables and all three views match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6224bc58738211669f6f479ddaaa6478", "0fb7e532e05e4371b58c4ad44733db28")
    // The two false arguments turn off the no-backup directory and data loss on recovery, in the
    // order the SupportSQLiteOpenHelper.Configuration constructor takes them.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The factory comes from the configuration; the !! throws NullPointerException if none was
    // set.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The schema has no FTS tables, so there are no shadow tables to map.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    // Each view mapped to the tables it reads from.
    val _viewTables: HashMap<String, Set<String>> = HashMap(3)
    val _tmpContentEntryVies: MutableSet<String> = HashSet(2)
    _tmpContentEntryVies.add("EntryEntity")
    _tmpContentEntryVies.add("ContentEntity")
    _viewTables.put("contententryview", _tmpContentEntryVies)
    val _tmpTabEntryVies: MutableSet<String> = HashSet(2)
    _tmpTabEntryVies.add("EntryEntity")
    _tmpTabEntryVies.add("TabEntity")
    _viewTables.put("tabentryview", _tmpTabEntryVies)
    val _tmpBannerEntryVies: MutableSet<String> = HashSet(2)
    _tmpBannerEntryVies.add("EntryEntity")
    _tmpBannerEntryVies.add("BannerEntity")
    _viewTables.put("bannerentryview", _tmpBannerEntryVies)
    // The five names are the tables whose writes are tracked. Observing a view is translated
    // through the map above, so a query on ContentEntryView is notified when either EntryEntity or
    // ContentEntity changes. MoreListEntity appears in no view and is tracked only for itself.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TabEntity", "ContentEntity", "EntryEntity",
        "MoreListEntity", "BannerEntity")
  }

  public override fun clearAllTables() {
    // Rejects a call from the main thread, because the deletes, the checkpoint and VACUUM below
    // all block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Postpones foreign key checks until commit, so the order of the deletes below cannot break
      // a constraint partway through. Cascades still fire at once, so emptying EntryEntity also
      // removes the BannerEntity rows linked to it, which leaves the BannerEntity delete little or
      // nothing to do.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `TabEntity`")
      _db.execSQL("DELETE FROM `ContentEntity`")
      _db.execSQL("DELETE FROM `EntryEntity`")
      _db.execSQL("DELETE FROM `MoreListEntity`")
      _db.execSQL("DELETE FROM `BannerEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a delete threw; without setTransactionSuccessful the transaction is rolled
      // back, and the checkpoint and the VACUUM check below still run afterwards.
      super.endTransaction()
      // The checkpoint runs after the transaction ends, never inside it; VACUUM then compacts the
      // file unless a transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").use {
        it.moveToFirst()
      }
      // SQLite rejects VACUUM inside a transaction, and a caller may still hold one open around
      // this call, so the check is made on the connection itself.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each accessor returns the same DAO instance on every call. Note that entityDao is backed by
   * EntryDaoImpl and tabItemDao by TabDaoImpl.
   */
  public override fun bannerDao(): BannerDao = _bannerDao.value

  public override fun contentDao(): ContentDao = _contentDao.value

  public override fun entityDao(): EntryEntityDao = _entryDao.value

  public override fun moreListDao(): MoreListDao = _moreListDao.value

  public override fun tabItemDao(): TabDao = _tabDao.value

  /**
   * No auto-migrations are declared, so no AutoMigrationSpec instances are required and the list
   * below is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet()

  public override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  /**
   * Maps each DAO interface to an empty list, meaning none of them needs a type converter supplied
   * to the database builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(TabDao::class.java, emptyList())
    _typeConvertersMap.put(ContentDao::class.java, emptyList())
    _typeConvertersMap.put(EntryEntityDao::class.java, emptyList())
    _typeConvertersMap.put(MoreListDao::class.java, emptyList())
    _typeConvertersMap.put(BannerDao::class.java, emptyList())
    return _typeConvertersMap
  }
}
