/*
 * Supplies the concrete Room database for three tables, GripLiveUserEntity,
 * GripLiveStreamingEntity and GripLiveProductEntity, and builds one DAO per table on first use.
 * Room calls createOpenHelper, whose RoomOpenHelper delegate creates the tables on a fresh
 * database, drops them in a destructive migration, checks every column when asked to validate, and
 * forwards create, open and destructive-migration events to the configured callbacks. The same
 * three table names appear in createAllTables, dropAllTables, onValidateSchema, the invalidation
 * tracker and clearAllTables. A schema change therefore has to be made in all five places and in
 * the identity hash together.
 */
package live.grip.data.core.db

import androidx.room.RoomDatabase

import androidx.room.migration.AutoMigrationSpec

import androidx.room.migration.Migration

import androidx.room.util.TableInfo

import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.annotation.NonNull

import androidx.room.DatabaseConfiguration

import androidx.room.InvalidationTracker

import androidx.room.RoomOpenHelper

import app.product.db.ProductDao as GripLiveProductDao

import app.product.db.ProductDaoImpl as GripLiveProductDaoImpl

import streaming.dao.GripLiveStreamingDao

import streaming.dao.GripLiveStreamingDaoImpl

import liveuser.LiveUserDao as GripLiveUserDao

import liveuser.LiveUserDaoImpl as GripLiveUserDaoImpl

import java.util.Arrays

import java.util.Collections

import java.util.HashMap

import java.util.HashSet

@Suppress("ktlint:standard:class-naming")
class GripLiveInMemoryDatabase_Impl : GripLiveInMemoryDatabase() {
    /**
     * Each DAO is built the first time its getter runs and then reused for the life of this
     * database object. Kotlin's default lazy is synchronized, so concurrent first calls still
     * produce a single instance.
     */
    private val _userDao = lazy { GripLiveUserDaoImpl(this) }
    private val _productDao = lazy { GripLiveProductDaoImpl(this) }
    private val _streamingDao = lazy { GripLiveStreamingDaoImpl(this) }

    /**
     * Room calls this during initialization; it wraps the schema delegate in a RoomOpenHelper and
     * hands that to the SQLite helper made by the configured factory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // After the delegate, RoomOpenHelper receives two hashes: the identity hash, identical to
        // the one createAllTables writes, and a legacy hash. A stored identity that matches either
        // one is accepted.
        val openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                // Runs on a brand-new database before onCreate, and after dropAllTables during a
                // destructive migration. IF NOT EXISTS keeps a repeat run from failing on tables
                // already present. Each column's type, NOT NULL flag and key must match the
                // TableInfo built in onValidateSchema, or validation fails.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GripLiveUserEntity` (`userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userTag` TEXT, `profileUrl` TEXT, PRIMARY KEY(`userId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GripLiveStreamingEntity` (`streamingId` TEXT NOT NULL, `streamingType` TEXT NOT NULL, `security` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `streamName` TEXT NOT NULL, `title` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `viewerCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `wifiBitrate` INTEGER NOT NULL, `cellularBitrate` INTEGER NOT NULL, `tags` TEXT NOT NULL, `region` TEXT, `productCount` INTEGER NOT NULL, `publishedAt` TEXT NOT NULL, `pingHost` TEXT NOT NULL, `pingCount` INTEGER NOT NULL, `pingLatencyLimitMs` INTEGER NOT NULL, `testRtmpUrl` TEXT NOT NULL, PRIMARY KEY(`streamingId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GripLiveProductEntity` (`productId` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, PRIMARY KEY(`productId`))")
                    // INSERT OR REPLACE stores the identity hash that is also passed to
                    // RoomOpenHelper below. On later opens the stored value is checked against it,
                    // so a schema change without a new hash makes opening throw.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '052c261c3572036256e7a1143eeeb7cf')")
                }

                // RoomOpenHelper uses this when it falls back to a destructive migration. All
                // three tables and their rows are dropped, then each callback's
                // onDestructiveMigration runs in list order, and then createAllTables rebuilds the
                // tables. A table missing from this list would keep its old layout.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `GripLiveUserEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `GripLiveStreamingEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `GripLiveProductEntity`")
                    // callbacks is nullable; when none were registered, nothing is notified.
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onDestructiveMigration(db)
                        }
                    }
                }

                // Only forwards the event, so callbacks see the freshly created empty tables.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onCreate(db)
                        }
                    }
                }

                // The invalidation tracker is set up before user callbacks run, so callbacks that
                // query through Room see change tracking already active (Room's connection manager
                // keeps the open database itself).
                override fun onOpen(db: SupportSQLiteDatabase) {
                    internalInitInvalidationTracker(db)
                    if (config.callbacks != null) {
                        for (i in config.callbacks!!.indices) {
                            config.callbacks!![i].onOpen(db)
                        }
                    }
                }

                // Removes the triggers Room uses to keep full-text-search tables in sync before
                // any migration step runs.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Builds the expected TableInfo for each table in turn, reads the live layout and
                // returns a failed result at the first table that differs. The message therefore
                // names only that table. RoomOpenHelper turns a failed result into an exception,
                // so a migration that leaves any column wrong stops the open.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Keyed by column name, with one entry per column of the matching CREATE TABLE
                    // statement.
                    val columnsGripLiveUserEntity =
                        HashMap<String, TableInfo.Column>(4)
                    // Column arguments in order: name, declared SQL type, not-null flag, position
                    // in the primary key, default value, and a last argument that is 1 for every
                    // column here. userId is NOT NULL and the only key column, hence true and 1;
                    // non-key columns use 0.
                    columnsGripLiveUserEntity.put(
                        "userId",
                        TableInfo.Column(
                            "userId",
                            "TEXT",
                            true,
                            1,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveUserEntity.put(
                        "userName",
                        TableInfo.Column(
                            "userName",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    // userTag and profileUrl are nullable TEXT in createAllTables, so their
                    // not-null flag is false.
                    columnsGripLiveUserEntity.put(
                        "userTag",
                        TableInfo.Column(
                            "userTag",
                            "TEXT",
                            false,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveUserEntity.put(
                        "profileUrl",
                        TableInfo.Column(
                            "profileUrl",
                            "TEXT",
                            false,
                            0,
                            null,
                            1,
                        ),
                    )
                    // Empty sets: the expected table declares no foreign keys and no indices.
                    val foreignKeysGripLiveUserEntity = HashSet<Nothing>(0)
                    val indicesGripLiveUserEntity = HashSet<Nothing>(0)
                    val infoGripLiveUserEntity =
                        TableInfo(
                            "GripLiveUserEntity",
                            columnsGripLiveUserEntity,
                            foreignKeysGripLiveUserEntity,
                            indicesGripLiveUserEntity,
                        )
                    // TableInfo.read queries the open database for the table's actual columns,
                    // foreign keys and indices. A missing table yields no columns and so fails the
                    // comparison.
                    val existingGripLiveUserEntity =
                        TableInfo.read(db, "GripLiveUserEntity")
                    // A column whose nullability, primary-key position or type affinity differs
                    // makes the whole table unequal.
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
                    // GripLiveStreamingEntity has 21 columns, with streamingId as the single key
                    // column. notice and region are the only nullable ones, matching the CREATE
                    // TABLE statement.
                    val columnsGripLiveStreamingEntity =
                        HashMap<String, TableInfo.Column>(21)
                    columnsGripLiveStreamingEntity.put(
                        "streamingId",
                        TableInfo.Column(
                            "streamingId",
                            "TEXT",
                            true,
                            1,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamingType",
                        TableInfo.Column(
                            "streamingType",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "security",
                        TableInfo.Column(
                            "security",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamUrl",
                        TableInfo.Column(
                            "streamUrl",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "streamName",
                        TableInfo.Column(
                            "streamName",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "title",
                        TableInfo.Column(
                            "title",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "ownerId",
                        TableInfo.Column(
                            "ownerId",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "coverUrl",
                        TableInfo.Column(
                            "coverUrl",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "notice",
                        TableInfo.Column(
                            "notice",
                            "TEXT",
                            false,
                            0,
                            null,
                            1,
                        ),
                    )
                    // The count, bitrate and ping columns are INTEGER with the not-null flag set.
                    // A migration that creates any of them as nullable or as TEXT fails this
                    // check.
                    columnsGripLiveStreamingEntity.put(
                        "viewerCount",
                        TableInfo.Column(
                            "viewerCount",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "likeCount",
                        TableInfo.Column(
                            "likeCount",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "wifiBitrate",
                        TableInfo.Column(
                            "wifiBitrate",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "cellularBitrate",
                        TableInfo.Column(
                            "cellularBitrate",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "tags",
                        TableInfo.Column(
                            "tags",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "region",
                        TableInfo.Column(
                            "region",
                            "TEXT",
                            false,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "productCount",
                        TableInfo.Column(
                            "productCount",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "publishedAt",
                        TableInfo.Column(
                            "publishedAt",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingHost",
                        TableInfo.Column(
                            "pingHost",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingCount",
                        TableInfo.Column(
                            "pingCount",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "pingLatencyLimitMs",
                        TableInfo.Column(
                            "pingLatencyLimitMs",
                            "INTEGER",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveStreamingEntity.put(
                        "testRtmpUrl",
                        TableInfo.Column(
                            "testRtmpUrl",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    val foreignKeysGripLiveStreamingEntity = HashSet<Nothing>(0)
                    val indicesGripLiveStreamingEntity = HashSet<Nothing>(0)
                    val infoGripLiveStreamingEntity =
                        TableInfo(
                            "GripLiveStreamingEntity",
                            columnsGripLiveStreamingEntity,
                            foreignKeysGripLiveStreamingEntity,
                            indicesGripLiveStreamingEntity,
                        )
                    val existingGripLiveStreamingEntity =
                        TableInfo.read(db, "GripLiveStreamingEntity")
                    // Reached only after GripLiveUserEntity matched; an earlier failure returns
                    // before this table is read.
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
                    // Two NOT NULL TEXT columns, with productId as the single key column.
                    val columnsGripLiveProductEntity =
                        HashMap<String, TableInfo.Column>(2)
                    columnsGripLiveProductEntity.put(
                        "productId",
                        TableInfo.Column(
                            "productId",
                            "TEXT",
                            true,
                            1,
                            null,
                            1,
                        ),
                    )
                    columnsGripLiveProductEntity.put(
                        "productImageUrl",
                        TableInfo.Column(
                            "productImageUrl",
                            "TEXT",
                            true,
                            0,
                            null,
                            1,
                        ),
                    )
                    val foreignKeysGripLiveProductEntity = HashSet<Nothing>(0)
                    val indicesGripLiveProductEntity = HashSet<Nothing>(0)
                    val infoGripLiveProductEntity =
                        TableInfo(
                            "GripLiveProductEntity",
                            columnsGripLiveProductEntity,
                            foreignKeysGripLiveProductEntity,
                            indicesGripLiveProductEntity,
                        )
                    val existingGripLiveProductEntity =
                        TableInfo.read(db, "GripLiveProductEntity")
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
                    // Reached only when all three tables matched, so RoomOpenHelper goes on
                    // opening the database.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "052c261c3572036256e7a1143eeeb7cf",
            "451a063c24c0bd823f5b4616abbc6762",
        )
        // Arguments are the context, the database name, the Room callback, then false for the
        // no-backup directory and false for allowing data loss on recovery. A null config.name
        // opens an in-memory database rather than a file.
        val builder =
            SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                openCallback,
                false,
                false,
            )
        // The !! throws NullPointerException if the configuration carries no factory. The returned
        // helper opens the database on the first readable or writable request, and that is when
        // the delegate's callbacks run.
        return config.sqliteOpenHelperFactory!!.create(builder)
    }

    /**
     * Tracks the three tables by name, with empty shadow-table and view maps. Observers registered
     * on these names are told when Room sees their rows change, and a table left out of this list
     * would never notify them.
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

    /**
     * Deletes every row of all three tables but keeps the tables. assertNotMainThread throws on
     * the main thread unless the builder allowed main-thread queries.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Either all three deletes commit or, if one throws, none do. Their order does not
            // matter because no foreign keys link the tables.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `GripLiveUserEntity`")
            _db.execSQL("DELETE FROM `GripLiveStreamingEntity`")
            _db.execSQL("DELETE FROM `GripLiveProductEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpoints the write-ahead log after the deletes; VACUUM cannot happen inside a
            // transaction, hence it sits after endTransaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
            // If the caller's own transaction is still open, endTransaction leaves it open and
            // VACUUM is skipped, so the file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No automatic migrations are declared, so any version change depends on migrations given to
     * the builder or on destructive fallback.
     */
    override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

    /**
     * Every DAO maps to an empty list, so the builder never has to be given type converter
     * instances for them.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, MutableList<Class<*>>>()
        typeConvertersMap.put(GripLiveUserDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GripLiveStreamingDao::class.java, Collections.emptyList())
        typeConvertersMap.put(GripLiveProductDao::class.java, Collections.emptyList())
        return typeConvertersMap
    }

    /**
     * Empty, so no auto-migration spec classes need to be registered.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getUserDao(): GripLiveUserDao = _userDao.value

    override fun getProductDao(): GripLiveProductDao = _productDao.value

    override fun getStreamingDao(): GripLiveStreamingDao = _streamingDao.value
}
