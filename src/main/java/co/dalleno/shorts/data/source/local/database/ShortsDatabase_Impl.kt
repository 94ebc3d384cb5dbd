/*
 * Defines the SQLite schema behind ShortsDatabase and hooks it into Room's open sequence.
 * createOpenDelegate supplies the callbacks Room runs on a connection: createAllTables on a file
 * with no schema, onOpen on every open, dropFtsSyncTriggers before migrations, and
 * onValidateSchema to compare each table with what is on disk. The same eight table names appear
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding, renaming or removing a table means editing every one of those lists
 * together. Each DAO accessor hands out one instance, built on first use from a lazy field that
 * receives this database.
 */
package co.dalleno.shorts.data.source.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.shorts.db.HashtagShortsDao
import app.shorts.db.MyShortsDao
import app.shorts.db.ShortsDao
import app.shorts.db.ShortsDao2
import app.shorts.db.ShortsDao3
import app.shorts.db.ShortsDao4
import app.shorts.db.ShortsDaoImpl
import app.shorts.db.ShortsOwnerDao
import app.shorts.db.ShortsOwnerDao2
import app.shorts.db.ShortsProductDao
import app.shorts.db.ShortsProductDao2
import app.shorts.db.ShortsReservationDao
import app.shorts.db.ShortsReservationDao2
import app.shorts.db.TagShortsDao
import app.shorts.db.TagShortsDao2
import app.shorts.db.YourShortsDaoImpl
import kotlin.reflect.KClass

/**
 * ShortsDatabase as Room's processor would implement it: schema version 1, eight tables, and one
 * lazily made DAO per accessor.
 */
class ShortsDatabase_Impl : ShortsDatabase() {
  /**
   * Each DAO takes this database as its only constructor argument, is built on the first call to
   * its accessor, and is then reused for the life of this instance; Kotlin's default lazy mode
   * locks, so concurrent first calls still build a single object.
   */
  private val _shortsEntityDao: Lazy<ShortsDaoImpl> = lazy { ShortsDaoImpl(this) }
  /**
   * The owner, product and reservation accessors are backed by ShortsOwnerDao2, ShortsProductDao2
   * and ShortsReservationDao2 through this field and the next two, each typed as the
   * implementation class rather than the interface the accessor returns.
   */
  private val _shortsOwnerDao: Lazy<ShortsOwnerDao2> = lazy { ShortsOwnerDao2(this) }
  private val _shortsProductDao: Lazy<ShortsProductDao2> = lazy { ShortsProductDao2(this) }
  private val _shortsReservationDao: Lazy<ShortsReservationDao2> = lazy { ShortsReservationDao2(this) }
  private val _myShortsDao: Lazy<MyShortsDao> = lazy { MyShortsDao(this) }
  private val _yourShortsDao: Lazy<YourShortsDaoImpl> = lazy { YourShortsDaoImpl(this) }
  private val _tagShortsDao: Lazy<TagShortsDao2> = lazy { TagShortsDao2(this) }
  /**
   * Field names do not always match the class they hold: _shortsDao holds a HashtagShortsDao,
   * while the ShortsEntity accessor reads from _shortsEntityDao.
   */
  private val _shortsDao: Lazy<HashtagShortsDao> = lazy { HashtagShortsDao(this) }

  /**
   * Builds the callback object Room drives while opening the database; the returned delegate
   * carries the schema version, the table definitions and the validation rules together, and none
   * of it runs until a connection is first opened.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 is compared with the file's stored version, and the hash stored in
    // room_master_table must match one of the two hashes here. Any change to a CREATE statement
    // below therefore needs a higher version, new hashes and a migration path, or opening an
    // existing file fails.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "6a0161cede01aeeeac2f814c75ed9139", "1ef40c2ef91b7bf9371414720ed1bd23") {
      // Runs for a file that has no schema yet. Each column's NOT NULL flag here must agree with
      // the notNull argument of the matching TableInfo.Column in onValidateSchema, or the same
      // table later fails validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // shortsId is the only key column, so storing a shorts whose id already exists collides
        // with the stored row, and the DAO's conflict strategy decides the outcome. tagList is a
        // single TEXT column, so a list of tags has to be stored as text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShortsEntity` (`shortsId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `couponCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `published` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `userLiked` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `punishedReason` TEXT NOT NULL, `tagList` TEXT NOT NULL, PRIMARY KEY(`shortsId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShortsOwnerEntity` (`userId` TEXT NOT NULL, `userTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `sellerGrade` INTEGER NOT NULL, `bio` TEXT NOT NULL, `newbie` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // The key column is also the foreign key to ShortsEntity.shortsId. A shorts therefore has
        // at most one product row here, and deleting the shorts deletes that row while foreign
        // keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShortsProductEntity` (`productShortsId` TEXT NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, PRIMARY KEY(`productShortsId`), FOREIGN KEY(`productShortsId`) REFERENCES `ShortsEntity`(`shortsId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Follows the same one-row-per-shorts rule as the product table. contentId and contentType
        // are the only nullable columns, so a reservation row can exist without content, with
        // hasContent stored separately as an integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShortsReservationEntity` (`reservationShortsId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `hasContent` INTEGER NOT NULL, `contentId` TEXT, `contentType` TEXT, `scheduledAt` INTEGER NOT NULL, `formattedScheduledTime` TEXT NOT NULL, `formattedScheduledDay` TEXT NOT NULL, PRIMARY KEY(`reservationShortsId`), FOREIGN KEY(`reservationShortsId`) REFERENCES `ShortsEntity`(`shortsId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The key pairs shortsId with stackId, so one shorts can be stored once for each stackId
        // value. playbackUrl is nullable here, although it is NOT NULL in ShortsEntity.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyShortsEntity` (`shortsId` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT, `viewCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `resourceState` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `stackId` INTEGER NOT NULL, PRIMARY KEY(`shortsId`, `stackId`))")
        // Keyed by shortsId alone, so a shorts appears at most once here whatever userId it
        // carries.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `YourShortsEntity` (`shortsId` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT, `viewCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`shortsId`))")
        // Keyed by (shortsId, tagSeq), so one shorts may be stored under several tagSeq values.
        // All five activatedProduct_ columns are nullable, so a row may carry no product at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TagShortsEntity` (`shortsId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `tagSeq` INTEGER NOT NULL, `activatedProduct_productId` TEXT, `activatedProduct_name` TEXT, `activatedProduct_imageUrl` TEXT, `activatedProduct_price` TEXT, `activatedProduct_discountRate` TEXT, PRIMARY KEY(`shortsId`, `tagSeq`))")
        // Same layout as TagShortsEntity, with a TEXT hashtag in place of tagSeq, so the key
        // becomes (shortsId, hashtag).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HashtagShortsEntity` (`shortsId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `hashtag` TEXT NOT NULL, `activatedProduct_productId` TEXT, `activatedProduct_name` TEXT, `activatedProduct_imageUrl` TEXT, `activatedProduct_price` TEXT, `activatedProduct_discountRate` TEXT, PRIMARY KEY(`shortsId`, `hashtag`))")
        // This bookkeeping table is not one of the eight entity tables, so it is left out of
        // dropAllTables, validation, invalidation tracking and clearing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the identity hash passed to the delegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a0161cede01aeeeac2f814c75ed9139')")
      }

      // Called when Room rebuilds the schema instead of migrating. room_master_table survives
      // this, and the INSERT OR REPLACE in createAllTables rewrites its single fixed row when the
      // tables are created again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // ShortsEntity is dropped first. With foreign keys on, SQLite deletes its rows before
        // dropping it, and the cascade clears the product and reservation rows before those tables
        // go too.
        connection.execSQL("DROP TABLE IF EXISTS `ShortsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ShortsOwnerEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ShortsProductEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ShortsReservationEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MyShortsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `YourShortsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TagShortsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HashtagShortsEntity`")
      }

      // Empty, so a newly created database starts with no rows in any table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open, after any creation or migration on that connection has finished.
      public override fun onOpen(connection: SQLiteConnection) {
        // The product and reservation rows are removed with their shorts only while foreign keys
        // are on, which SQLite leaves off on each new connection.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker, so writes made through it can notify observers.
        this@ShortsDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS content-sync triggers so that migrations can alter tables without them
        // firing. This schema declares no FTS tables and passes an empty shadow-table map to the
        // tracker.
        dropFtsSyncTriggers(connection)
      }

      // Empty: no extra work follows a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Every table is compared against the schema read from disk; the first mismatch returns
      // false with both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 0 means the column is not in the key, and 1 and 2 give the order inside
        // a composite key. The map is sized to the 24 columns of the CREATE statement.
        val _columnsShortsEntity = HashMap<String, TableInfo.Column>(24)
        _columnsShortsEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 1, null, 1))
        _columnsShortsEntity.put("ownerId", TableInfo.Column("ownerId", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("couponCount", TableInfo.Column("couponCount", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("followCoupon", TableInfo.Column("followCoupon", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("userLiked", TableInfo.Column("userLiked", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("publishedAt", TableInfo.Column("publishedAt", "INTEGER", true, 0, null, 1))
        _columnsShortsEntity.put("punishedReason", TableInfo.Column("punishedReason", "TEXT", true, 0, null, 1))
        _columnsShortsEntity.put("tagList", TableInfo.Column("tagList", "TEXT", true, 0, null, 1))
        // ShortsEntity references no other table, so an empty set is expected; a foreign key added
        // on disk would not match.
        val _foreignKeysShortsEntity = HashSet<TableInfo.ForeignKey>(0)
        // No index is expected, so an extra CREATE INDEX on this table on disk makes the
        // comparison fail.
        val _infoShortsEntity = TableInfo("ShortsEntity", _columnsShortsEntity, _foreignKeysShortsEntity, HashSet<TableInfo.Index>(0))
        // Reads the columns, foreign keys and indices of the table as it exists on this
        // connection.
        val _existingShortsEntity = TableInfo.read(connection, "ShortsEntity")
        if (!_infoShortsEntity.equals(_existingShortsEntity)) {
          // The message names the entity class under co.dalleno.shorts.data.source.local.model, so
          // a mismatch can be traced to its definition; the tables after this one are not checked.
          return RoomOpenDelegate.ValidationResult(false, "ShortsEntity(co.dalleno.shorts.data.source.local.model.ShortsEntity).\n Expected:\n" + _infoShortsEntity
              + "\n Found:\n" + _existingShortsEntity)
        }
        // Eleven columns with userId as the sole key, mirroring the ShortsOwnerEntity CREATE
        // statement column by column.
        val _columnsShortsOwnerEntity = HashMap<String, TableInfo.Column>(11)
        _columnsShortsOwnerEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsShortsOwnerEntity.put("userTag", TableInfo.Column("userTag", "TEXT", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("bio", TableInfo.Column("bio", "TEXT", true, 0, null, 1))
        _columnsShortsOwnerEntity.put("newbie", TableInfo.Column("newbie", "INTEGER", true, 0, null, 1))
        val _foreignKeysShortsOwnerEntity = HashSet<TableInfo.ForeignKey>(0)
        val _infoShortsOwnerEntity = TableInfo("ShortsOwnerEntity", _columnsShortsOwnerEntity, _foreignKeysShortsOwnerEntity, HashSet<TableInfo.Index>(0))
        val _existingShortsOwnerEntity = TableInfo.read(connection, "ShortsOwnerEntity")
        if (!_infoShortsOwnerEntity.equals(_existingShortsOwnerEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "ShortsOwnerEntity(co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity).\n Expected:\n" + _infoShortsOwnerEntity
              + "\n Found:\n" + _existingShortsOwnerEntity)
        }
        // Six columns, sized to match the product CREATE statement.
        val _columnsShortsProductEntity = HashMap<String, TableInfo.Column>(6)
        // Position 1 on productShortsId matches PRIMARY KEY(productShortsId) in the CREATE
        // statement.
        _columnsShortsProductEntity.put("productShortsId", TableInfo.Column("productShortsId", "TEXT", true, 1, null, 1))
        _columnsShortsProductEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
        _columnsShortsProductEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsShortsProductEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsShortsProductEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsShortsProductEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT", true, 0, null, 1))
        val _foreignKeysShortsProductEntity = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Together they encode FOREIGN
        // KEY(productShortsId) REFERENCES ShortsEntity(shortsId) ON UPDATE NO ACTION ON DELETE
        // CASCADE, so changing either side alone fails validation.
        _foreignKeysShortsProductEntity.add(TableInfo.ForeignKey("ShortsEntity", "CASCADE", "NO ACTION", listOf("productShortsId"), listOf("shortsId")))
        val _infoShortsProductEntity = TableInfo("ShortsProductEntity", _columnsShortsProductEntity, _foreignKeysShortsProductEntity, HashSet<TableInfo.Index>(0))
        val _existingShortsProductEntity = TableInfo.read(connection, "ShortsProductEntity")
        if (!_infoShortsProductEntity.equals(_existingShortsProductEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "ShortsProductEntity(co.dalleno.shorts.data.source.local.model.ShortsProductEntity).\n Expected:\n" + _infoShortsProductEntity
              + "\n Found:\n" + _existingShortsProductEntity)
        }
        // Eight columns keyed by reservationShortsId.
        val _columnsShortsReservationEntity = HashMap<String, TableInfo.Column>(8)
        _columnsShortsReservationEntity.put("reservationShortsId", TableInfo.Column("reservationShortsId", "TEXT", true, 1, null, 1))
        _columnsShortsReservationEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null, 1))
        _columnsShortsReservationEntity.put("hasContent", TableInfo.Column("hasContent", "INTEGER", true, 0, null, 1))
        // notNull is false for contentId and contentType, matching the two columns the CREATE
        // statement leaves without NOT NULL.
        _columnsShortsReservationEntity.put("contentId", TableInfo.Column("contentId", "TEXT", false, 0, null, 1))
        _columnsShortsReservationEntity.put("contentType", TableInfo.Column("contentType", "TEXT", false, 0, null, 1))
        _columnsShortsReservationEntity.put("scheduledAt", TableInfo.Column("scheduledAt", "INTEGER", true, 0, null, 1))
        _columnsShortsReservationEntity.put("formattedScheduledTime", TableInfo.Column("formattedScheduledTime", "TEXT", true, 0, null, 1))
        _columnsShortsReservationEntity.put("formattedScheduledDay", TableInfo.Column("formattedScheduledDay", "TEXT", true, 0, null, 1))
        val _foreignKeysShortsReservationEntity = HashSet<TableInfo.ForeignKey>(1)
        // Same cascade rule as the product table, here on reservationShortsId.
        _foreignKeysShortsReservationEntity.add(TableInfo.ForeignKey("ShortsEntity", "CASCADE", "NO ACTION", listOf("reservationShortsId"), listOf("shortsId")))
        val _infoShortsReservationEntity = TableInfo("ShortsReservationEntity", _columnsShortsReservationEntity, _foreignKeysShortsReservationEntity, HashSet<TableInfo.Index>(0))
        val _existingShortsReservationEntity = TableInfo.read(connection, "ShortsReservationEntity")
        if (!_infoShortsReservationEntity.equals(_existingShortsReservationEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "ShortsReservationEntity(co.dalleno.shorts.data.source.local.model.ShortsReservationEntity).\n Expected:\n" + _infoShortsReservationEntity
              + "\n Found:\n" + _existingShortsReservationEntity)
        }
        // Fifteen columns. As an example of the key check, shortsId has position 1 and stackId
        // position 2, matching PRIMARY KEY(shortsId, stackId). A table on disk keyed (stackId,
        // shortsId) would report swapped positions and fail.
        val _columnsMyShortsEntity = HashMap<String, TableInfo.Column>(15)
        _columnsMyShortsEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 1, null, 1))
        _columnsMyShortsEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsMyShortsEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsMyShortsEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsMyShortsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMyShortsEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        // playbackUrl is nullable in this table and in YourShortsEntity, but NOT NULL in
        // ShortsEntity, TagShortsEntity and HashtagShortsEntity.
        _columnsMyShortsEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
        _columnsMyShortsEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("resourceState", TableInfo.Column("resourceState", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, 1))
        _columnsMyShortsEntity.put("stackId", TableInfo.Column("stackId", "INTEGER", true, 2, null, 1))
        val _foreignKeysMyShortsEntity = HashSet<TableInfo.ForeignKey>(0)
        val _infoMyShortsEntity = TableInfo("MyShortsEntity", _columnsMyShortsEntity, _foreignKeysMyShortsEntity, HashSet<TableInfo.Index>(0))
        val _existingMyShortsEntity = TableInfo.read(connection, "MyShortsEntity")
        if (!_infoMyShortsEntity.equals(_existingMyShortsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "MyShortsEntity(co.dalleno.shorts.data.source.local.model.MyShortsEntity).\n Expected:\n" + _infoMyShortsEntity
              + "\n Found:\n" + _existingMyShortsEntity)
        }
        // Ten columns keyed by shortsId alone. Column order does not affect the comparison,
        // because the map matches columns by name.
        val _columnsYourShortsEntity = HashMap<String, TableInfo.Column>(10)
        _columnsYourShortsEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 1, null, 1))
        _columnsYourShortsEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsYourShortsEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsYourShortsEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsYourShortsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsYourShortsEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsYourShortsEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
        _columnsYourShortsEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsYourShortsEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsYourShortsEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        val _foreignKeysYourShortsEntity = HashSet<TableInfo.ForeignKey>(0)
        val _infoYourShortsEntity = TableInfo("YourShortsEntity", _columnsYourShortsEntity, _foreignKeysYourShortsEntity, HashSet<TableInfo.Index>(0))
        val _existingYourShortsEntity = TableInfo.read(connection, "YourShortsEntity")
        if (!_infoYourShortsEntity.equals(_existingYourShortsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "YourShortsEntity(co.dalleno.shorts.data.source.local.model.YourShortsEntity).\n Expected:\n" + _infoYourShortsEntity
              + "\n Found:\n" + _existingYourShortsEntity)
        }
        val _columnsTagShortsEntity = HashMap<String, TableInfo.Column>(13)
        _columnsTagShortsEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 1, null, 1))
        _columnsTagShortsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsTagShortsEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsTagShortsEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", true, 0, null, 1))
        _columnsTagShortsEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsTagShortsEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsTagShortsEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        // tagSeq is the second key column, after shortsId.
        _columnsTagShortsEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 2, null, 1))
        // The five activatedProduct_ columns are nullable, matching the CREATE statement, so rows
        // without a product still validate.
        _columnsTagShortsEntity.put("activatedProduct_productId", TableInfo.Column("activatedProduct_productId", "TEXT", false, 0, null, 1))
        _columnsTagShortsEntity.put("activatedProduct_name", TableInfo.Column("activatedProduct_name", "TEXT", false, 0, null, 1))
        _columnsTagShortsEntity.put("activatedProduct_imageUrl", TableInfo.Column("activatedProduct_imageUrl", "TEXT", false, 0, null, 1))
        _columnsTagShortsEntity.put("activatedProduct_price", TableInfo.Column("activatedProduct_price", "TEXT", false, 0, null, 1))
        _columnsTagShortsEntity.put("activatedProduct_discountRate", TableInfo.Column("activatedProduct_discountRate", "TEXT", false, 0, null, 1))
        val _foreignKeysTagShortsEntity = HashSet<TableInfo.ForeignKey>(0)
        val _infoTagShortsEntity = TableInfo("TagShortsEntity", _columnsTagShortsEntity, _foreignKeysTagShortsEntity, HashSet<TableInfo.Index>(0))
        val _existingTagShortsEntity = TableInfo.read(connection, "TagShortsEntity")
        if (!_infoTagShortsEntity.equals(_existingTagShortsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "TagShortsEntity(co.dalleno.shorts.data.source.local.model.TagShortsEntity).\n Expected:\n" + _infoTagShortsEntity
              + "\n Found:\n" + _existingTagShortsEntity)
        }
        // Thirteen columns, the same as TagShortsEntity except for the second key column.
        val _columnsHashtagShortsEntity = HashMap<String, TableInfo.Column>(13)
        _columnsHashtagShortsEntity.put("shortsId", TableInfo.Column("shortsId", "TEXT", true, 1, null, 1))
        _columnsHashtagShortsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsHashtagShortsEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsHashtagShortsEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", true, 0, null, 1))
        _columnsHashtagShortsEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsHashtagShortsEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsHashtagShortsEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        // hashtag takes the second key position here, where TagShortsEntity uses tagSeq.
        _columnsHashtagShortsEntity.put("hashtag", TableInfo.Column("hashtag", "TEXT", true, 2, null, 1))
        _columnsHashtagShortsEntity.put("activatedProduct_productId", TableInfo.Column("activatedProduct_productId", "TEXT", false, 0, null, 1))
        _columnsHashtagShortsEntity.put("activatedProduct_name", TableInfo.Column("activatedProduct_name", "TEXT", false, 0, null, 1))
        _columnsHashtagShortsEntity.put("activatedProduct_imageUrl", TableInfo.Column("activatedProduct_imageUrl", "TEXT", false, 0, null, 1))
        _columnsHashtagShortsEntity.put("activatedProduct_price", TableInfo.Column("activatedProduct_price", "TEXT", false, 0, null, 1))
        _columnsHashtagShortsEntity.put("activatedProduct_discountRate", TableInfo.Column("activatedProduct_discountRate", "TEXT", false, 0, null, 1))
        val _foreignKeysHashtagShortsEntity = HashSet<TableInfo.ForeignKey>(0)
        val _infoHashtagShortsEntity = TableInfo("HashtagShortsEntity", _columnsHashtagShortsEntity, _foreignKeysHashtagShortsEntity, HashSet<TableInfo.Index>(0))
        val _existingHashtagShortsEntity = TableInfo.read(connection, "HashtagShortsEntity")
        if (!_infoHashtagShortsEntity.equals(_existingHashtagShortsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "HashtagShortsEntity(co.dalleno.shorts.data.source.local.model.HashtagShortsEntity).\n Expected:\n" + _infoHashtagShortsEntity
              + "\n Found:\n" + _existingHashtagShortsEntity)
        }
        // Reached only when all eight tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Declares which tables change notifications can cover; the tracker rejects an observer that
   * names a table missing from this list.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because the schema has no FTS tables whose shadow tables would map back to a content
    // table.
    val _shadowTablesMap = HashMap<String, String>(0)
    // Empty because no database views are declared, so no view expands to its base tables.
    val _viewTables = HashMap<String, Set<String>>(0)
    // The names must match the CREATE statements exactly, because tracking is set up per named
    // table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShortsEntity", "ShortsOwnerEntity", "ShortsProductEntity", "ShortsReservationEntity", "MyShortsEntity", "YourShortsEntity", "TagShortsEntity", "HashtagShortsEntity")
  }

  /**
   * Empties every entity table but keeps the schema and room_master_table. The list has to name
   * the same eight tables as createAllTables, or a missing table keeps its rows.
   */
  public override fun clearAllTables() {
    // true: product and reservation rows reference ShortsEntity, so foreign-key checks are
    // deferred until the deletes commit.
    super.performClear(true, "ShortsEntity", "ShortsOwnerEntity", "ShortsProductEntity", "ShortsReservationEntity", "MyShortsEntity", "YourShortsEntity", "TagShortsEntity", "HashtagShortsEntity")
  }

  /**
   * Maps each DAO type to the type converters that must be supplied to the builder as instances.
   * Every list is empty, so none of the eight DAOs needs one supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = HashMap<KClass<*>, List<KClass<*>>>()
    // The keys are the interface types the accessors return, not the implementation classes.
    // ShortsDao4, ShortsDao3 and ShortsDao2 stand for the myShortsDao, yourShortsDao and shortsDao
    // accessors.
    _typeConvertersMap.put(ShortsDao::class, emptyList())
    _typeConvertersMap.put(ShortsOwnerDao::class, emptyList())
    _typeConvertersMap.put(ShortsProductDao::class, emptyList())
    _typeConvertersMap.put(ShortsReservationDao::class, emptyList())
    _typeConvertersMap.put(ShortsDao4::class, emptyList())
    _typeConvertersMap.put(ShortsDao3::class, emptyList())
    _typeConvertersMap.put(TagShortsDao::class, emptyList())
    _typeConvertersMap.put(ShortsDao2::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto migration is declared, so the builder needs no spec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = HashSet()

  /**
   * No automatic migrations exist at version 1, so moving to a later version needs migrations
   * supplied to the builder or a destructive fallback.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  /**
   * Each accessor returns the lazy value: the first call builds the DAO and every later call
   * returns that same object.
   */
  public override fun shortsEntityDao(): ShortsDao = _shortsEntityDao.value
  public override fun shortsOwnerDao(): ShortsOwnerDao = _shortsOwnerDao.value
  public override fun shortsProductDao(): ShortsProductDao = _shortsProductDao.value
  public override fun shortsReservationDao(): ShortsReservationDao = _shortsReservationDao.value
  /**
   * Returns the MyShortsDao instance, typed as ShortsDao4.
   */
  public override fun myShortsDao(): ShortsDao4 = _myShortsDao.value
  /**
   * Returns the YourShortsDaoImpl instance, typed as ShortsDao3.
   */
  public override fun yourShortsDao(): ShortsDao3 = _yourShortsDao.value
  public override fun tagShortsDao(): TagShortsDao = _tagShortsDao.value
  /**
   * Returns the HashtagShortsDao instance, typed as ShortsDao2.
   */
  public override fun shortsDao(): ShortsDao2 = _shortsDao.value
}
