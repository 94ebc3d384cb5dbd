/*
 * Room update adapter that rewrites every column of one BidirectionalListEntity row, locating the
 * row by its entryListId.
 */
package comment.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BidirectionalListUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // entryListId appears both in SET and in WHERE; both take the same value, so the update
        // rewrites the key to itself.
        return "UPDATE `BidirectionalListEntity` SET `entryListId` = ?,`minCursor` = ?,`maxCursor` = ?,`commentCount` = ? WHERE `entryListId` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        // The cast throws ClassCastException for any other object type.
        final BidirectionalListEntity entity = (BidirectionalListEntity) value;
        statement.bindLong(1, entity.getEntryListId());
        statement.bindLong(2, entity.getMinCursor());
        statement.bindLong(3, entity.getMaxCursor());
        statement.bindLong(4, entity.getCommentCount());
        // Binding the id again at 5 fills the WHERE placeholder; without it the statement would
        // match no row.
        statement.bindLong(5, entity.getEntryListId());
    }

    public BidirectionalListUpdateAdapter(final RoomDatabase database) {
        super(database);
    }
}
