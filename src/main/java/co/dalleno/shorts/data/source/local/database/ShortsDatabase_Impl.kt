package co.dalleno.shorts.data.source.local.database

import app.channel.support.BooleanFieldAppender
import app.channel.support.ChannelComponentFactory
import support.DatabaseQueries
import app.channel.support.MultiTaskFactory
import support.SchemaMaps
import support.SchemaSets
import app.channel.support.ShadowModifiers
import support.TypeConverterMaps
import app.migration.SchemaMigration
import app.shorts.db.HashtagShortsDao
import dao.LiveViewModel
import app.shorts.db.MyShortsDao
import app.shorts.db.ShortsDao
import app.shorts.db.ShortsDao2
import app.shorts.db.ShortsDao3
import app.shorts.db.ShortsDao4
import app.shorts.db.ShortsOwnerDao
import app.shorts.db.ShortsOwnerDao2
import app.shorts.db.ShortsProductDao
import app.shorts.db.ShortsProductDao2
import app.shorts.db.ShortsReservationDao
import app.shorts.db.ShortsReservationDao2
import app.shorts.db.TagShortsDao
import app.shorts.db.TagShortsDao2
import app.shorts.db.YourShortsDao

import roomutil.CursorQuery
import roomutil.TableDescription
import roomutil.TableDescription.ColumnDescription
import roomutil.TableDescription.ForeignKeyDescription
import sqlite.SqlDatabase
import sqlite.SqlOpenHelper
import sqliteframework.FrameworkSqlDatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import java.util.Arrays
import java.util.Collections

class ShortsDatabase_Impl : ShortsDatabase() {
  @Volatile
  @JvmField
  var _userDao: LiveViewModel? = null

  @Volatile
  @JvmField
  var _productDao: ShortsOwnerDao2? = null

  @Volatile
  @JvmField
  var _reservationDao: ShortsProductDao2? = null

  @Volatile
  @JvmField
  var _tagDao: ShortsReservationDao2? = null

  @Volatile
  @JvmField
  var _shortsDao: MyShortsDao? = null

  @Volatile
  @JvmField
  var _ownerDao: YourShortsDao? = null

  @Volatile
  @JvmField
  var _hashtagDao: TagShortsDao2? = null

  @Volatile
  @JvmField
  var _shortsCallbackDao: HashtagShortsDao? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SqlOpenHelper {
    // The schema version is 1. No auto migrations are registered, so a version bump needs a
    // migration supplied elsewhere.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun a(db: FrameworkSqlDatabase) {
        // The product and reservation tables use the parent shortsId as their own primary key.
        // That allows at most one product row and one reservation row per shorts, and both are
        // removed when the shorts row is deleted.
        ChannelComponentFactory.executeAll(db, "CREATE TABLE IF NOT EXISTS `ShortsEntity` (`shortsId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `couponCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `published` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `userLiked` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `punishedReason` TEXT NOT NULL, `tagList` TEXT NOT NULL, PRIMARY KEY(`shortsId`))", "CREATE TABLE IF NOT EXISTS `ShortsOwnerEntity` (`userId` TEXT NOT NULL, `userTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `sellerGrade` INTEGER NOT NULL, `bio` TEXT NOT NULL, `newbie` INTEGER NOT NULL, PRIMARY KEY(`userId`))", "CREATE TABLE IF NOT EXISTS `ShortsProductEntity` (`productShortsId` TEXT NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, PRIMARY KEY(`productShortsId`), FOREIGN KEY(`productShortsId`) REFERENCES `ShortsEntity`(`shortsId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ShortsReservationEntity` (`reservationShortsId` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `hasContent` INTEGER NOT NULL, `contentId` TEXT, `contentType` TEXT, `scheduledAt` INTEGER NOT NULL, `formattedScheduledTime` TEXT NOT NULL, `formattedScheduledDay` TEXT NOT NULL, PRIMARY KEY(`reservationShortsId`), FOREIGN KEY(`reservationShortsId`) REFERENCES `ShortsEntity`(`shortsId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The composite keys let one shortsId appear once per stackId, tagSeq or hashtag. For
        // example, the same shorts may be stored under two different hashtags.
        ChannelComponentFactory.executeAll(db, "CREATE TABLE IF NOT EXISTS `MyShortsEntity` (`shortsId` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT, `viewCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `resourceState` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `stackId` INTEGER NOT NULL, PRIMARY KEY(`shortsId`, `stackId`))", "CREATE TABLE IF NOT EXISTS `YourShortsEntity` (`shortsId` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT, `viewCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`shortsId`))", "CREATE TABLE IF NOT EXISTS `TagShortsEntity` (`shortsId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `tagSeq` INTEGER NOT NULL, `activatedProduct_productId` TEXT, `activatedProduct_name` TEXT, `activatedProduct_imageUrl` TEXT, `activatedProduct_price` TEXT, `activatedProduct_discountRate` TEXT, PRIMARY KEY(`shortsId`, `tagSeq`))", "CREATE TABLE IF NOT EXISTS `HashtagShortsEntity` (`shortsId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `hashtag` TEXT NOT NULL, `activatedProduct_productId` TEXT, `activatedProduct_name` TEXT, `activatedProduct_imageUrl` TEXT, `activatedProduct_price` TEXT, `activatedProduct_discountRate` TEXT, PRIMARY KEY(`shortsId`, `hashtag`))")
        db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to RoomOpenHelper below. Whenever the schema
        // changes, both must change together, or the stored identity will not match on open.
        db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a0161cede01aeeeac2f814c75ed9139')")
      }

      public override fun b(db: FrameworkSqlDatabase) {
        // These tables are dropped before the callbacks run. Every table created in the create
        // step is listed here, so a destructive reset leaves no stale table behind.
        ChannelComponentFactory.executeAll(db, "DROP TABLE IF EXISTS `ShortsEntity`", "DROP TABLE IF EXISTS `ShortsOwnerEntity`", "DROP TABLE IF EXISTS `ShortsProductEntity`", "DROP TABLE IF EXISTS `ShortsReservationEntity`")
        ChannelComponentFactory.executeAll(db, "DROP TABLE IF EXISTS `MyShortsEntity`", "DROP TABLE IF EXISTS `YourShortsEntity`", "DROP TABLE IF EXISTS `TagShortsEntity`", "DROP TABLE IF EXISTS `HashtagShortsEntity`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          var _i = 0
          // The helper handles the callback and returns the next index.
          while (_i < _size) {
            // The helper returns the index to continue from, so the loop advances by that value
            // rather than by a plain increment.
            _i = BooleanFieldAppender.invokeCallback(_callbacks[_i], db, "db", _i, 1)
          }
        }
      }

      public override fun c(db: FrameworkSqlDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          var _i = 0
          while (_i < _size) {
            _i = BooleanFieldAppender.invokeCallback(_callbacks[_i], db, "db", _i, 1)
          }
        }
      }

      public override fun d(db: FrameworkSqlDatabase) {
        mDatabase = db
        db.execute("PRAGMA foreign_keys = ON")
        // The invalidation tracker is set up before the user callbacks below run, so any writes
        // those callbacks make are already observed.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (_i in 0 until _size) {
            // Callbacks run in list order on the database that was just stored as mDatabase.
            _callbacks[_i].a(db)
          }
        }
      }

      public override fun e(db: FrameworkSqlDatabase) {
        CursorQuery.prepare(db)
      }

      public override fun f(db: FrameworkSqlDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity equals the column count, 24. The column order in the map does not
        // matter, but every name and type must match the CREATE statement exactly.
        val _columnsShortsEntity: MutableMap<String, ColumnDescription> = HashMap(24)
        // The first argument is the column's position in the primary key: 0 if it is not in the
        // key, 1 for a single or first key column, 2 for the second column of a composite key. The
        // last argument must mirror NOT NULL in the SQL.
        _columnsShortsEntity.put("shortsId", ColumnDescription(1, 1, "shortsId", "TEXT", null, true))
        _columnsShortsEntity.put("ownerId", ColumnDescription(0, 1, "ownerId", "TEXT", null, true))
        _columnsShortsEntity.put("title", ColumnDescription(0, 1, "title", "TEXT", null, true))
        _columnsShortsEntity.put("description", ColumnDescription(0, 1, "description", "TEXT", null, true))
        _columnsShortsEntity.put("coverUrl", ColumnDescription(0, 1, "coverUrl", "TEXT", null, true))
        _columnsShortsEntity.put("playbackUrl", ColumnDescription(0, 1, "playbackUrl", "TEXT", null, true))
        _columnsShortsEntity.put("viewCount", ColumnDescription(0, 1, "viewCount", "INTEGER", null, true))
        _columnsShortsEntity.put("likeCount", ColumnDescription(0, 1, "likeCount", "INTEGER", null, true))
        _columnsShortsEntity.put("commentCount", ColumnDescription(0, 1, "commentCount", "INTEGER", null, true))
        _columnsShortsEntity.put("productCount", ColumnDescription(0, 1, "productCount", "INTEGER", null, true))
        _columnsShortsEntity.put("couponCount", ColumnDescription(0, 1, "couponCount", "INTEGER", null, true))
        _columnsShortsEntity.put("duration", ColumnDescription(0, 1, "duration", "INTEGER", null, true))
        _columnsShortsEntity.put("width", ColumnDescription(0, 1, "width", "INTEGER", null, true))
        _columnsShortsEntity.put("height", ColumnDescription(0, 1, "height", "INTEGER", null, true))
        _columnsShortsEntity.put("punished", ColumnDescription(0, 1, "punished", "INTEGER", null, true))
        _columnsShortsEntity.put("published", ColumnDescription(0, 1, "published", "INTEGER", null, true))
        _columnsShortsEntity.put("deleted", ColumnDescription(0, 1, "deleted", "INTEGER", null, true))
        _columnsShortsEntity.put("followCoupon", ColumnDescription(0, 1, "followCoupon", "INTEGER", null, true))
        _columnsShortsEntity.put("userLiked", ColumnDescription(0, 1, "userLiked", "INTEGER", null, true))
        _columnsShortsEntity.put("createdAt", ColumnDescription(0, 1, "createdAt", "INTEGER", null, true))
        _columnsShortsEntity.put("modifiedAt", ColumnDescription(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsShortsEntity.put("publishedAt", ColumnDescription(0, 1, "publishedAt", "INTEGER", null, true))
        _columnsShortsEntity.put("punishedReason", ColumnDescription(0, 1, "punishedReason", "TEXT", null, true))
        // Adds the last column and creates the foreign key set.
        val _foreignKeysShortsEntity = SchemaMaps.putAndCreateSet(_columnsShortsEntity, "tagList",
            ColumnDescription(0, 1, "tagList", "TEXT", null, true), 0)
        val _infoShortsEntity: TableDescription = TableDescription("ShortsEntity", _columnsShortsEntity, _foreignKeysShortsEntity, HashSet(0))
        val _existingShortsEntity: TableDescription = TableDescription.read(db, "ShortsEntity")
        // Validation stops at the first mismatching table. Later tables are not checked once one
        // fails, and the message shows the expected and found shapes for that table only.
        if (!(_infoShortsEntity == _existingShortsEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("ShortsEntity(co.dalleno.shorts.data.source.local.model.ShortsEntity).\n Expected:\n", _infoShortsEntity, "\n Found:\n", _existingShortsEntity))
        }
        val _columnsShortsOwnerEntity: MutableMap<String, ColumnDescription> = HashMap(11)
        _columnsShortsOwnerEntity.put("userId", ColumnDescription(1, 1, "userId", "TEXT", null, true))
        _columnsShortsOwnerEntity.put("userTag", ColumnDescription(0, 1, "userTag", "TEXT", null, true))
        _columnsShortsOwnerEntity.put("userName", ColumnDescription(0, 1, "userName", "TEXT", null, true))
        _columnsShortsOwnerEntity.put("profileUrl", ColumnDescription(0, 1, "profileUrl", "TEXT", null, true))
        _columnsShortsOwnerEntity.put("monthlySeller", ColumnDescription(0, 1, "monthlySeller", "INTEGER", null, true))
        _columnsShortsOwnerEntity.put("live", ColumnDescription(0, 1, "live", "INTEGER", null, true))
        _columnsShortsOwnerEntity.put("followerCount", ColumnDescription(0, 1, "followerCount", "INTEGER", null, true))
        _columnsShortsOwnerEntity.put("categoryName", ColumnDescription(0, 1, "categoryName", "TEXT", null, true))
        _columnsShortsOwnerEntity.put("sellerGrade", ColumnDescription(0, 1, "sellerGrade", "INTEGER", null, true))
        _columnsShortsOwnerEntity.put("bio", ColumnDescription(0, 1, "bio", "TEXT", null, true))
        val _foreignKeysShortsOwnerEntity = SchemaMaps.putAndCreateSet(_columnsShortsOwnerEntity, "newbie",
            ColumnDescription(0, 1, "newbie", "INTEGER", null, true), 0)
        val _infoShortsOwnerEntity: TableDescription = TableDescription("ShortsOwnerEntity", _columnsShortsOwnerEntity, _foreignKeysShortsOwnerEntity, HashSet(0))
        val _existingShortsOwnerEntity: TableDescription = TableDescription.read(db, "ShortsOwnerEntity")
        if (!(_infoShortsOwnerEntity == _existingShortsOwnerEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("ShortsOwnerEntity(co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity).\n Expected:\n", _infoShortsOwnerEntity, "\n Found:\n", _existingShortsOwnerEntity))
        }
        val _columnsShortsProductEntity: MutableMap<String, ColumnDescription> = HashMap(6)
        _columnsShortsProductEntity.put("productShortsId", ColumnDescription(1, 1, "productShortsId", "TEXT", null, true))
        _columnsShortsProductEntity.put("productId", ColumnDescription(0, 1, "productId", "TEXT", null, true))
        _columnsShortsProductEntity.put("name", ColumnDescription(0, 1, "name", "TEXT", null, true))
        _columnsShortsProductEntity.put("imageUrl", ColumnDescription(0, 1, "imageUrl", "TEXT", null, true))
        _columnsShortsProductEntity.put("price", ColumnDescription(0, 1, "price", "TEXT", null, true))
        // The trailing 1 appears only for the two tables whose SQL declares a foreign key. Every
        // other table passes 0 here.
        val _foreignKeysShortsProductEntity = SchemaMaps.putAndCreateSet(_columnsShortsProductEntity, "discountRate",
            ColumnDescription(0, 1, "discountRate", "TEXT", null, true), 1)
        // Adds the foreign key and creates the index set.
        val _indicesShortsProductEntity = SchemaSets.addAndCreateSet(_foreignKeysShortsProductEntity,
            ForeignKeyDescription("ShortsEntity", "CASCADE", "NO ACTION", Arrays.asList("productShortsId"),
            Arrays.asList("shortsId")), 0)
        val _infoShortsProductEntity: TableDescription = TableDescription("ShortsProductEntity", _columnsShortsProductEntity, _foreignKeysShortsProductEntity,
            _indicesShortsProductEntity)
        val _existingShortsProductEntity: TableDescription = TableDescription.read(db, "ShortsProductEntity")
        if (!(_infoShortsProductEntity == _existingShortsProductEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("ShortsProductEntity(co.dalleno.shorts.data.source.local.model.ShortsProductEntity).\n Expected:\n", _infoShortsProductEntity, "\n Found:\n", _existingShortsProductEntity))
        }
        val _columnsShortsReservationEntity: MutableMap<String, ColumnDescription> = HashMap(8)
        _columnsShortsReservationEntity.put("reservationShortsId", ColumnDescription(1, 1, "reservationShortsId", "TEXT", null, true))
        _columnsShortsReservationEntity.put("reservationId", ColumnDescription(0, 1, "reservationId", "TEXT", null, true))
        _columnsShortsReservationEntity.put("hasContent", ColumnDescription(0, 1, "hasContent", "INTEGER", null, true))
        // contentId and contentType are the only nullable reservation columns, matching the SQL
        // where they lack NOT NULL.
        _columnsShortsReservationEntity.put("contentId", ColumnDescription(0, 1, "contentId", "TEXT", null, false))
        _columnsShortsReservationEntity.put("contentType", ColumnDescription(0, 1, "contentType", "TEXT", null, false))
        _columnsShortsReservationEntity.put("scheduledAt", ColumnDescription(0, 1, "scheduledAt", "INTEGER", null, true))
        _columnsShortsReservationEntity.put("formattedScheduledTime", ColumnDescription(0, 1, "formattedScheduledTime", "TEXT", null,
            true))
        val _foreignKeysShortsReservationEntity = SchemaMaps.putAndCreateSet(_columnsShortsReservationEntity, "formattedScheduledDay",
            ColumnDescription(0, 1, "formattedScheduledDay", "TEXT", null, true), 1)
        val _indicesShortsReservationEntity = SchemaSets.addAndCreateSet(_foreignKeysShortsReservationEntity,
            ForeignKeyDescription("ShortsEntity", "CASCADE", "NO ACTION", Arrays.asList("reservationShortsId"),
            Arrays.asList("shortsId")), 0)
        val _infoShortsReservationEntity: TableDescription = TableDescription("ShortsReservationEntity", _columnsShortsReservationEntity,
            _foreignKeysShortsReservationEntity, _indicesShortsReservationEntity)
        val _existingShortsReservationEntity: TableDescription = TableDescription.read(db, "ShortsReservationEntity")
        if (!(_infoShortsReservationEntity == _existingShortsReservationEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("ShortsReservationEntity(co.dalleno.shorts.data.source.local.model.ShortsReservationEntity).\n Expected:\n", _infoShortsReservationEntity, "\n Found:\n", _existingShortsReservationEntity))
        }
        val _columnsMyShortsEntity: MutableMap<String, ColumnDescription> = HashMap(15)
        _columnsMyShortsEntity.put("shortsId", ColumnDescription(1, 1, "shortsId", "TEXT", null, true))
        _columnsMyShortsEntity.put("cursor", ColumnDescription(0, 1, "cursor", "INTEGER", null, true))
        _columnsMyShortsEntity.put("userId", ColumnDescription(0, 1, "userId", "TEXT", null, true))
        _columnsMyShortsEntity.put("userName", ColumnDescription(0, 1, "userName", "TEXT", null, true))
        _columnsMyShortsEntity.put("profileUrl", ColumnDescription(0, 1, "profileUrl", "TEXT", null, true))
        _columnsMyShortsEntity.put("title", ColumnDescription(0, 1, "title", "TEXT", null, true))
        _columnsMyShortsEntity.put("coverUrl", ColumnDescription(0, 1, "coverUrl", "TEXT", null, true))
        // playbackUrl is nullable in MyShortsEntity and YourShortsEntity. It is NOT NULL in
        // ShortsEntity, TagShortsEntity and HashtagShortsEntity.
        _columnsMyShortsEntity.put("playbackUrl", ColumnDescription(0, 1, "playbackUrl", "TEXT", null, false))
        _columnsMyShortsEntity.put("viewCount", ColumnDescription(0, 1, "viewCount", "INTEGER", null, true))
        _columnsMyShortsEntity.put("createdAt", ColumnDescription(0, 1, "createdAt", "INTEGER", null, true))
        _columnsMyShortsEntity.put("published", ColumnDescription(0, 1, "published", "INTEGER", null, true))
        _columnsMyShortsEntity.put("punished", ColumnDescription(0, 1, "punished", "INTEGER", null, true))
        _columnsMyShortsEntity.put("resourceState", ColumnDescription(0, 1, "resourceState", "INTEGER", null, true))
        _columnsMyShortsEntity.put("pinned", ColumnDescription(0, 1, "pinned", "INTEGER", null, true))
        // stackId is the second key column, so its position is 2. Changing the key order in the
        // SQL requires changing these positions as well.
        val _foreignKeysMyShortsEntity = SchemaMaps.putAndCreateSet(_columnsMyShortsEntity, "stackId",
            ColumnDescription(2, 1, "stackId", "INTEGER", null, true), 0)
        val _infoMyShortsEntity: TableDescription = TableDescription("MyShortsEntity", _columnsMyShortsEntity, _foreignKeysMyShortsEntity, HashSet(0))
        val _existingMyShortsEntity: TableDescription = TableDescription.read(db, "MyShortsEntity")
        if (!(_infoMyShortsEntity == _existingMyShortsEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("MyShortsEntity(co.dalleno.shorts.data.source.local.model.MyShortsEntity).\n Expected:\n", _infoMyShortsEntity, "\n Found:\n", _existingMyShortsEntity))
        }
        val _columnsYourShortsEntity: MutableMap<String, ColumnDescription> = HashMap(10)
        _columnsYourShortsEntity.put("shortsId", ColumnDescription(1, 1, "shortsId", "TEXT", null, true))
        _columnsYourShortsEntity.put("cursor", ColumnDescription(0, 1, "cursor", "INTEGER", null, true))
        _columnsYourShortsEntity.put("userName", ColumnDescription(0, 1, "userName", "TEXT", null, true))
        _columnsYourShortsEntity.put("profileUrl", ColumnDescription(0, 1, "profileUrl", "TEXT", null, true))
        _columnsYourShortsEntity.put("title", ColumnDescription(0, 1, "title", "TEXT", null, true))
        _columnsYourShortsEntity.put("coverUrl", ColumnDescription(0, 1, "coverUrl", "TEXT", null, true))
        _columnsYourShortsEntity.put("playbackUrl", ColumnDescription(0, 1, "playbackUrl", "TEXT", null, false))
        _columnsYourShortsEntity.put("viewCount", ColumnDescription(0, 1, "viewCount", "INTEGER", null, true))
        _columnsYourShortsEntity.put("createdAt", ColumnDescription(0, 1, "createdAt", "INTEGER", null, true))
        val _foreignKeysYourShortsEntity = SchemaMaps.putAndCreateSet(_columnsYourShortsEntity, "userId",
            ColumnDescription(0, 1, "userId", "TEXT", null, true), 0)
        val _infoYourShortsEntity: TableDescription = TableDescription("YourShortsEntity", _columnsYourShortsEntity, _foreignKeysYourShortsEntity,
            HashSet(0))
        val _existingYourShortsEntity: TableDescription = TableDescription.read(db, "YourShortsEntity")
        if (!(_infoYourShortsEntity == _existingYourShortsEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("YourShortsEntity(co.dalleno.shorts.data.source.local.model.YourShortsEntity).\n Expected:\n", _infoYourShortsEntity, "\n Found:\n", _existingYourShortsEntity))
        }
        val _columnsTagShortsEntity: MutableMap<String, ColumnDescription> = HashMap(13)
        _columnsTagShortsEntity.put("shortsId", ColumnDescription(1, 1, "shortsId", "TEXT", null, true))
        _columnsTagShortsEntity.put("title", ColumnDescription(0, 1, "title", "TEXT", null, true))
        _columnsTagShortsEntity.put("coverUrl", ColumnDescription(0, 1, "coverUrl", "TEXT", null, true))
        _columnsTagShortsEntity.put("playbackUrl", ColumnDescription(0, 1, "playbackUrl", "TEXT", null, true))
        _columnsTagShortsEntity.put("profileUrl", ColumnDescription(0, 1, "profileUrl", "TEXT", null, true))
        _columnsTagShortsEntity.put("userName", ColumnDescription(0, 1, "userName", "TEXT", null, true))
        _columnsTagShortsEntity.put("cursor", ColumnDescription(0, 1, "cursor", "INTEGER", null, true))
        // tagSeq sits at key position 2, after shortsId at position 1.
        _columnsTagShortsEntity.put("tagSeq", ColumnDescription(2, 1, "tagSeq", "INTEGER", null, true))
        _columnsTagShortsEntity.put("activatedProduct_productId", ColumnDescription(0, 1, "activatedProduct_productId", "TEXT", null,
            false))
        _columnsTagShortsEntity.put("activatedProduct_name", ColumnDescription(0, 1, "activatedProduct_name", "TEXT", null,
            false))
        _columnsTagShortsEntity.put("activatedProduct_imageUrl", ColumnDescription(0, 1, "activatedProduct_imageUrl", "TEXT", null,
            false))
        _columnsTagShortsEntity.put("activatedProduct_price", ColumnDescription(0, 1, "activatedProduct_price", "TEXT", null, false))
        val _foreignKeysTagShortsEntity = SchemaMaps.putAndCreateSet(_columnsTagShortsEntity, "activatedProduct_discountRate",
            ColumnDescription(0, 1, "activatedProduct_discountRate", "TEXT", null, false), 0)
        val _infoTagShortsEntity: TableDescription = TableDescription("TagShortsEntity", _columnsTagShortsEntity, _foreignKeysTagShortsEntity,
            HashSet(0))
        val _existingTagShortsEntity: TableDescription = TableDescription.read(db, "TagShortsEntity")
        if (!(_infoTagShortsEntity == _existingTagShortsEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("TagShortsEntity(co.dalleno.shorts.data.source.local.model.TagShortsEntity).\n Expected:\n", _infoTagShortsEntity, "\n Found:\n", _existingTagShortsEntity))
        }
        val _columnsHashtagShortsEntity: MutableMap<String, ColumnDescription> = HashMap(13)
        _columnsHashtagShortsEntity.put("shortsId", ColumnDescription(1, 1, "shortsId", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("title", ColumnDescription(0, 1, "title", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("coverUrl", ColumnDescription(0, 1, "coverUrl", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("playbackUrl", ColumnDescription(0, 1, "playbackUrl", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("profileUrl", ColumnDescription(0, 1, "profileUrl", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("userName", ColumnDescription(0, 1, "userName", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("cursor", ColumnDescription(0, 1, "cursor", "INTEGER", null, true))
        // hashtag sits at key position 2, after shortsId at position 1.
        _columnsHashtagShortsEntity.put("hashtag", ColumnDescription(2, 1, "hashtag", "TEXT", null, true))
        _columnsHashtagShortsEntity.put("activatedProduct_productId", ColumnDescription(0, 1, "activatedProduct_productId", "TEXT", null,
            false))
        _columnsHashtagShortsEntity.put("activatedProduct_name", ColumnDescription(0, 1, "activatedProduct_name", "TEXT", null,
            false))
        _columnsHashtagShortsEntity.put("activatedProduct_imageUrl", ColumnDescription(0, 1, "activatedProduct_imageUrl", "TEXT", null,
            false))
        _columnsHashtagShortsEntity.put("activatedProduct_price", ColumnDescription(0, 1, "activatedProduct_price", "TEXT", null, false))
        val _foreignKeysHashtagShortsEntity = SchemaMaps.putAndCreateSet(_columnsHashtagShortsEntity, "activatedProduct_discountRate",
            ColumnDescription(0, 1, "activatedProduct_discountRate", "TEXT", null, false), 0)
        val _infoHashtagShortsEntity: TableDescription = TableDescription("HashtagShortsEntity", _columnsHashtagShortsEntity, _foreignKeysHashtagShortsEntity,
            HashSet(0))
        val _existingHashtagShortsEntity: TableDescription = TableDescription.read(db, "HashtagShortsEntity")
        if (!(_infoHashtagShortsEntity == _existingHashtagShortsEntity)) {
          return RoomOpenHelper.ValidationResult(false, MultiTaskFactory.concatPair("HashtagShortsEntity(co.dalleno.shorts.data.source.local.model.HashtagShortsEntity).\n Expected:\n", _infoHashtagShortsEntity, "\n Found:\n", _existingHashtagShortsEntity))
        }
        // Success is reported only after all eight tables have matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6a0161cede01aeeeac2f814c75ed9139", "1ee4484c77fd39472156bd03301d3018")
    // The open callback above is attached here, so the create, open and validate steps all run
    // through this helper.
    val _sqliteConfig: SqlOpenHelper.Configuration = SqlOpenHelper.Configuration(config.a, config.b, _openCallback, false, false)
    val _helper: SqlOpenHelper = config.c.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Every table that queries observe must be listed here. A table missing from this list would
    // never notify observers of changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShortsEntity", "ShortsOwnerEntity", "ShortsProductEntity", "ShortsReservationEntity",
        "MyShortsEntity", "YourShortsEntity", "TagShortsEntity", "HashtagShortsEntity")
  }

  public override fun clearAllTables() {
    // Clearing every table does blocking I/O, so calling it from the main thread is rejected.
    assertNotMainThread()
    val _db: SqlDatabase = openHelper.writableDatabase
    try {
      // All deletes share one transaction, so a failure leaves every table as it was.
      beginTransaction()
      // Foreign key checks are deferred until commit, so deleting ShortsEntity before its child
      // tables cannot fail partway through. ShortsProductEntity and ShortsReservationEntity
      // cascade from ShortsEntity anyway, and all deletes commit or roll back together.
      _db.execute("PRAGMA defer_foreign_keys = TRUE")
      _db.execute("DELETE FROM `ShortsEntity`")
      _db.execute("DELETE FROM `ShortsOwnerEntity`")
      _db.execute("DELETE FROM `ShortsProductEntity`")
      _db.execute("DELETE FROM `ShortsReservationEntity`")
      _db.execute("DELETE FROM `MyShortsEntity`")
      _db.execute("DELETE FROM `YourShortsEntity`")
      _db.execute("DELETE FROM `TagShortsEntity`")
      _db.execute("DELETE FROM `HashtagShortsEntity`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
      // This runs after endTransaction because SQLite refuses VACUUM inside an open transaction.
      // VACUUM runs only when the checkpoint helper reports false.
      if (!DatabaseQueries.closeQueryAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execute("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out ShadowModifiers>,
      ShadowModifiers>): List<SchemaMigration> {
    // The list is empty, so no automatic migration steps exist for any version.
    return Arrays.asList<SchemaMigration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out ShadowModifiers>> {
    val _autoMigrationSpecs: MutableSet<Class<out ShadowModifiers>> = HashSet()
    return _autoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ShortsDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(ShortsOwnerDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(ShortsProductDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(ShortsReservationDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(ShortsDao2::class.java, TypeConverterMaps.putEmptyLists(_typeConvertersMap,
        ShortsDao4::class.java, Collections.emptyList<Class<*>>(), ShortsDao3::class.java, TagShortsDao::class.java))
    return _typeConvertersMap
  }

  public override fun shortsEntityDao(): ShortsDao {
    // This is double-checked lazy creation. The field is @Volatile, so a non-null read outside the
    // lock sees a fully built instance, and the lock ensures at most one instance is created.
    if (_userDao != null) {
      return _userDao!!
    }
    synchronized(this) {
      // The field is re-checked under the lock because another thread may have created the
      // instance after the first check.
      if (_userDao == null) {
        _userDao = LiveViewModel(this)
      }
      return _userDao!!
    }
  }

  public override fun shortsOwnerDao(): ShortsOwnerDao {
    if (_productDao != null) {
      return _productDao!!
    }
    synchronized(this) {
      if (_productDao == null) {
        _productDao = ShortsOwnerDao2(this)
      }
      return _productDao!!
    }
  }

  public override fun shortsProductDao(): ShortsProductDao {
    if (_reservationDao != null) {
      return _reservationDao!!
    }
    synchronized(this) {
      if (_reservationDao == null) {
        _reservationDao = ShortsProductDao2(this)
      }
      return _reservationDao!!
    }
  }

  public override fun shortsReservationDao(): ShortsReservationDao {
    if (_tagDao != null) {
      return _tagDao!!
    }
    synchronized(this) {
      if (_tagDao == null) {
        _tagDao = ShortsReservationDao2(this)
      }
      return _tagDao!!
    }
  }

  public override fun myShortsDao(): ShortsDao4 {
    if (_shortsDao != null) {
      return _shortsDao!!
    }
    synchronized(this) {
      if (_shortsDao == null) {
        _shortsDao = MyShortsDao(this)
      }
      return _shortsDao!!
    }
  }

  public override fun yourShortsDao(): ShortsDao3 {
    if (_ownerDao != null) {
      return _ownerDao!!
    }
    synchronized(this) {
      if (_ownerDao == null) {
        _ownerDao = YourShortsDao(this)
      }
      return _ownerDao!!
    }
  }

  public override fun tagShortsDao(): TagShortsDao {
    if (_hashtagDao != null) {
      return _hashtagDao!!
    }
    synchronized(this) {
      if (_hashtagDao == null) {
        _hashtagDao = TagShortsDao2(this)
      }
      return _hashtagDao!!
    }
  }

  public override fun shortsDao(): ShortsDao2 {
    if (_shortsCallbackDao != null) {
      return _shortsCallbackDao!!
    }
    synchronized(this) {
      if (_shortsCallbackDao == null) {
        _shortsCallbackDao = HashtagShortsDao(this)
      }
      return _shortsCallbackDao!!
    }
  }
}
