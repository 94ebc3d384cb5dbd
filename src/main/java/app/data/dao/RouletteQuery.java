/*
 * Reads the first roulette row from a prepared query and maps its eight columns, found by name,
 * into a RouletteEntity. It returns null when there are no rows. The cursor is closed after each
 * call, but the statement is released only when this object is finalized. That lets a Flow rerun
 * the same bound query on every table change.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.RouletteEntity;

public final class RouletteQuery implements Callable {
    public final RouletteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public RouletteQuery(RouletteDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Keeping the statement until garbage collection is what allows call to run more than
        // once.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        // Stays null if the cursor is empty.
        RouletteEntity result = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
            int _cursorIndexOfLiveId = CursorUtil.getColumnIndex(_cursor, "liveId");
            int _cursorIndexOfBaseDuration = CursorUtil.getColumnIndex(_cursor, "baseDuration");
            int _cursorIndexOfIssuedTicket = CursorUtil.getColumnIndex(_cursor, "issuedTicket");
            int _cursorIndexOfMaxTicket = CursorUtil.getColumnIndex(_cursor, "maxTicket");
            int _cursorIndexOfRemainDuration = CursorUtil.getColumnIndex(_cursor, "remainDuration");
            int _cursorIndexOfRemainTicket = CursorUtil.getColumnIndex(_cursor, "remainTicket");
            int _cursorIndexOfUsedTicket = CursorUtil.getColumnIndex(_cursor, "usedTicket");
            // Only the first row is used; any further rows for the same live id are ignored.
            if (_cursor.moveToFirst()) {
                // The event and live ids may be NULL and are read as null. The numeric columns are
                // read directly.
                String tmpEventId = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                String tmpLiveId = _cursor.isNull(_cursorIndexOfLiveId) ? null : _cursor.getString(_cursorIndexOfLiveId);
                long tmpBaseDuration = _cursor.getLong(_cursorIndexOfBaseDuration);
                int tmpIssuedTicket = _cursor.getInt(_cursorIndexOfIssuedTicket);
                int tmpMaxTicket = _cursor.getInt(_cursorIndexOfMaxTicket);
                long tmpRemainDuration = _cursor.getLong(_cursorIndexOfRemainDuration);
                int tmpRemainTicket = _cursor.getInt(_cursorIndexOfRemainTicket);
                int tmpUsedTicket = _cursor.getInt(_cursorIndexOfUsedTicket);
                result = new RouletteEntity(tmpEventId, tmpLiveId, tmpBaseDuration, tmpIssuedTicket, tmpMaxTicket, tmpRemainDuration, tmpRemainTicket, tmpUsedTicket);
            }
            return result;
        } finally {
            // Closing the cursor here frees it even when mapping throws; the statement itself
            // stays bound for the next run.
            _cursor.close();
        }
    }
}
