package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
internal class EventDatabaseImpl_Impl : EventDatabaseImpl() {
    private val _eventDaoImpl: Lazy<EventDao> = lazy {
        EventDao_EventDatabaseImpl_Impl(this)
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): f4.c_2 {
        val _openCallback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(2) {
            public override fun createAllTables(db: g4.c_2) {
                db.m("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')")
            }

            public override fun dropAllTables(db: g4.c_2) {
                db.m("DROP TABLE IF EXISTS `events`")
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: g4.c_2) {
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: g4.c_2) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0.. _size - 1) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: g4.c_2) {
                d4.b_2.a(db)
            }

            public override fun onValidateSchema(db: g4.c_2): RoomOpenHelper.ValidationResult {
                val _columnsEvents: HashMap<String, d4.d_2.a_2> = HashMap<String, d4.d_2.a_2>(6)
                _columnsEvents.put("id", d4.d_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsEvents.put("user_id", d4.d_2.a_2(0, 1, "user_id", "TEXT", null, false))
                _columnsEvents.put("name", d4.d_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsEvents.put("values", d4.d_2.a_2(0, 1, "values", "TEXT", null, true))
                _columnsEvents.put("created_at", d4.d_2.a_2(0, 1, "created_at", "INTEGER", null, true))
                _columnsEvents.put("fetched_at", d4.d_2.a_2(0, 1, "fetched_at", "INTEGER", null, true))
                val _foreignKeysEvents: HashSet<Nothing> = HashSet<Nothing>(0)
                val _indicesEvents: HashSet<Nothing> = HashSet<Nothing>(0)
                val _infoEvents: d4.d_2 = d4.d_2("events", _columnsEvents, _foreignKeysEvents,
                        _indicesEvents)
                val _existingEvents: d4.d_2 = d4.d_2.a(db, "events")
                if (!_infoEvents.equals(_existingEvents)) {
                    return RoomOpenHelper.ValidationResult(false, ("events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                            + " Expected:\n" + _infoEvents + "\n" + " Found:\n" + _existingEvents))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714")
        val _sqliteConfig: f4.c_2.b_2 = f4.c_2.b_2(config.context, config.name, _openCallback, false, false)
        val _helper: f4.c_2 = config.sqliteOpenHelperFactory.b(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events")
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: f4.b_2 = super.getOpenHelper().getWritableDatabase()
        try {
            super.beginTransaction()
            _db.m("DELETE FROM `events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // checkpoints the WAL and tells whether a transaction is still open
            if (!B4.E_2.e(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.m("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(EventDao::class.java, EventDao_EventDatabaseImpl_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out B4.b_2>> {
        val _autoMigrationSpecsSet: HashSet<Class<out B4.b_2>> = HashSet<Class<out B4.b_2>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out B4.b_2>, B4.b_2>):
            List<a4.a_2> {
        val _autoMigrations: MutableList<a4.a_2> = ArrayList<a4.a_2>()
        return _autoMigrations
    }

    public override fun eventDao(): EventDao {
        return _eventDaoImpl.value
    }
}
