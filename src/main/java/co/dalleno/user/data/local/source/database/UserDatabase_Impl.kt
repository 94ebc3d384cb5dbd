/*
 * Implements the user database on top of Room's open helper. createOpenHelper gives SQLite a
 * callback that creates, validates, drops and opens the single MyUserEntity table at schema
 * version 1. On open, the callback stores the connection, starts the invalidation tracker (which
 * watches only that table) and then notifies registered callbacks. Schema validation compares an
 * expected column layout with what the file holds and reports both on a mismatch. The DAO is built
 * lazily from this instance, and clearAllTables empties the table inside a transaction before
 * compacting the file.
 */
package co.dalleno.user.data.local.source.database

import userdata.UserDao
import userdata.UserEntityWriter

import androidx.annotation.NonNull
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ClassName", "DEPRECATION", "REMOVAL", "DEPRECATION_ERROR")
public class UserDatabase_Impl : UserDatabase() {
  /**
   * Built on the first userDao() call and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still produce one UserDao bound to this database.
   */
  private val _userDao: Lazy<UserEntityWriter> = lazy {
    UserDao(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate reports schema version 1. The hash passed after it is the same value written
    // into room_master_table on creation, and RoomOpenHelper compares it with the stored one.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns and NOT NULL flags must match onValidateSchema. userId is the sole primary key,
        // and tag, profileUrl, birthYear and apiLevel are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyUserEntity` (`userId` TEXT NOT NULL, `tag` TEXT, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `profileUrl` TEXT, `isActivated` INTEGER NOT NULL, `birthYear` INTEGER, `gender` TEXT NOT NULL, `isSmsAuthorized` INTEGER NOT NULL, `apiLevel` INTEGER, PRIMARY KEY(`userId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
        // overwrites the stored hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c5894b2250ba1ddd50ef54da0a1802f')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MyUserEntity`")
        // mCallbacks is null when no callbacks were supplied, and then the loop is skipped.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is assigned before tracker setup and the callbacks' onOpen, so anything
        // reached through the database during those steps sees it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position and default.
        // For example, userId is TEXT, NOT NULL and at key position 1, while tag is nullable at
        // position 0, meaning it is outside the key.
        val _columnsMyUserEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsMyUserEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("isActivated", TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("birthYear", TableInfo.Column("birthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("isSmsAuthorized", TableInfo.Column("isSmsAuthorized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyUserEntity.put("apiLevel", TableInfo.Column("apiLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so a table that has any would fail the
        // comparison below.
        val _foreignKeysMyUserEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMyUserEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMyUserEntity: TableInfo = TableInfo("MyUserEntity", _columnsMyUserEntity, _foreignKeysMyUserEntity, _indicesMyUserEntity)
        val _existingMyUserEntity: TableInfo = TableInfo.read(db, "MyUserEntity")
        // A mismatch returns false with the expected and found layouts in the message rather than
        // throwing here.
        if (!_infoMyUserEntity.equals(_existingMyUserEntity)) {
          return RoomOpenHelper.ValidationResult(false, "MyUserEntity(co.dalleno.user.data.local.source.model.MyUserEntity).\n Expected:\n" + _infoMyUserEntity + "\n Found:\n" + _existingMyUserEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "7c5894b2250ba1ddd50ef54da0a1802f", "40cfb3054b69929aa251c3e9b93ef1d1")
    // The factory must be present in the configuration, or the !! throws before any database is
    // opened.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow tables or views, so only writes to MyUserEntity notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyUserEntity")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the delete back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `MyUserEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpoint the WAL, then vacuum only when no transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so an outer transaction still open on this
      // connection causes compaction to be skipped rather than raise an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO is listed with an empty list, so it requires no type converters.
    _typeConvertersMap.put(UserEntityWriter::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return Arrays.asList<Migration>()
  }

  public override fun userDao(): UserEntityWriter = _userDao.value
}
