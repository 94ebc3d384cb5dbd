package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("DEPRECATION_ERROR") // Room 2.8 keeps mCallbacks/mDatabase only as always-null fields
internal class EventDatabaseImpl_Impl : EventDatabaseImpl() {
    private val _eventDaoImpl: Lazy<EventDao> = lazy {
        EventDao_EventDatabaseImpl_Impl(this)
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(2) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `events`")
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsEvents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsEvents.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, 1))
                _columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsEvents.put("values", TableInfo.Column("values", "TEXT", true, 0, null, 1))
                _columnsEvents.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("fetched_at", TableInfo.Column("fetched_at", "INTEGER", true, 0, null, 1))
                val _foreignKeysEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents,
                        _indicesEvents)
                val _existingEvents: TableInfo = TableInfo.read(db, "events")
                if (!_infoEvents.equals(_existingEvents)) {
                    return RoomOpenHelper.ValidationResult(false, ("events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                            + " Expected:\n" + _infoEvents + "\n" + " Found:\n" + _existingEvents))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events")
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // checkpoints the WAL and tells whether a transaction is still open
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(EventDao::class.java, EventDao_EventDatabaseImpl_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    public override fun eventDao(): EventDao {
        return _eventDaoImpl.value
    }
}
