/*
 * Supplies Room with the insert SQL and the parameter binding for one of three row types, chosen
 * once by the kind passed to the constructor. createQuery and bind both switch on the same kind,
 * so the statement text and the order of bound values always describe the same table and columns.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.CommentEntryListInfoEntity;
import show.grip.data.database.entities.MoreListEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommentAndMoreListInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0: comment list info, 1: more list, otherwise: recommended content more list
    public final int kind;

    public CommentAndMoreListInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 and 1 use INSERT OR REPLACE, so a row whose key already exists is overwritten;
        // any other kind uses plain INSERT, where SQLite's default ABORT conflict handling makes a
        // duplicate key fail the insert.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `CommentEntryListInfoEntity` (`entryListId`,`commentCount`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `MoreListEntity` (`entryListId`,`cursor`,`more`,`timestamp`,`total`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT INTO `MoreListEntity` (`entryId`,`cursor`,`isMore`,`isRankingEnabled`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be of the class matching kind, or the cast throws ClassCastException;
        // bind indexes start at 1 and follow the column order in createQuery.
        switch (kind) {
            case 0: {
                CommentEntryListInfoEntity commentEntryListInfoEntity = (CommentEntryListInfoEntity) entity;
                statement.bindLong(1, commentEntryListInfoEntity.getEntryListId());
                statement.bindLong(2, commentEntryListInfoEntity.getCommentCount());
                return;
            }
            case 1: {
                MoreListEntity moreListEntity = (MoreListEntity) entity;
                statement.bindLong(1, moreListEntity.getEntryListId());
                statement.bindLong(2, moreListEntity.getCursor());
                statement.bindLong(3, moreListEntity.getMore() ? 1L : 0L);
                statement.bindLong(4, moreListEntity.getTimestamp());
                // total is boxed and may be null; that case writes SQL NULL, otherwise the value
                // is unboxed into bindLong.
                if (moreListEntity.getTotal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, moreListEntity.getTotal());
                }
                return;
            }
            default: {
                // Same table name as kind 1 but a different MoreListEntity class, bound to
                // entryId, cursor and two 1/0 flags.
                co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity moreListEntity = (co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity) entity;
                statement.bindLong(1, moreListEntity.getEntryId());
                statement.bindLong(2, moreListEntity.getCursor());
                statement.bindLong(3, moreListEntity.isMore() ? 1L : 0L);
                statement.bindLong(4, moreListEntity.isRankingEnabled() ? 1L : 0L);
                return;
            }
        }
    }
}
