/*
 * Writes one card entry row into the in-memory Room database. A dedicated insertion adapter builds
 * the SQL and binds the values, and this class wraps each write in its own transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CardEntryEntity;

public final class CardEntryRoomDao implements CardEntryDao {
    public final RoomDatabase __db;
    public final CardEntryEntityInsertionAdapter __insertionAdapterOfCardEntryEntity;
    public final AttributeConverters mutex = AttributeConverters.INSTANCE;

    public CardEntryRoomDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCardEntryEntity = new CardEntryEntityInsertionAdapter(this, database);
    }

    /**
     * Blocking call: the Room check below fails if it runs from a suspending transaction context.
     * If the adapter throws, setTransactionSuccessful is skipped and the finally block's
     * endTransaction rolls the write back.
     */
    @Override
    public final void insert(CardEntryEntity cardEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCardEntryEntity.insert(cardEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
