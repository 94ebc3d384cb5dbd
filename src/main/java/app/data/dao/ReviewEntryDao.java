/*
 * Writes review entry rows and updates single rows in the in-memory Room database. Inserts go
 * through an insertion adapter. The other five methods each take a shared prepared statement, bind
 * their arguments, run it in a transaction and then hand the statement back. Every method is a
 * blocking call that opens its own transaction, so each change commits or rolls back on its own.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ReviewEntryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewEntryDao extends ReviewEntryDao2 {
    public final RoomDatabase __db;
    public final ReviewEntryInsertAdapter __insertAdapterOfReviewEntryEntity;
    /**
     * Each shared statement is created once per DAO and reused. Every method acquires one
     * statement and releases it around each use.
     */
    public final CommentCountOrReviewLikeStatement __preparedStmtOfLikeReview;
    public final DecrementReviewLikeStatement __preparedStmtOfUnlikeReview;
    public final LivePushOrCommentCountUpdateQuery __preparedStmtOfUpdatePair;
    public final DeleteAndCountStatement __preparedStmtOfUpdateSeqFlag;
    public final FollowingAndCountStatement __preparedStmtOfUpdateSeqFlag_1;
    public final AttributeConverters mutex = AttributeConverters.INSTANCE;

    public ReviewEntryDao(InMemoryDatabase database) {
        this.__db = database;
        this.__insertAdapterOfReviewEntryEntity = new ReviewEntryInsertAdapter(this, database);
        this.__preparedStmtOfLikeReview = new CommentCountOrReviewLikeStatement(database, 1);
        this.__preparedStmtOfUnlikeReview = new DecrementReviewLikeStatement(database);
        this.__preparedStmtOfUpdatePair = new LivePushOrCommentCountUpdateQuery(database, 1);
        this.__preparedStmtOfUpdateSeqFlag = new DeleteAndCountStatement(database, 1);
        this.__preparedStmtOfUpdateSeqFlag_1 = new FollowingAndCountStatement(database, 1);
    }

    /**
     * A failing adapter insert skips setTransactionSuccessful, so endTransaction rolls the row
     * back.
     */
    @Override
    public final void insertReviewEntry(ReviewEntryEntity reviewEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfReviewEntryEntity.insert(reviewEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void likeReview(long seq) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement, or a new one if it is already in use.
        // That is why release in the finally block must always run.
        SupportSQLiteStatement acquire = this.__preparedStmtOfLikeReview.acquire();
        acquire.bindLong(1, seq);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded. A seq that matches no row is a silent no-op.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, inside finally, so the statement returns to its
            // shared slot even when the update throws.
            this.__preparedStmtOfLikeReview.release(acquire);
        }
    }

    @Override
    public final void unlikeReview(long reviewSeq) {
        this.__db.assertNotSuspendingTransaction();
        // reviewSeq fills the only placeholder, the WHERE clause of DecrementReviewLikeStatement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUnlikeReview.acquire();
        acquire.bindLong(1, reviewSeq);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUnlikeReview.release(acquire);
        }
    }

    @Override
    public final void updatePair(long seq, long value) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdatePair.acquire();
        // value is bound before seq, so the statement's SQL must take the new value first and the
        // row key second. Swapping them would write seq as the value.
        acquire.bindLong(1, value);
        acquire.bindLong(2, seq);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdatePair.release(acquire);
        }
    }

    @Override
    public final void updateSeqFlag(long seq, long value) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateSeqFlag.acquire();
        // Same binding order as updatePair, on a different shared statement: first the value, then
        // the row key.
        acquire.bindLong(1, value);
        acquire.bindLong(2, seq);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateSeqFlag.release(acquire);
        }
    }

    @Override
    public final void setFlagOne(long seq) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateSeqFlag_1.acquire();
        // The value is fixed at 1. For example, setFlagOne(7) binds 1 to placeholder 1 and 7 to
        // placeholder 2.
        acquire.bindLong(1, 1);
        acquire.bindLong(2, seq);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateSeqFlag_1.release(acquire);
        }
    }
}
