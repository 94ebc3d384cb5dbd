/*
 * Binds a FollowingStoryEntryEntity into a 13-column INSERT OR REPLACE, so writing a row whose key
 * already exists deletes the old row and inserts this one. Its bind order matches the column list
 * exactly: index 1 is the entry id and index 13 is createdAt.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.FollowingStoryEntryEntity;

public final class FollowingStoryEntryUpsertAdapter extends androidx.room.EntityInsertionAdapter {
  public final FollowingStoryEntryDaoImpl owner;

  public FollowingStoryEntryUpsertAdapter(FollowingStoryEntryDaoImpl owner, InMemoryDatabase database) {
    super(database);
    this.owner = owner;
  }

  @Override
  public final String createQuery() {
    // Changing the column list means renumbering every bind index below, or values land in the
    // wrong columns.
    return "INSERT OR REPLACE INTO `FollowingStoryEntryEntity` (`followingStoryEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final FollowingStoryEntryEntity entity = (FollowingStoryEntryEntity) o;
    statement.bindLong(1, entity.getEntryId());
    // Nullable text fields become SQL NULL rather than being skipped, which keeps the later
    // indexes fixed.
    if (entity.getStoryId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getStoryId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUserId());
    }
    if (entity.getUserName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUserName());
    }
    if (entity.getProfileUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getProfileUrl());
    }
    final Integer _tmp;
    // The seller grade goes through the converter's integer code; when the converter yields null,
    // column 6 is bound as NULL.
    _tmp = AttributeConverters.sellerGradeTypeToCode(entity.getSellerGrade());
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp.longValue());
    }
    final int _tmp_1;
    // live and like are stored as 1 for true and 0 for false at indexes 7 and 12.
    _tmp_1 = entity.getLive() ? 1 : 0;
    statement.bindLong(7, _tmp_1);
    if (entity.getDescription() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getDescription());
    }
    if (entity.getImageUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getImageUrl());
    }
    statement.bindLong(10, entity.getLikeCount());
    statement.bindLong(11, entity.getCommentCount());
    final int _tmp_2;
    _tmp_2 = entity.getLike() ? 1 : 0;
    statement.bindLong(12, _tmp_2);
    statement.bindLong(13, entity.getCreatedAt());
  }
}
