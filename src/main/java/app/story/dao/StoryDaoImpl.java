/*
 * Implements StoryDao over a StoryDatabase. Reads are returned as Room Flows or suspend results,
 * and writes are handed to small Callable classes that run under CoroutinesRoom. The constructor
 * builds the prepared statements, a deletion adapter and an upsert adapter once. Those callables
 * reach back into these public fields to acquire and release them. The one shared
 * StringListConverter turns list fields into strings for StoryListUpdateCallable.
 */
package app.story.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.CancellationSignal;

import app.data.dao.EntityWriteStatement;
import app.data.dao.LiveStoryInsertAdapter;
import app.data.dao.MultiDeleteStatement;
import app.data.dao.UpdateUserAndStoryQuery;
import app.data.dao.UserProfileSimpleUpdateStatement;
import app.data.dao.UserProfileUpdateStatement;

import kotlinx.coroutines.flow.Flow;

import json.StringListConverter;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.StoryEntity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class StoryDaoImpl implements StoryDao {
  public final StoryEntityDeletionAdapter __deletionAdapterOfStoryEntity;
  public final RoomDatabase __db;
  public final UserProfileUpdateStatement __preparedStmtOfUpdateLike;
  public final UserProfileSimpleUpdateStatement __preparedStmtOfMarkFollowed;
  public final MultiDeleteStatement __preparedStmtOfDeleteStory;
  public final EntityWriteStatement __preparedStmtOfDeleteAllByUserId;
  public final UpdateUserAndStoryQuery __preparedStmtOfUpdateStory;
  /**
   * Pairs LiveStoryInsertAdapter with StoryEntityUpdateAdapter. Room's upsert tries the insert
   * first and falls back to the update when the insert hits a uniqueness conflict.
   */
  public final EntityUpsertionAdapter<StoryEntity> __storyEntryViewWrapper;
  public final StringListConverter converter = new StringListConverter();

  /**
   * Each helper is constructed with the same database it will run against, so statements acquired
   * from them belong to storyDatabase.
   */
  public StoryDaoImpl(StoryDatabase storyDatabase) {
    super();
    this.__db = storyDatabase;
    this.__deletionAdapterOfStoryEntity = new StoryEntityDeletionAdapter(storyDatabase);
    this.__preparedStmtOfUpdateLike = new UserProfileUpdateStatement(storyDatabase, 1);
    this.__preparedStmtOfMarkFollowed = new UserProfileSimpleUpdateStatement(storyDatabase, 1);
    this.__preparedStmtOfDeleteStory = new MultiDeleteStatement(storyDatabase, 2);
    this.__preparedStmtOfDeleteAllByUserId = new EntityWriteStatement(storyDatabase, 2);
    this.__preparedStmtOfUpdateStory = new UpdateUserAndStoryQuery(storyDatabase, 1);
    this.__storyEntryViewWrapper = new EntityUpsertionAdapter(
        new LiveStoryInsertAdapter(this, storyDatabase, 1),
        new StoryEntityUpdateAdapter(this, storyDatabase)
    );
  }

  @Override
  public Flow observeStory(final String storyId) {
    // Unused read of the shared query pool.
    TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // A null storyId binds SQL NULL. Because NULL compared with = is never true, the query then
    // matches no row.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StoryEntity WHERE storyId =?", 1);
    if (storyId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, storyId);
    }
    // createFlow re-runs the query whenever Room reports a change to the StoryEntity table, and
    // the false flag runs it outside a transaction.
    return CoroutinesRoom.createFlow(
        this.__db,
        false,
        new String[]{"StoryEntity"},
        new StoryEntityListQuery(this, query));
  }

  @Override
  public Object updateLike(final boolean liked, final int likeCount, final String storyId, final Continuation<? super Unit> continuation) {
    // The true flag is Room's inTransaction choice, so the callable runs on Room's transaction
    // executor. The callable also opens its own transaction.
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryFlagAndCodeUpdateCallable(this, liked, likeCount, storyId),
        continuation);
  }

  @Override
  public Object deleteStory(final String storyId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryDeleteCallable(this, storyId),
        continuation);
  }

  @Override
  public Object markFollowed(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryFlagUpdateCallable(this, userId),
        continuation);
  }

  @Override
  public Object deleteStoriesByEntryId(final long entryListId, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until the lambda's work commits or rolls back. The lambda calls the
    // interface's default deleteStoriesByEntryId, so every step that default performs shares one
    // transaction.
    return RoomDatabaseKt.withTransaction(
        this.__db,
        new EntryListStoryLambda(this, entryListId),
        continuation);
  }

  @Override
  public Object getAllByEntryListId(final long entryListId, final Continuation<? super List<StoryEntity>> continuation) {
    TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StoryEntryView WHERE entryListId =?", 1);
    query.bindLong(1, entryListId);
    // The fresh CancellationSignal lets Room cancel the running query when the calling coroutine
    // is cancelled.
    return CoroutinesRoom.execute(
        this.__db,
        false,
        new CancellationSignal(),
        new StoryEntityListReleasingQuery(this, query),
        continuation);
  }

  @Override
  public Object getStoryById(final String storyId, final Continuation<? super StoryEntity> continuation) {
    TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StoryEntity WHERE storyId =?", 1);
    if (storyId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, storyId);
    }
    // The lookup binds storyId the same way observeStory does, so a null id matches no row.
    return CoroutinesRoom.execute(
        this.__db,
        false,
        new CancellationSignal(),
        new StoryEntityQuery(this, query),
        continuation);
  }

  @Override
  public Object insertAll(final List<StoryEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new Callable() {
          @Override
          public final Object call() throws Exception {
            StoryDaoImpl storyDaoImpl = StoryDaoImpl.this;
            RoomDatabase roomDatabase = storyDaoImpl.__db;
            // The whole list is upserted inside one transaction. If any element throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every earlier
            // write from this call.
            roomDatabase.beginTransaction();
            try {
              storyDaoImpl.__storyEntryViewWrapper.upsert(list);
              roomDatabase.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              roomDatabase.endTransaction();
            }
          }
        },
        continuation);
  }

  @Override
  public Object insertStory(final StoryEntity storyEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryUpdateCallable(this, storyEntity),
        continuation);
  }

  @Override
  public Object updateStory(final String storyId, final String description, final List<?> imageUrls, final List<?> productIdList, final List<?> tags, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryListUpdateCallable(this, description, imageUrls, productIdList, tags, storyId),
        continuation);
  }

  @Override
  public Object deleteStories(final StoryEntity[] storyEntityArr, final Continuation<? super Unit> continuation) {
    // The array goes to StoryEntityInsertTask on the transaction path like the other writes.
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new StoryEntityInsertTask(this, storyEntityArr),
        continuation);
  }

  @Override
  public Object deleteAllByUserId(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(
        this.__db,
        true,
        new Callable() {
          @Override
          public final Object call() throws Exception {
            StoryDaoImpl storyDaoImpl = StoryDaoImpl.this;
            // The pooled statement is bound before the transaction starts. It is released in
            // finally after endTransaction, so the pool gets it back even when the delete throws.
            SupportSQLiteStatement acquire = storyDaoImpl.__preparedStmtOfDeleteAllByUserId.acquire();
            if (userId == null) {
              acquire.bindNull(1);
            } else {
              acquire.bindString(1, userId);
            }
            RoomDatabase roomDatabase = storyDaoImpl.__db;
            roomDatabase.beginTransaction();
            try {
              acquire.executeUpdateDelete();
              roomDatabase.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              roomDatabase.endTransaction();
              storyDaoImpl.__preparedStmtOfDeleteAllByUserId.release(acquire);
            }
          }
        },
        continuation);
  }

  @Override
  public Flow observeByEntryListId(final long entryListId) {
    TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // Rows come newest first by createdAt. The flow re-queries when Room invalidates
    // StoryEntryView.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StoryEntryView WHERE entryListId =? ORDER BY createdAt DESC", 1);
    query.bindLong(1, entryListId);
    return CoroutinesRoom.createFlow(
        this.__db,
        false,
        new String[]{"StoryEntryView"},
        new StoryEntityListQuery(this, query));
  }
}
