/*
 * Concrete Room database for the single SplashEntity table. It creates, validates and clears that
 * table, and it lazily builds one shared DAO. Room calls createOpenHelper when the database is
 * built. The helper's delegate creates the tables on a fresh open, compares the live schema with
 * the expected columns, drops tables on a destructive migration and forwards lifecycle events to
 * the configured callbacks. The schema version is 1, and no migrations, auto-migration specs or
 * type converters are declared.
 */
package co.dalleno.splash.data.source.local.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import splash.data.local.SplashDao
import splash.data.local.SplashDaoImpl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION", "REMOVAL", "DEPRECATION_ERROR")
class SplashDatabase_Impl : SplashDatabase() {
    /**
     * This is volatile so that a DAO assigned under the lock on one thread is seen by the unlocked
     * null check on another thread.
     */
    @Volatile
    var _splashDao: SplashDaoImpl? = null
    /**
     * Uses double-checked locking: once the DAO is set, the fast path skips the lock. The second
     * check inside the lock stops two threads that both passed the first check from each building
     * a DAO, so every caller gets the same instance.
     */
    override fun splashDao(): SplashDao {
        if (_splashDao != null) {
            return _splashDao!!
        } else {
            synchronized(this) {
                if (_splashDao == null) {
                    _splashDao = SplashDaoImpl(this)
                }
                return _splashDao!!
            }
        }
    }

    /**
     * Deletes every row inside a transaction. Afterwards it forces a full WAL checkpoint and runs
     * VACUUM only when no outer transaction is still open, because VACUUM cannot run inside one.
     * The assert throws if this is called on the main thread.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `SplashEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Only SplashEntity is tracked, with no shadow tables or views, so observers are notified of
     * writes to that one table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this, HashMap(0),
            HashMap(0), "SplashEntity"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1 is passed to the delegate. The first hash after the delegate must equal
        // the one that createAllTables writes into room_master_table.
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // The Boolean and both timestamps are stored as INTEGER. Because sequence is
                    // the primary key, a second row with the same sequence conflicts.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SplashEntity` (`sequence` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `isSlideAnimationRequired` INTEGER NOT NULL, `activatedTimestamp` INTEGER NOT NULL, `deactivatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`sequence`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // Room compares this stored identity hash with the expected hash each time the
                    // database is opened, to detect a schema change.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d616668bdc86c45d665c80dda18c3d1')")
                }

                // Used for destructive migration: the table is dropped and then each callback is
                // told, in list order. A null callbacks list means there are none to notify.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `SplashEntity`")
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onDestructiveMigration(db)
                        }
                    }
                }

                // Runs only when the database file is first created, after createAllTables, and
                // passes the event to each callback in order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onCreate(db)
                        }
                    }
                }

                // The invalidation tracker is initialised before user callbacks run, so that any
                // queries made in onOpen work; the connection manager keeps the open database itself.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    internalInitInvalidationTracker(db)
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Builds the expected TableInfo from five columns and compares it with what is
                // read from the open database. Any difference in name, type, nullability or
                // primary-key position returns a failed result whose message includes both
                // descriptions.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsSplashEntity: HashMap<String, TableInfo.Column> = HashMap(5)
                    // The arguments are name, SQL type, not-null flag, primary-key position,
                    // default value and origin flag. Only sequence has position 1; every other
                    // column has 0.
                    _columnsSplashEntity.put(
                        "sequence", TableInfo.Column(
                            "sequence",
                            "INTEGER", true, 1, null, 1))
                    _columnsSplashEntity.put(
                        "imageUrl", TableInfo.Column(
                            "imageUrl",
                            "TEXT", true, 0, null, 1))
                    _columnsSplashEntity.put(
                        "isSlideAnimationRequired",
                        TableInfo.Column(
                            "isSlideAnimationRequired",
                            "INTEGER", true, 0, null, 1))
                    _columnsSplashEntity.put(
                        "activatedTimestamp",
                        TableInfo.Column(
                            "activatedTimestamp",
                            "INTEGER", true, 0, null, 1))
                    _columnsSplashEntity.put(
                        "deactivatedTimestamp",
                        TableInfo.Column(
                            "deactivatedTimestamp",
                            "INTEGER", true, 0, null, 1))
                    // Both expected sets are empty, so the comparison expects the live table to
                    // have no foreign keys or indices.
                    val _foreignKeysSplashEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesSplashEntity: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoSplashEntity = TableInfo(
                        "SplashEntity",
                        _columnsSplashEntity, _foreignKeysSplashEntity, _indicesSplashEntity)
                    val _existingSplashEntity = TableInfo.read(db, "SplashEntity")
                    if (!_infoSplashEntity.equals(_existingSplashEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "SplashEntity(co.dalleno.splash.data.source.local.model.SplashEntity).\n"
                                    + " Expected:\n" + _infoSplashEntity + "\n"
                                    + " Found:\n" + _existingSplashEntity)
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "8d616668bdc86c45d665c80dda18c3d1",
            "aa6b6ecd153263669875c584b74ccde2")
        // A null config.name gives an in-memory database. The two false flags turn off the
        // no-backup directory and data loss on corruption recovery.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false,
            false)
        // The `!!` throws NullPointerException if the configuration carries no open-helper
        // factory.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * No auto-migrations exist, so the spec map is ignored and an empty list is returned.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Registers SplashDao with an empty converter list, meaning the DAO requires no type
     * converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(SplashDao::class.java,
            Collections.emptyList())
        return _typeConvertersMap
    }
}
