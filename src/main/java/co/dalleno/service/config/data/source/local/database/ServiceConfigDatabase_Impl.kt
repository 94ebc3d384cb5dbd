/*
 * Implements ServiceConfigDatabase's create, open, validate and clear behavior on Room's helper
 * classes. createOpenHelper wraps a delegate in RoomOpenHelper. On a fresh file the delegate
 * creates the one table plus room_master_table and writes the identity hash. On each open it
 * starts the invalidation tracker, then calls the configured callbacks, and it checks the on-disk
 * schema against the expected shape. createInvalidationTracker lets observers see writes to that
 * table, and clearAllTables empties it off the main thread.
 */
package co.dalleno.service.config.data.source.local.database

import androidx.annotation.NonNull
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ServiceConfigDao
import java.util.Arrays
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ServiceConfigDatabase_Impl : ServiceConfigDatabase() {

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 matches the @Database declaration. The first string after the delegate is the same
    // identity hash that createAllTables writes into room_master_table, and Room compares the two
    // on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // key is the primary key, so a second row with an existing key conflicts instead of being
        // added; neither column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceConfigEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at a single row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29d1c78de7bb8b3c67572aa602e9b779')")
      }

      // Only the entity table is dropped; the callbacks are told afterwards so they can react to
      // the lost data.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ServiceConfigEntity`")
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The invalidation tracker is set up before any callback runs; Room's connection manager
        // keeps the open database itself.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Clears FTS sync triggers before migrations run; this schema declares no FTS tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected table and compares it with what TableInfo.read finds. It expects key
      // as non-null TEXT at primary-key position 1, value as non-null TEXT outside the key, and no
      // foreign keys or indices. Any difference fails with both descriptions in the message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsServiceConfigEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsServiceConfigEntity.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsServiceConfigEntity.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _infoServiceConfigEntity: TableInfo = TableInfo("ServiceConfigEntity",
            _columnsServiceConfigEntity, HashSet(0), HashSet(0))
        val _existingServiceConfigEntity: TableInfo = TableInfo.read(db, "ServiceConfigEntity")
        if (_infoServiceConfigEntity != _existingServiceConfigEntity) {
          return RoomOpenHelper.ValidationResult(false, ("ServiceConfigEntity(co.dalleno.service.config.data.source.local.model.ServiceConfigEntity).\n"
              + " Expected:\n" + _infoServiceConfigEntity + "\n" + " Found:\n" + _existingServiceConfigEntity))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "29d1c78de7bb8b3c67572aa602e9b779", "b4410446a592cec9ed1279445690f97f")
    // The factory is required: the !! throws if the configuration carries none.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Only ServiceConfigEntity is tracked; there are no FTS shadow tables or views to map.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ServiceConfigEntity")
  }

  /**
   * Throws when called on the main thread. The delete runs in a transaction that is always ended
   * in finally, even if the delete fails. VACUUM is skipped while a transaction is still open,
   * because SQLite rejects it inside one.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ServiceConfigEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs the WAL checkpoint, then checks whether a transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No auto-migrations exist at version 1, so the spec map goes unused.
   */
  public override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ServiceConfigDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }
}
