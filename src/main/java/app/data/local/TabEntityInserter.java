/*
 * Supplies Room with INSERT SQL and bindings for either TabEntity rows (kind 0) or
 * CategoryLiveEntity rows (any other kind). createQuery and bind branch on the same kind, so
 * placeholders and values line up. The insertion adapter base class compiles the chosen SQL and
 * runs bind for each item inserted.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import co.dalleno.category.home.data.source.local.model.CategoryLiveEntity;
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityInserter extends EntityInsertionAdapter {
    // 0 inserts a TabEntity, any other value a CategoryLiveEntity.
    public final int kind;

    public TabEntityInserter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // A plain INSERT uses SQLite's default ABORT conflict handling. An existing
                // tabEntityEntryId therefore makes the insert fail rather than replace the row.
                return "INSERT INTO `TabEntity` (`tabEntityEntryId`,`tabSeq`,`tabName`) VALUES (?,?,?)";
            default:
                // nullif(?, 0) turns an idx of 0 into NULL and passes other values through. For
                // example, idx 7 is stored as 7 and idx 0 is stored as NULL.
                return "INSERT OR ABORT INTO `CategoryLiveEntity` (`idx`,`sequence`,`name`,`isLive`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        switch (this.kind) {
            case 0:
                TabEntity tabEntity = (TabEntity) item;
                sqliteStatement.bindLong(1, tabEntity.getEntryId());
                sqliteStatement.bindLong(2, tabEntity.getTabSeq());
                if (tabEntity.getTabName() == null) {
                    sqliteStatement.bindNull(3);
                    return;
                } else {
                    sqliteStatement.bindString(3, tabEntity.getTabName());
                    return;
                }
            default:
                CategoryLiveEntity categoryLiveEntity = (CategoryLiveEntity) item;
                sqliteStatement.bindLong(1, categoryLiveEntity.getIdx());
                sqliteStatement.bindLong(2, categoryLiveEntity.getSequence());
                if (categoryLiveEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, categoryLiveEntity.getName());
                }
                // isLive is stored as 1 for true and 0 for false.
                sqliteStatement.bindLong(4, categoryLiveEntity.isLive() ? 1L : 0L);
                return;
        }
    }
}
