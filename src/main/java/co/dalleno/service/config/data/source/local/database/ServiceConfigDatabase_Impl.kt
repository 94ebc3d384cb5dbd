package co.dalleno.service.config.data.source.local.database

import androidx.annotation.NonNull
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import dao.ServiceConfigDao
import java.util.Arrays
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ServiceConfigDatabase_Impl : ServiceConfigDatabase() {

  public override fun createOpenHelper(config: DatabaseConfiguration): f4.c_2 {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: g4.c_2) {
        // The key column is the primary key, so each key holds at most one value row.
        db.m("CREATE TABLE IF NOT EXISTS `ServiceConfigEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored identity hash must match the hash passed to RoomOpenHelper below, or the open
        // is treated as a schema mismatch.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29d1c78de7bb8b3c67572aa602e9b779')")
      }

      public override fun dropAllTables(db: g4.c_2) {
        db.m("DROP TABLE IF EXISTS `ServiceConfigEntity`")
        // Callbacks run after the drop, so a destructive-migration hook sees the table already
        // gone.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: g4.c_2) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: g4.c_2) {
        // The database must be stored before the invalidation tracker is set up, since the tracker
        // works on this connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: g4.c_2) {
        d4.b_2.a(db)
      }

      public override fun onValidateSchema(db: g4.c_2): RoomOpenHelper.ValidationResult {
        val _columnsServiceConfigEntity: HashMap<String, d4.d_2.a_2> = HashMap<String, d4.d_2.a_2>(2)
        // Primary-key position 1 marks key as the only key column; value uses 0 as a plain column.
        _columnsServiceConfigEntity.put("key", d4.d_2.a_2(1, 1, "key", "TEXT", null, true))
        _columnsServiceConfigEntity.put("value", d4.d_2.a_2(0, 1, "value", "TEXT", null, true))
        val _infoServiceConfigEntity: d4.d_2 = d4.d_2("ServiceConfigEntity",
            _columnsServiceConfigEntity, HashSet(0), HashSet(0))
        val _existingServiceConfigEntity: d4.d_2 = d4.d_2.a(db, "ServiceConfigEntity")
        // Any difference in columns, types, nullability or keys from the live table fails
        // validation and reports both schemas.
        if (_infoServiceConfigEntity != _existingServiceConfigEntity) {
          return RoomOpenHelper.ValidationResult(false, ("ServiceConfigEntity(co.dalleno.service.config.data.source.local.model.ServiceConfigEntity).\n"
              + " Expected:\n" + _infoServiceConfigEntity + "\n" + " Found:\n" + _existingServiceConfigEntity))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "29d1c78de7bb8b3c67572aa602e9b779", "b4410446a592cec9ed1279445690f97f")
    val _sqliteConfig: f4.c_2.b_2 = f4.c_2.b_2(config.context, config.name, _openCallback, false, false)
    val _helper: f4.c_2 = config.sqliteOpenHelperFactory.b(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ServiceConfigEntity")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    // Writes go through the writable database, so this opens the file if it is not yet open.
    val _db: f4.b_2 = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.m("DELETE FROM `ServiceConfigEntity`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction must end before the checkpoint, since VACUUM cannot run inside an open
      // transaction.
      super.endTransaction()
      // Runs the WAL checkpoint and reports whether a transaction is still open
      if (!B4.E_2.e(_db, "PRAGMA wal_checkpoint(FULL)")) {
        // VACUUM runs only when no transaction is still open, reclaiming the space freed by the
        // delete.
        _db.m("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out B4.b_2>, B4.b_2>):
      List<a4.a_2> {
    val _autoMigrations: List<a4.a_2> = Arrays.asList()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters since both columns are plain strings.
    _typeConvertersMap.put(ServiceConfigDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out B4.b_2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out B4.b_2>> = HashSet<Class<out
        B4.b_2>>()
    return _autoMigrationSpecsSet
  }
}
