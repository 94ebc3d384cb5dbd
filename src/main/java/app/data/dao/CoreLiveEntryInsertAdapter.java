/*
 * Maps one CoreLiveEntryEntity onto the 14 placeholders of an INSERT OR REPLACE statement. Room
 * takes the SQL from createQuery and fills it by calling bind with the entity. Most text fields
 * become SQL NULL when absent. The content type is stored as its code, the game type as its
 * constant name, and the two counts as plain longs.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import co.dalleno.common.type.GameType;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CoreLiveEntryEntity;
import show.grip.domain.model.ContentType;

public final class CoreLiveEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public final CoreLiveEntryDaoImpl dao;

  public CoreLiveEntryInsertAdapter(CoreLiveEntryDaoImpl dao, InMemoryDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Placeholder order here sets the indices used in bind: entry id is 1 and accUserCount is 14.
    // Adding or moving a column means renumbering every bind call after it.
    return "INSERT OR REPLACE INTO `CoreLiveEntryEntity` (`coreLiveEntryEntryId`,`contentId`,`contentType`,`userName`,`userId`,`viewTitle`,`subTitle`,`currentEventMessage`,`welcomeMessage`,`coverUrl`,`videoUrl`,`viewCount`,`gameType`,`accUserCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    CoreLiveEntryEntity value = (CoreLiveEntryEntity) o;
    // The entry id is bound as a plain long with no null branch, so the entity must always carry
    // one.
    stmt.bindLong(1, value.getEntryId());
    if (value.getContentId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getContentId());
    }

    // the content type is stored by its code
    ContentType contentType = value.getContentType();
    Integer _tmp;
    // A missing content type binds SQL NULL in column 3; otherwise its code is widened to long.
    if (contentType != null) {
      _tmp = contentType.getCode();
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, ((long)_tmp));
    }

    if (value.getUserName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUserName());
    }

    if (value.getUserId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUserId());
    }

    if (value.getViewTitle() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getViewTitle());
    }

    if (value.getSubTitle() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getSubTitle());
    }

    if (value.getCurrentEventMessage() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getCurrentEventMessage());
    }

    if (value.getWelcomeMessage() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getWelcomeMessage());
    }

    if (value.getCoverUrl() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCoverUrl());
    }

    if (value.getVideoUrl() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getVideoUrl());
    }

    // View count, like accUserCount below, has no null branch and is always written as a number.
    stmt.bindLong(12, value.getViewCount());
    // A null game type becomes SQL NULL; any other value is written as the text of its constant
    // name, for example DICE is stored as "DICE".
    if (value.getGameType() == null) {
      stmt.bindNull(13);
    } else {
      GameType gameType = value.getGameType();
      String _tmpGameType = null;
      if (gameType != null) {
        switch (gameType) {
          case UNKNOWN:
            _tmpGameType = "UNKNOWN";
            break;
          case HANDS_UP:
            _tmpGameType = "HANDS_UP";
            break;
          case DRAW:
            _tmpGameType = "DRAW";
            break;
          case AUCTION:
            _tmpGameType = "AUCTION";
            break;
          case DICE:
            _tmpGameType = "DICE";
            break;
          case OX:
            _tmpGameType = "OX";
            break;
          case INITIAL_QUIZ:
            _tmpGameType = "INITIAL_QUIZ";
            break;
          // Any GameType constant without a case above makes bind throw, which fails the whole
          // insert for that entity.
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + gameType);
        }
      }
      stmt.bindString(13, _tmpGameType);
    }

    stmt.bindLong(14, value.getAccUserCount());
  }
}
