package live.grip.data.core.db

import B4.E_2

import androidx.annotation.NonNull

import androidx.room.DatabaseConfiguration

import androidx.room.InvalidationTracker

import androidx.room.RoomOpenHelper

import product.GripLiveProductDao

import product.GripLiveProductDaoImpl

import streaming.dao.GripLiveStreamingDao

import streaming.dao.GripLiveStreamingDaoImpl

import pC.GripLiveUserDao

import pC.GripLiveUserDaoImpl

import java.util.Arrays

import java.util.Collections

import java.util.HashMap

import java.util.HashSet

@Suppress("ktlint:standard:class-naming")
class GripLiveInMemoryDatabase_Impl : GripLiveInMemoryDatabase() {
    /**
     * Each DAO is created on first request and then reused, so every call returns the same
     * instance for this database.
     */
    private val _userDao = lazy { GripLiveUserDaoImpl(this) }
    private val _productDao = lazy { GripLiveProductDaoImpl(this) }
    private val _streamingDao = lazy { GripLiveStreamingDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): f4.c_2 {
        val openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                // Uses IF NOT EXISTS so running it against a database that already holds these
                // tables does not fail.
                override fun createAllTables(db: g4.c_2) {
                    db.m("CREATE TABLE IF NOT EXISTS `GripLiveUserEntity` (`userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userTag` TEXT, `profileUrl` TEXT, PRIMARY KEY(`userId`))")
                    db.m("CREATE TABLE IF NOT EXISTS `GripLiveStreamingEntity` (`streamingId` TEXT NOT NULL, `streamingType` TEXT NOT NULL, `security` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `streamName` TEXT NOT NULL, `title` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `viewerCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `wifiBitrate` INTEGER NOT NULL, `cellularBitrate` INTEGER NOT NULL, `tags` TEXT NOT NULL, `region` TEXT, `productCount` INTEGER NOT NULL, `publishedAt` TEXT NOT NULL, `pingHost` TEXT NOT NULL, `pingCount` INTEGER NOT NULL, `pingLatencyLimitMs` INTEGER NOT NULL, `testRtmpUrl` TEXT NOT NULL, PRIMARY KEY(`streamingId`))")
                    db.m("CREATE TABLE IF NOT EXISTS `GripLiveProductEntity` (`productId` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, PRIMARY KEY(`productId`))")
                    db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The identity hash written here must match the first hash passed to
                    // RoomOpenHelper below, or Room treats the stored schema as changed when the
                    // database is next opened.
                    db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '052c261c3572036256e7a1143eeeb7cf')")
                }

                // Called for destructive migration; tables are dropped first and only then are
                // registered callbacks notified, so callbacks see the database already emptied of
                // these tables.
                override fun dropAllTables(db: g4.c_2) {
                    db.m("DROP TABLE IF EXISTS `GripLiveUserEntity`")
                    db.m("DROP TABLE IF EXISTS `GripLiveStreamingEntity`")
                    db.m("DROP TABLE IF EXISTS `GripLiveProductEntity`")
                    if (mCallbacks != null) {
                        for (i in mCallbacks!!.indices) {
                            mCallbacks!![i].onDestructiveMigration(db)
                        }
                    }
                }

                override fun onCreate(db: g4.c_2) {
                    if (mCallbacks != null) {
                        for (i in mCallbacks!!.indices) {
                            mCallbacks!![i].onCreate(db)
                        }
                    }
                }

                // The database reference is stored and the invalidation tracker set up before user
                // callbacks run, so callbacks that query through Room see change tracking already
                // active.
                override fun onOpen(db: g4.c_2) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (i in mCallbacks!!.indices) {
                            mCallbacks!![i].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: g4.c_2) {
                    d4.b_2.a(db)
                }

                // Builds the expected shape of each table and compares it with what is actually on
                // disk; the first mismatching table stops validation and its expected and found
                // descriptions are returned as the failure message.
                override fun onValidateSchema(db: g4.c_2): RoomOpenHelper.ValidationResult {
                    val columnsGripLiveUserEntity =
                        HashMap<String, d4.d_2.a_2>(4)
                    // The first argument marks the primary-key position: 1 for the key column, 0
                    // for every other column; the final flag is the NOT NULL setting and must
                    // match the CREATE TABLE statement above.
                    columnsGripLiveUserEntity.put(
                        "userId",
                        d4.d_2.a_2(
                            1,
                            1,
                            "userId",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveUserEntity.put(
                        "userName",
                        d4.d_2.a_2(
                            0,
                            1,
                            "userName",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveUserEntity.put(
                        "userTag",
                        d4.d_2.a_2(
                            0,
                            1,
                            "userTag",
                            "TEXT",
                            null,
                            false,
                        ),
                    )
                    columnsGripLiveUserEntity.put(
                        "profileUrl",
                        d4.d_2.a_2(
                            0,
                            1,
                            "profileUrl",
                            "TEXT",
                            null,
                            false,
                        ),
                    )
                    // This table declares no foreign keys or indices, so both expected sets are
                    // empty and any index found on disk causes a mismatch.
                    val foreignKeysGripLiveUserEntity = HashSet<Nothing>(0)
                    val indicesGripLiveUserEntity = HashSet<Nothing>(0)
                    val infoGripLiveUserEntity =
                        d4.d_2(
                            "GripLiveUserEntity",
                            columnsGripLiveUserEntity,
                            foreignKeysGripLiveUserEntity,
                            indicesGripLiveUserEntity,
                        )
                    val existingGripLiveUserEntity =
                        d4.d_2.a(db, "GripLiveUserEntity")
                    // A column added, renamed or retyped here without the same change in
                    // createAllTables makes this comparison fail for every existing database.
                    if (!infoGripLiveUserEntity.equals(existingGripLiveUserEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "GripLiveUserEntity(live.grip.data.user.model.entity.GripLiveUserEntity).\n" +
                                " Expected:\n" +
                                infoGripLiveUserEntity +
                                "\n" +
                                " Found:\n" +
                                existingGripLiveUserEntity,
                        )
                    }
                    // Capacity 21 matches the number of columns declared for this table; adding a
                    // column means updating the CREATE statement, this map and the version passed
                    // to the delegate together.
                    val columnsGripLiveStreamingEntity =
                        HashMap<String, d4.d_2.a_2>(21)
                    columnsGripLiveStreamingEntity.put(
                        "streamingId",
                        d4.d_2.a_2(
                            1,
                            1,
                            "streamingId",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamingType",
                        d4.d_2.a_2(
                            0,
                            1,
                            "streamingType",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "security",
                        d4.d_2.a_2(
                            0,
                            1,
                            "security",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamUrl",
                        d4.d_2.a_2(
                            0,
                            1,
                            "streamUrl",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamName",
                        d4.d_2.a_2(
                            0,
                            1,
                            "streamName",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "title",
                        d4.d_2.a_2(
                            0,
                            1,
                            "title",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "ownerId",
                        d4.d_2.a_2(
                            0,
                            1,
                            "ownerId",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "coverUrl",
                        d4.d_2.a_2(
                            0,
                            1,
                            "coverUrl",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "notice",
                        d4.d_2.a_2(
                            0,
                            1,
                            "notice",
                            "TEXT",
                            null,
                            false,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "viewerCount",
                        d4.d_2.a_2(
                            0,
                            1,
                            "viewerCount",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "likeCount",
                        d4.d_2.a_2(
                            0,
                            1,
                            "likeCount",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "wifiBitrate",
                        d4.d_2.a_2(
                            0,
                            1,
                            "wifiBitrate",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "cellularBitrate",
                        d4.d_2.a_2(
                            0,
                            1,
                            "cellularBitrate",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "tags",
                        d4.d_2.a_2(
                            0,
                            1,
                            "tags",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "region",
                        d4.d_2.a_2(
                            0,
                            1,
                            "region",
                            "TEXT",
                            null,
                            false,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "productCount",
                        d4.d_2.a_2(
                            0,
                            1,
                            "productCount",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "publishedAt",
                        d4.d_2.a_2(
                            0,
                            1,
                            "publishedAt",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingHost",
                        d4.d_2.a_2(
                            0,
                            1,
                            "pingHost",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingCount",
                        d4.d_2.a_2(
                            0,
                            1,
                            "pingCount",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingLatencyLimitMs",
                        d4.d_2.a_2(
                            0,
                            1,
                            "pingLatencyLimitMs",
                            "INTEGER",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "testRtmpUrl",
                        d4.d_2.a_2(
                            0,
                            1,
                            "testRtmpUrl",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    val foreignKeysGripLiveStreamingEntity = HashSet<Nothing>(0)
                    val indicesGripLiveStreamingEntity = HashSet<Nothing>(0)
                    val infoGripLiveStreamingEntity =
                        d4.d_2(
                            "GripLiveStreamingEntity",
                            columnsGripLiveStreamingEntity,
                            foreignKeysGripLiveStreamingEntity,
                            indicesGripLiveStreamingEntity,
                        )
                    val existingGripLiveStreamingEntity =
                        d4.d_2.a(db, "GripLiveStreamingEntity")
                    if (!infoGripLiveStreamingEntity.equals(existingGripLiveStreamingEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "GripLiveStreamingEntity(live.grip.data.streamer.model.entity.GripLiveStreamingEntity).\n" +
                                " Expected:\n" +
                                infoGripLiveStreamingEntity +
                                "\n" +
                                " Found:\n" +
                                existingGripLiveStreamingEntity,
                        )
                    }
                    val columnsGripLiveProductEntity =
                        HashMap<String, d4.d_2.a_2>(2)
                    columnsGripLiveProductEntity.put(
                        "productId",
                        d4.d_2.a_2(
                            1,
                            1,
                            "productId",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    columnsGripLiveProductEntity.put(
                        "productImageUrl",
                        d4.d_2.a_2(
                            0,
                            1,
                            "productImageUrl",
                            "TEXT",
                            null,
                            true,
                        ),
                    )
                    val foreignKeysGripLiveProductEntity = HashSet<Nothing>(0)
                    val indicesGripLiveProductEntity = HashSet<Nothing>(0)
                    val infoGripLiveProductEntity =
                        d4.d_2(
                            "GripLiveProductEntity",
                            columnsGripLiveProductEntity,
                            foreignKeysGripLiveProductEntity,
                            indicesGripLiveProductEntity,
                        )
                    val existingGripLiveProductEntity =
                        d4.d_2.a(db, "GripLiveProductEntity")
                    if (!infoGripLiveProductEntity.equals(existingGripLiveProductEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "GripLiveProductEntity(live.grip.data.product.model.entity.GripLiveProductEntity).\n" +
                                " Expected:\n" +
                                infoGripLiveProductEntity +
                                "\n" +
                                " Found:\n" +
                                existingGripLiveProductEntity,
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "052c261c3572036256e7a1143eeeb7cf",
            "451a063c24c0bd823f5b4616abbc6762",
        )
        val builder =
            f4.c_2.b_2(
                config.context,
                config.name,
                openCallback,
                false,
                false,
            )
        return config.sqliteOpenHelperFactory.b(builder)
    }

    /**
     * Lists every table so that writes to any of them notify observers; there are no views or
     * shadow tables, hence the two empty maps.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "GripLiveUserEntity",
            "GripLiveStreamingEntity",
            "GripLiveProductEntity",
        )

    override fun clearAllTables() {
        // Emptying every table is blocking disk work, so calling this from the main thread is
        // rejected before anything is deleted.
        super.assertNotMainThread()
        val _db = super.getOpenHelper().getWritableDatabase()
        // The three deletes run in one transaction, so either all tables are emptied or, on
        // failure, none are.
        try {
            super.beginTransaction()
            _db.m("DELETE FROM `GripLiveUserEntity`")
            _db.m("DELETE FROM `GripLiveStreamingEntity`")
            _db.m("DELETE FROM `GripLiveProductEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpoints the write-ahead log after the deletes; only when that call returns false
            // is VACUUM run, which cannot happen inside a transaction, hence it sits after
            // endTransaction.
            if (!E_2.e(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.m("VACUUM")
            }
        }
    }

    /**
     * There are no automatic migrations, so the list is always empty.
     */
    override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out B4.b_2>, B4.b_2>): MutableList<a4.a_2> = Arrays.asList<a4.a_2>()

    /**
     * Each DAO is registered with an empty list, meaning none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, MutableList<Class<*>>>()
        typeConvertersMap.put(GripLiveUserDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GripLiveStreamingDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GripLiveProductDao::class.java, Collections.emptyList())
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out B4.b_2>> = HashSet()

    override fun getUserDao(): GripLiveUserDao = _userDao.value

    override fun getProductDao(): GripLiveProductDao = _productDao.value

    override fun getStreamingDao(): GripLiveStreamingDao = _streamingDao.value
}
