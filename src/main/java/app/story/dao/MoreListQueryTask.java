package app.story.dao;

import android.database.Cursor;

import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import java.util.concurrent.Callable;

/**
 * Reads at most one MoreListEntity from the statement.
 */
public final class MoreListQueryTask implements Callable {
    public final MoreListDaoImpl database;
    public final androidx.room.x_2 statement;

    public MoreListQueryTask(MoreListDaoImpl moreListDaoImpl, androidx.room.x_2 statement) {
        this.database = moreListDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        MoreListEntity moreListEntity;
        Cursor cursor = d4.b_2.b(this.database.database, this.statement, false);
        try {
            int entryIdIndex = d4.a_2.b(cursor, "entryId");
            int cursorIndex = d4.a_2.b(cursor, "cursor");
            int totalCountIndex = d4.a_2.b(cursor, "totalCount");
            int isMoreIndex = d4.a_2.b(cursor, "isMore");
            int titleIndex = d4.a_2.b(cursor, "title");
            int userNameIndex = d4.a_2.b(cursor, "userName");
            int isFollowIndex = d4.a_2.b(cursor, "isFollow");
            // An empty result returns null instead of an entity.
            if (cursor.moveToFirst()) {
                long entryId = cursor.getLong(entryIdIndex);
                long cursorValue = cursor.getLong(cursorIndex);
                long totalCount = cursor.getLong(totalCountIndex);
                // Integer flags are read as true for any nonzero value.
                boolean isMore = cursor.getInt(isMoreIndex) != 0;
                String userName = null;
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                if (!cursor.isNull(userNameIndex)) {
                    userName = cursor.getString(userNameIndex);
                }
                moreListEntity = new MoreListEntity(entryId, cursorValue, totalCount, isMore, title, userName, cursor.getInt(isFollowIndex) != 0);
            } else {
                moreListEntity = null;
            }
        } finally {
            cursor.close();
        }
        return moreListEntity;
    }

    @Override
    public final void finalize() {
        // Releases the query statement when this task is collected.
        this.statement.i();
    }
}
