/*
 * Maps one WelriViaEntryEntity onto the ten placeholders of an insert statement. Room takes the
 * SQL from createQuery and then calls bind with the entity. Nullable text fields become SQL NULL.
 * The entry id is stored as a long, and the button live flag as 1 or 0.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import show.grip.data.database.entities.WelriViaEntryEntity;

/**
 * Binds a WelriViaEntryEntity into the INSERT OR REPLACE statement returned by b(), so a row
 * with an existing key is replaced rather than rejected.
 */
public final class WelriViaInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public WelriViaInsertAdapter(RoomDatabase database, int conflictAlgorithm) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Column order here fixes the bind indices: entry id is 1, buttonLive is 8 and profileUrl is
    // 10. Changing a column means renumbering every bind after it.
    return "INSERT OR REPLACE INTO `WelriViaEntryEntity` (`welriViaEntryEntryId`,`bannerId`,`imageUrl`,`videoUrl`,`titleImageUrl`,`scheme`,`buttonText`,`buttonLive`,`userName`,`profileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    WelriViaEntryEntity value = (WelriViaEntryEntity) o;
    // The entry id has no null branch, so every entity must carry one.
    stmt.bindLong(1, value.getEntryId());
    // Each nullable string follows the same pattern: null binds SQL NULL and anything else binds
    // the text unchanged, so an empty string stays an empty string.
    if (value.getBannerId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBannerId());
    }

    if (value.getImageUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImageUrl());
    }

    if (value.getVideoUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getVideoUrl());
    }

    if (value.getTitleImageUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTitleImageUrl());
    }

    if (value.getScheme() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getScheme());
    }

    if (value.getButtonText() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getButtonText());
    }

    // SQLite has no boolean type, so true is written as 1 and false as 0.
    long _tmp = value.getButtonLive() ? 1L : 0L;
    stmt.bindLong(8, _tmp);
    if (value.getUserName() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getUserName());
    }

    // profileUrl is the last placeholder; bind leaves none of the ten unset.
    if (value.getProfileUrl() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getProfileUrl());
    }

  }
}
