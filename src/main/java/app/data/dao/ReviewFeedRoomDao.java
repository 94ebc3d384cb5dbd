/*
 * Writes one review feed entry row into the in-memory Room database through ReplaceInsertAdapter
 * kind 1. Each write runs in its own transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ReviewFeedEntryEntity;

public final class ReviewFeedRoomDao extends ReviewFeedDao {
    public final RoomDatabase __db;
    public final ReplaceInsertAdapter __insertionAdapterOfReviewFeedEntryEntity;

    public ReviewFeedRoomDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfReviewFeedEntryEntity = new ReplaceInsertAdapter(database, 1);
    }

    /**
     * INSERT OR REPLACE means an entry with an existing key overwrites the stored row. An
     * exception leaves the transaction unmarked, so it rolls back.
     */
    @Override
    public final void insert(ReviewFeedEntryEntity reviewFeedEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfReviewFeedEntryEntity.insert(reviewFeedEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
