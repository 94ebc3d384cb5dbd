/*
 * Writes rows back to the database in one of two modes chosen at construction: MoreListEntity
 * rows, or ShortsEntryEntity rows together with their optional reservation columns. Room first
 * calls createQuery to prepare the UPDATE text, then calls bind once for each entity to fill its
 * placeholders. Both methods switch on the same adapterType, so the SQL and the bindings always
 * come from the same branch. Each entity passed in must match that mode, or the cast in bind
 * throws ClassCastException.
 */
package app.story.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dbutil.StatementBinder;

import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity;
import co.dalleno.story.data.source.local.database.model.MoreListEntity;

public final class MoreListAndShortsUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  // 0 updates MoreListEntity rows, any other value updates ShortsEntryEntity rows
  public final int adapterType;

  /**
   * The adapter keeps no other state, so one instance serves every update of its table for the
   * given database.
   */
  public MoreListAndShortsUpdateAdapter(RoomDatabase db, int i) {
    super(db);
    this.adapterType = i;
  }

  @Override
  public final String createQuery() {
    // Any adapterType other than 0 falls to the ShortsEntryEntity statement. For example, both 1
    // and 7 select it.
    switch (this.adapterType) {
      case 0:
          return "UPDATE `MoreListEntity` SET `entryId` = ?,`cursor` = ?,`totalCount` = ?,`isMore` = ?,`title` = ?,`userName` = ?,`isFollow` = ? WHERE `entryId` = ?";
      default:
          return "UPDATE `ShortsEntryEntity` SET `shortsEntryEntryId` = ?,`shortsId` = ?,`description` = ?,`playbackUrl` = ?,`coverUrl` = ?,`createdAt` = ?,`viewCount` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `shortsEntryEntryId` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object model) {
    // Placeholder numbers here must line up with the columns in createQuery's text for the same
    // adapterType. Shifting one index would write a value into the wrong column without any error.
    switch (this.adapterType) {
      case 0: {
          MoreListEntity entity = (MoreListEntity) model;
          // entryId is bound both as the new value at 1 and as the WHERE key at 8. The key column
          // is therefore rewritten with the value it already has, and the row is found by its
          // current id.
          statement.bindLong(1, entity.getEntryId());
          statement.bindLong(2, entity.getCursor());
          statement.bindLong(3, entity.getTotalCount());
          // Booleans are stored as 1 or 0. For example, isMore true binds 1.
          statement.bindLong(4, entity.isMore() ? 1 : 0);
          if (entity.getTitle() == null) {
              statement.bindNull(5);
          } else {
              statement.bindString(5, entity.getTitle());
          }
          if (entity.getUserName() == null) {
              statement.bindNull(6);
          } else {
              statement.bindString(6, entity.getUserName());
          }
          statement.bindLong(7, entity.isFollow() ? 1 : 0);
          statement.bindLong(8, entity.getEntryId());
          break;
      }
      default: {
          // Index 1 and index 15 both take the entity's entryId, so shortsEntryEntryId acts as the
          // lookup key and keeps its value.
          ShortsEntryEntity entity = (ShortsEntryEntity) model;
          statement.bindLong(1, entity.getEntryId());
          if (entity.getShortsId() == null) {
              statement.bindNull(2);
          } else {
              statement.bindString(2, entity.getShortsId());
          }
          if (entity.getDescription() == null) {
              statement.bindNull(3);
          } else {
              statement.bindString(3, entity.getDescription());
          }
          if (entity.getPlaybackUrl() == null) {
              statement.bindNull(4);
          } else {
              statement.bindString(4, entity.getPlaybackUrl());
          }
          if (entity.getCoverUrl() == null) {
              statement.bindNull(5);
          } else {
              statement.bindString(5, entity.getCoverUrl());
          }
          statement.bindLong(6, entity.getCreatedAt());
          statement.bindLong(7, entity.getViewCount());
          // The reservation is embedded, so its seven fields occupy placeholders 8 to 14 of the
          // same row. A null reservation still has to fill all seven.
          ReservationEntryEntity reservation = entity.getReservation();
          if (reservation != null) {
              if (reservation.getReservationId() == null) {
                  statement.bindNull(8);
              } else {
                  statement.bindString(8, reservation.getReservationId());
              }
              statement.bindLong(9, reservation.getHasContent() ? 1 : 0);
              if (reservation.getContentId() == null) {
                  statement.bindNull(10);
              } else {
                  statement.bindString(10, reservation.getContentId());
              }
              if (reservation.getContentType() == null) {
                  statement.bindNull(11);
              } else {
                  statement.bindString(11, reservation.getContentType());
              }
              statement.bindLong(12, reservation.getScheduledAt());
              if (reservation.getFormattedScheduledTime() == null) {
                  statement.bindNull(13);
              } else {
                  statement.bindString(13, reservation.getFormattedScheduledTime());
              }
              if (reservation.getFormattedScheduledDay() == null) {
                  statement.bindNull(14);
              } else {
                  statement.bindString(14, reservation.getFormattedScheduledDay());
              }
          } else {
              // bindNulls receives placeholders 8 to 11, and the next three lines null 12 to 14.
              // Together they cover every reservation column when there is no reservation.
              StatementBinder.bindNulls(statement, 8, 9, 10, 11);
              statement.bindNull(12);
              statement.bindNull(13);
              statement.bindNull(14);
          }
          statement.bindLong(15, entity.getEntryId());
          break;
      }
    }
  }
}
