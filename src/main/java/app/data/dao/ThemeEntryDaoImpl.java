/*
 * Inserts a theme entry using variant 0 of the theme insert adapter, inside a transaction that
 * commits only when the adapter finishes without throwing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ThemeEntryEntity;

public final class ThemeEntryDaoImpl implements ThemeEntryDao {
    public final RoomDatabase __db;

    public final ThemeEntryInsertAdapter __insertAdapterOfThemeEntryEntity;

    public ThemeEntryDaoImpl(final InMemoryDatabase __db) {
        this.__db = __db;
        // Variant 0 selects the ThemeEntryEntity query and binding; any other value would write
        // the live product table instead.
        this.__insertAdapterOfThemeEntryEntity = new ThemeEntryInsertAdapter(__db, 0);
    }

    @Override
    public void insert(final ThemeEntryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfThemeEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
