package category.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import co.dalleno.category.home.data.source.local.model.CategoryThemeEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryThemeInsertAdapter extends EntityInsertionAdapter {
    public CategoryThemeInsertAdapter(RoomDatabase RoomDatabase, int a) {
        super(RoomDatabase);
    }

    /**
     * Creates the query for adding a new entity to the database.
     *
     * @return An SQL query that can add a new entity to the database.
     */
    @Override
    public String createQuery() {
        // nullif turns an idx of 0 into NULL, so SQLite assigns the key; a duplicate nonzero idx
        // aborts the insert.
        return "INSERT OR ABORT INTO `CategoryThemeEntity` (`idx`,`sequence`,`backgroundImageUrl`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object value) {
        CategoryThemeEntity _tmp;
        _tmp = (CategoryThemeEntity)value;
        // Bind indexes start at 1 and follow the column order of the insert query.
        _stmt.bindLong(1, _tmp.getIdx());
        _stmt.bindLong(2, _tmp.getSequence());
        // A null URL must be bound as NULL explicitly, because bindString does not take null.
        if (_tmp.getBackgroundImageUrl() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, _tmp.getBackgroundImageUrl());
        }
    }
}
