/*
 * Implements BoosterInMemoryDatabase for Room at schema version 1. createOpenDelegate supplies the
 * object Room calls to create, drop, open and validate five tables and one view, and it stores an
 * identity hash in room_master_table for later comparison. createInvalidationTracker registers the
 * five tables and maps the view to the two tables it joins, so a write to either base table
 * invalidates queries on the view. Each DAO accessor builds its implementation on first call and
 * then reuses it, using a @Volatile field and a lock on the database object. clearAllTables
 * empties the tables but leaves the schema in place.
 */
package co.dalleno.booster.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.booster.dao.BoosterProductDaoImpl
import app.booster.dao.RankingEntryDaoImpl
import app.booster.dao.EntryListDao
import app.booster.dao.EntryListDaoImpl
import app.booster.dao.LastBoosterDao
import dao.LastBoosterDaoImpl
import app.booster.dao.MoreListDao
import app.booster.dao.MoreListDaoImpl
import app.booster.dao.ProductListUpdater
import app.booster.dao.RankingEntryDao
import kotlin.reflect.KClass

class BoosterInMemoryDatabase_Impl : BoosterInMemoryDatabase() {
 @Volatile @JvmField var _moreListDao: EntryListDaoImpl?=null

 /**
  * Cache for entryDao(), filled on first call in the same way.
  */
 @Volatile @JvmField var _entryDao: MoreListDaoImpl?=null

  /**
   * Cache for boosterProductDao(), filled on first call in the same way.
   */
  @Volatile @JvmField var _boosterProductDao: BoosterProductDaoImpl?=null

  /**
   * Cache for boosterRankingDao(), filled on first call in the same way.
   */
  @Volatile @JvmField var _boosterRankingDao: RankingEntryDaoImpl?=null

   /**
    * Cache for lastBoosterDao(), filled on first call in the same way.
    */
   @Volatile @JvmField var _lastBoosterDao: LastBoosterDaoImpl?=null

  /**
   * Builds the delegate Room uses while opening the file. Its arguments are the schema version,
   * the identity hash that is compared with the hash stored in room_master_table, and a legacy
   * hash. Room consults the delegate to decide whether to create, migrate, validate or drop the
   * schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 passed here must agree with the schema that createAllTables creates.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "fd04e96cc2bb1aa8a0b038457b506399", "8d4d2ae1776149a93b896add620c98e0") {
      // Runs only on a fresh database. Entry is created before BoosterRankingEntryEntity, which
      // references it, and the view is created after both of the tables it joins.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Holds one row per entryListId. total is the only column that may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryListId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `total` INTEGER, PRIMARY KEY(`entryListId`))")
        // AUTOINCREMENT keeps entryId values increasing, so an id freed by a delete is not handed
        // out again. Many Entry rows can share one entryListId, and the index below serves lookups
        // by that list id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`entryListId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Entry_entryListId` ON `Entry` (`entryListId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BoosterProductEntity` (`storeProductId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `description` TEXT NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`storeProductId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LastBoosterEntity` (`contentId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `price` INTEGER NOT NULL, `message` TEXT NOT NULL, `productName` TEXT NOT NULL, `boosterType` TEXT NOT NULL, `sponsorshipSeq` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        // The primary key is also the foreign key, so each Entry has at most one ranking row.
        // Deleting the Entry deletes that row, but only while foreign keys are switched on, which
        // onOpen does.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BoosterRankingEntryEntity` (`boosterRankingEntryEntryId` INTEGER NOT NULL, `profilePath` TEXT, `name` TEXT NOT NULL, `totalBooster` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`boosterRankingEntryEntryId`), FOREIGN KEY(`boosterRankingEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unlike the tables, this has no IF NOT EXISTS, so it relies on dropAllTables dropping the view before
        // the schema is created again.
        connection.execSQL("CREATE VIEW `BoosterRankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN BoosterRankingEntryEntity ON Entry.entryId = BoosterRankingEntryEntity.boosterRankingEntryEntryId")
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row in this table,
        // however many times the schema is created.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the identity hash passed to the delegate above, and the two literals
        // are currently identical.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd04e96cc2bb1aa8a0b038457b506399')")
      }

      // The tables and the view are dropped; Room's connection manager tells the registered
      // callbacks of the destructive migration.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is left in place. The next createAllTables overwrites its single row,
        // so it does not need to be dropped.
        connection.execSQL("DROP TABLE IF EXISTS `MoreListEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `Entry`")
        connection.execSQL("DROP TABLE IF EXISTS `BoosterProductEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LastBoosterEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BoosterRankingEntryEntity`")
        connection.execSQL("DROP VIEW IF EXISTS `BoosterRankingEntryView`")
      }

      // Nothing is seeded after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Foreign keys are enabled and the invalidation tracker initialised before Room's connection
      // manager hands the connection to any callback.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        this@BoosterInMemoryDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Runs before migrations. It removes any FTS sync triggers found on the connection; this
      // schema declares no FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Runs after a migration. For each table it builds the expected TableInfo, reads the actual
      // one from the connection, and compares the two with equals. It returns at the first
      // mismatch with an Expected/Found message, checks the view last, and reports success only if
      // all six checks pass.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The initial capacity equals the column count, which is 5 here.
        val _columnsMoreListEntity = HashMap<String, TableInfo.Column>(5)
        // In these Column calls the flag after the type mirrors NOT NULL in the CREATE statements
        // above, and the number after it is 1 only for primary-key columns.
        _columnsMoreListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 1, null, 1))
        _columnsMoreListEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // The false flag matches the plain `total INTEGER` in the CREATE statement, so a missing
        // total is stored as NULL rather than rejected.
        _columnsMoreListEntity.put("total", TableInfo.Column("total", "INTEGER", false, 0, null, 1))
        val _foreignKeysMoreListEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMoreListEntity = HashSet<TableInfo.Index>(0)
        val _infoMoreListEntity: TableInfo = TableInfo("MoreListEntity", _columnsMoreListEntity, _foreignKeysMoreListEntity, _indicesMoreListEntity)
        // Reads the real column, foreign-key and index layout of the table. If the table is
        // missing, the read layout has no columns and the comparison below fails.
        val _existingMoreListEntity: TableInfo = TableInfo.read(connection, "MoreListEntity")
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "MoreListEntity(show.grip.data.database.entities.MoreListEntity).\n Expected:\n" + _infoMoreListEntity
              + "\n Found:\n" + _existingMoreListEntity)
        }
        // Entry is expected with two columns and no foreign keys. It is the parent of
        // BoosterRankingEntryEntity, not a child.
        val _columnsEntry = HashMap<String, TableInfo.Column>(2)
        _columnsEntry.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 0, null, 1))
        // entryId is the only primary-key column, so its position is 1.
        _columnsEntry.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, 1))
        val _foreignKeysEntry = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEntry = HashSet<TableInfo.Index>(1)
        // The expected index must carry the same name and column as the CREATE INDEX in createAllTables, or
        // validation fails.
        _indicesEntry.add(TableInfo.Index("index_Entry_entryListId", false, listOf("entryListId"), listOf("ASC")))
        val _infoEntry: TableInfo = TableInfo("Entry", _columnsEntry, _foreignKeysEntry, _indicesEntry)
        val _existingEntry: TableInfo = TableInfo.read(connection, "Entry")
        if (!_infoEntry.equals(_existingEntry)) {
          return RoomOpenDelegate.ValidationResult(false, "Entry(show.grip.data.database.entities.Entry).\n Expected:\n" + _infoEntry
              + "\n Found:\n" + _existingEntry)
        }
        // Every column here is NOT NULL. storeProductId is TEXT and is the primary key.
        val _columnsBoosterProductEntity = HashMap<String, TableInfo.Column>(6)
        _columnsBoosterProductEntity.put("storeProductId", TableInfo.Column("storeProductId", "TEXT", true, 1, null, 1))
        _columnsBoosterProductEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsBoosterProductEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBoosterProductEntity.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, 1))
        _columnsBoosterProductEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsBoosterProductEntity.put("imagePath", TableInfo.Column("imagePath", "TEXT", true, 0, null, 1))
        val _foreignKeysBoosterProductEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBoosterProductEntity = HashSet<TableInfo.Index>(0)
        val _infoBoosterProductEntity: TableInfo = TableInfo("BoosterProductEntity", _columnsBoosterProductEntity, _foreignKeysBoosterProductEntity,
            _indicesBoosterProductEntity)
        val _existingBoosterProductEntity: TableInfo = TableInfo.read(connection, "BoosterProductEntity")
        if (!_infoBoosterProductEntity.equals(_existingBoosterProductEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              "BoosterProductEntity(co.dalleno.booster.data.source.local.model.BoosterProductEntity).\n Expected:\n" + _infoBoosterProductEntity +
              "\n Found:\n" + _existingBoosterProductEntity)
        }
        // The primary key is the TEXT column contentId, so one row is kept per content id.
        val _columnsLastBoosterEntity = HashMap<String, TableInfo.Column>(7)
        _columnsLastBoosterEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 1, null, 1))
        _columnsLastBoosterEntity.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, 1))
        _columnsLastBoosterEntity.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, 1))
        _columnsLastBoosterEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsLastBoosterEntity.put("productName", TableInfo.Column("productName", "TEXT", true, 0, null, 1))
        _columnsLastBoosterEntity.put("boosterType", TableInfo.Column("boosterType", "TEXT", true, 0, null, 1))
        _columnsLastBoosterEntity.put("sponsorshipSeq", TableInfo.Column("sponsorshipSeq", "INTEGER", true, 0, null, 1))
        val _foreignKeysLastBoosterEntity = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLastBoosterEntity = HashSet<TableInfo.Index>(0)
        val _infoLastBoosterEntity: TableInfo = TableInfo("LastBoosterEntity", _columnsLastBoosterEntity, _foreignKeysLastBoosterEntity,
            _indicesLastBoosterEntity)
        val _existingLastBoosterEntity: TableInfo = TableInfo.read(connection, "LastBoosterEntity")
        if (!_infoLastBoosterEntity.equals(_existingLastBoosterEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              "LastBoosterEntity(co.dalleno.booster.data.source.local.model.LastBoosterEntity).\n Expected:\n" + _infoLastBoosterEntity +
              "\n Found:\n" + _existingLastBoosterEntity)
        }
        // The expected layout has the key column at primary-key position 1 and profilePath as
        // nullable, the same as in the CREATE statement.
        val _columnsBoosterRankingEntryEntity = HashMap<String, TableInfo.Column>(5)
        _columnsBoosterRankingEntryEntity.put("boosterRankingEntryEntryId", TableInfo.Column("boosterRankingEntryEntryId", "INTEGER", true, 1, null, 1))
        // profilePath is the only nullable column in this table.
        _columnsBoosterRankingEntryEntity.put("profilePath", TableInfo.Column("profilePath", "TEXT", false, 0, null, 1))
        _columnsBoosterRankingEntryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBoosterRankingEntryEntity.put("totalBooster", TableInfo.Column("totalBooster", "INTEGER", true, 0, null, 1))
        _columnsBoosterRankingEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysBoosterRankingEntryEntity = HashSet<TableInfo.ForeignKey>(1)
        // This must match the FOREIGN KEY clause in createAllTables exactly: ON DELETE CASCADE, ON UPDATE NO
        // ACTION, referencing Entry.entryId.
        _foreignKeysBoosterRankingEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION", listOf("boosterRankingEntryEntryId"),
            listOf("entryId")))
        val _indicesBoosterRankingEntryEntity = HashSet<TableInfo.Index>(0)
        val _infoBoosterRankingEntryEntity: TableInfo = TableInfo("BoosterRankingEntryEntity", _columnsBoosterRankingEntryEntity,
            _foreignKeysBoosterRankingEntryEntity, _indicesBoosterRankingEntryEntity)
        val _existingBoosterRankingEntryEntity: TableInfo = TableInfo.read(connection, "BoosterRankingEntryEntity")
        if (!_infoBoosterRankingEntryEntity.equals(_existingBoosterRankingEntryEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              "BoosterRankingEntryEntity(co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity).\n Expected:\n" + _infoBoosterRankingEntryEntity +
              "\n Found:\n" + _existingBoosterRankingEntryEntity)
        }
        // The view is compared by its SQL text, so any change to the CREATE VIEW string in createAllTables must
        // be copied here verbatim.
        val _viewBoosterRankingEntryView: ViewInfo = ViewInfo("BoosterRankingEntryView",
            "CREATE VIEW `BoosterRankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN BoosterRankingEntryEntity ON Entry.entryId = BoosterRankingEntryEntity.boosterRankingEntryEntryId")
        // Reads the stored CREATE text of the view. A missing view reads back without SQL, so it
        // cannot equal the expected ViewInfo.
        val _existingBoosterRankingEntryView: ViewInfo = ViewInfo.read(connection, "BoosterRankingEntryView")
        if (!_viewBoosterRankingEntryView.equals(_existingBoosterRankingEntryView)) {
          return RoomOpenDelegate.ValidationResult(false,
              "BoosterRankingEntryView(co.dalleno.booster.data.source.local.model.BoosterRankingEntryView).\n Expected:\n" + _viewBoosterRankingEntryView +
              "\n Found:\n" + _existingBoosterRankingEntryView)
        }
        // Reached only when all five tables and the view match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      // No work is needed after a migration, beyond the validation Room runs.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * Tells Room which tables to watch for observable queries.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no FTS table has shadow tables to track.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(1)
    val _innerSet0 = HashSet<String>(2)
    _innerSet0.add("Entry")
    _innerSet0.add("BoosterRankingEntryEntity")
    // The view name is stored in lower case. A query on BoosterRankingEntryView is then
    // invalidated by changes to Entry or BoosterRankingEntryEntity, the two tables its join reads.
    _viewTables.put("boosterrankingentryview", _innerSet0)
    // These five table names are tracked. room_master_table and the view are not listed, because
    // the view is covered by the map above.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreListEntity", "Entry", "BoosterProductEntity", "LastBoosterEntity", "BoosterRankingEntryEntity")
  }

  public override fun clearAllTables() {
    // true: the tables have foreign keys, so the checks are deferred until the deletes commit and
    // the tables can be emptied in any order without a failure between Entry and
    // BoosterRankingEntryEntity.
    super.performClear(true, "MoreListEntity", "Entry", "BoosterProductEntity", "LastBoosterEntity", "BoosterRankingEntryEntity")
  }


  /**
   * Maps each DAO interface to the type converters it needs. Every list is empty, so no DAO
   * requires a converter to be supplied to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = HashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(MoreListDao::class, emptyList())
    _typeConvertersMap.put(EntryListDao::class, emptyList())
    _typeConvertersMap.put(ProductListUpdater::class, emptyList())
    _typeConvertersMap.put(LastBoosterDao::class, emptyList())
    _typeConvertersMap.put(RankingEntryDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The empty set means the builder does not need any AutoMigrationSpec instance for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are defined, so the autoMigrationSpecs argument is not used.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = emptyList()
    return _autoMigrations
  }

  /**
   * Uses double-checked locking. The unlocked read serves every call after the first, and the
   * second null check inside the lock stops two racing threads from building two instances.
   * Example: two threads both see null, the first takes the lock and constructs EntryListDaoImpl,
   * and the second then finds the field set and returns the same object. All five accessors lock
   * on the same database object.
   */
  public override fun moreListDao(): EntryListDao {
    if (_moreListDao != null) {
      return _moreListDao!!
    } else {
      synchronized(this) {
        if(_moreListDao == null) {
          _moreListDao = EntryListDaoImpl(this)
        }
        return _moreListDao!!
      }
    }
  }

  /**
   * Follows the moreListDao pattern and caches a MoreListDaoImpl in _entryDao. It shares the
   * database lock, so it can briefly wait on another accessor's first call.
   */
  public override fun entryDao(): MoreListDao {
    if (_entryDao != null) {
      return _entryDao!!
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = MoreListDaoImpl(this)
        }
        return _entryDao!!
      }
    }
  }

  /**
   * Follows the same pattern and caches a BoosterProductDaoImpl, returned as ProductListUpdater.
   */
  public override fun boosterProductDao(): ProductListUpdater {
    if (_boosterProductDao != null) {
      return _boosterProductDao!!
    } else {
      synchronized(this) {
        if(_boosterProductDao == null) {
          _boosterProductDao = BoosterProductDaoImpl(this)
        }
        return _boosterProductDao!!
      }
    }
  }

  /**
   * Follows the same pattern and caches a RankingEntryDaoImpl in _boosterRankingDao.
   */
  public override fun boosterRankingDao(): RankingEntryDao {
    if (_boosterRankingDao != null) {
      return _boosterRankingDao!!
    } else {
      synchronized(this) {
        if(_boosterRankingDao == null) {
          _boosterRankingDao = RankingEntryDaoImpl(this)
        }
        return _boosterRankingDao!!
      }
    }
  }

  /**
   * Follows the same pattern and caches the LastBoosterDaoImpl in _lastBoosterDao.
   */
  public override fun lastBoosterDao(): LastBoosterDao {
    if (_lastBoosterDao != null) {
      return _lastBoosterDao!!
    } else {
      synchronized(this) {
        if(_lastBoosterDao == null) {
          _lastBoosterDao = LastBoosterDaoImpl(this)
        }
        return _lastBoosterDao!!
      }
    }
  }
}
