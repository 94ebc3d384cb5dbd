/*
 * Writes one of several entity kinds to Room, with type choosing both the INSERT statement and how
 * fields are bound to it. createQuery and bind must agree for the same type: the SQL fixes the
 * column order and bind fills each placeholder by index. Types 0 to 2 use INSERT OR REPLACE, so a
 * conflicting row is overwritten, while 3 and 4 use plain INSERT, where a conflict fails the
 * statement. Any type above 4 behaves like 1 and writes Entry rows.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity;
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ReservationPushEntity;

public final class EntityInsertAdapter3 extends EntityInsertionAdapter {
  // Selects which entity table this adapter writes to.
  public final int type;

  /**
   * type must match the class of every entity later passed to insert, since bind casts without
   * checking and a mismatch throws ClassCastException.
   */
  public EntityInsertAdapter3(RoomDatabase __db, int type) {
    super(__db);
    this.type = type;
  }

  /**
   * Defaults to type 3, so this adapter writes BannerEntity rows.
   */
  public EntityInsertAdapter3(RoomDatabase __db) {
    super(__db);
    this.type = 3;
  }

  @Override
  public final String createQuery() {
    switch (type) {
      case 0:
        final String _tmp;
        _tmp = "INSERT OR REPLACE INTO `BlockingEntity` (`blockingUserId`) VALUES (?)";
        return _tmp;
      case 1:
        final String _tmp_1;
        // nullif turns a bound entryId of 0 into NULL; for example, entryListId 5 with entryId 0
        // is stored as (5, NULL).
        _tmp_1 = "INSERT OR REPLACE INTO `Entry` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
        return _tmp_1;
      case 2:
        final String _tmp_2;
        _tmp_2 = "INSERT OR REPLACE INTO `ReservationPushEntity` (`reservationPushUserId`,`reservationPushReservationId`) VALUES (?,?)";
        return _tmp_2;
      case 3:
        final String _tmp_3;
        _tmp_3 = "INSERT INTO `BannerEntity` (`bannerEntityEntryId`,`bannerId`,`scheme`,`mediaType`,`imageUrl`,`width`,`height`) VALUES (?,?,?,?,?,?,?)";
        return _tmp_3;
      case 4:
        final String _tmp_4;
        _tmp_4 = "INSERT INTO `ShortsReservationEntity` (`reservationShortsId`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`) VALUES (?,?,?,?,?,?,?,?)";
        return _tmp_4;
      default:
        final String _tmp_5;
        _tmp_5 = "INSERT OR REPLACE INTO `Entry` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
        return _tmp_5;
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    // Room's insert calls this once per entity on the statement compiled from createQuery, and the
    // indexes are 1-based in placeholder order.
    switch (type) {
      case 0:
        final BlockingEntity _cast = (BlockingEntity) entity;
        if (_cast.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _cast.getUserId());
        }
        return;
      case 1:
        final Entry _cast_1 = (Entry) entity;
        statement.bindLong(1, _cast_1.getEntryListId());
        statement.bindLong(2, _cast_1.getEntryId());
        return;
      case 2:
        final ReservationPushEntity _cast_2 = (ReservationPushEntity) entity;
        if (_cast_2.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _cast_2.getUserId());
        }
        if (_cast_2.getReservationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _cast_2.getReservationId());
        }
        return;
      case 3:
        final BannerEntity _cast_3 = (BannerEntity) entity;
        // Numeric fields are bound directly as longs, and only the text fields get a null branch.
        statement.bindLong(1, _cast_3.getEntryId());
        if (_cast_3.getBannerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _cast_3.getBannerId());
        }
        if (_cast_3.getScheme() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _cast_3.getScheme());
        }
        statement.bindLong(4, _cast_3.getMediaType());
        if (_cast_3.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _cast_3.getImageUrl());
        }
        statement.bindLong(6, _cast_3.getWidth());
        statement.bindLong(7, _cast_3.getHeight());
        return;
      case 4:
        final ShortsReservationEntity _cast_4 = (ShortsReservationEntity) entity;
        if (_cast_4.getShortsId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _cast_4.getShortsId());
        }
        if (_cast_4.getReservationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _cast_4.getReservationId());
        }
        // SQLite has no boolean type, so hasContent is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = _cast_4.getHasContent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (_cast_4.getContentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _cast_4.getContentId());
        }
        if (_cast_4.getContentType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _cast_4.getContentType());
        }
        statement.bindLong(6, _cast_4.getScheduledAt());
        if (_cast_4.getFormattedScheduledTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _cast_4.getFormattedScheduledTime());
        }
        if (_cast_4.getFormattedScheduledDay() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _cast_4.getFormattedScheduledDay());
        }
        return;
      default:
        // Matches case 1 so the bindings line up with the Entry query returned for the same
        // default type.
        final Entry _cast_5 = (Entry) entity;
        statement.bindLong(1, _cast_5.getEntryListId());
        statement.bindLong(2, _cast_5.getEntryId());
    }
  }
}
