package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.WelriViaEntryEntity;

/**
 * Binds a WelriViaEntryEntity into the INSERT OR REPLACE statement returned by b(), so a row
 * with an existing key is replaced rather than rejected.
 */
public final class WelriViaInsertAdapter extends androidx.room.k_2 {
  public WelriViaInsertAdapter(RoomDatabase database, int conflictAlgorithm) {
    super(database, conflictAlgorithm);
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `WelriViaEntryEntity` (`welriViaEntryEntryId`,`bannerId`,`imageUrl`,`videoUrl`,`titleImageUrl`,`scheme`,`buttonText`,`buttonLive`,`userName`,`profileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(f4.f_2 stmt, Object o) {
    WelriViaEntryEntity value = (WelriViaEntryEntity) o;
    // The entry id is a primitive and always bound; nullable text columns below bind SQL NULL
    // instead of a string.
    stmt.r0(1, value.getEntryId());
    if (value.getBannerId() == null) {
      stmt.C0(2);
    } else {
      stmt.h0(2, value.getBannerId());
    }

    if (value.getImageUrl() == null) {
      stmt.C0(3);
    } else {
      stmt.h0(3, value.getImageUrl());
    }

    if (value.getVideoUrl() == null) {
      stmt.C0(4);
    } else {
      stmt.h0(4, value.getVideoUrl());
    }

    if (value.getTitleImageUrl() == null) {
      stmt.C0(5);
    } else {
      stmt.h0(5, value.getTitleImageUrl());
    }

    if (value.getScheme() == null) {
      stmt.C0(6);
    } else {
      stmt.h0(6, value.getScheme());
    }

    if (value.getButtonText() == null) {
      stmt.C0(7);
    } else {
      stmt.h0(7, value.getButtonText());
    }

    // Booleans are stored as INTEGER 1 or 0, so readers must treat any non-zero value as true.
    long _tmp = value.getButtonLive() ? 1L : 0L;
    stmt.r0(8, _tmp);
    if (value.getUserName() == null) {
      stmt.C0(9);
    } else {
      stmt.h0(9, value.getUserName());
    }

    if (value.getProfileUrl() == null) {
      stmt.C0(10);
    } else {
      stmt.h0(10, value.getProfileUrl());
    }

  }
}
