/*
 * Binds the five values into the DAO's pooled __preparedStmtOfUpdateStory and runs one update
 * inside a transaction. The three lists are first turned into strings by the DAO's shared
 * StringListConverter. The statement is returned to its pool in finally.
 */
package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import json.StringListConverter;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rewrites description, imageUrls, productIdList and tags for one story id in a single transaction.
 */
public final class StoryListUpdateCallable implements Callable {
  public final List tags;
  public final String description;
  public final List imageUrls;
  public final String storyId;
  public final List productIdList;
  public final StoryDaoImpl dao;

  public StoryListUpdateCallable(StoryDaoImpl storyDao, String description, List imageUrls, List productIdList, List tags, String storyId) {
    this.dao = storyDao;
    this.description = description;
    this.imageUrls = imageUrls;
    this.productIdList = productIdList;
    this.tags = tags;
    this.storyId = storyId;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    // Placeholders: 1 description, 2 imageUrls, 3 productIdList, 4 tags, 5 storyId; the statement SQL must use
    // the same order.
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfUpdateStory.acquire();
    String description = this.description;
    if (description == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, description);
    }
    // One converter instance serves all three lists, so they are stored in the same string form.
    StringListConverter converter = storyDao.converter;
    String imageUrlsValue = converter.fromList(this.imageUrls);
    // When fromList returns null, the column is bound as SQL NULL instead of an empty string.
    if (imageUrlsValue == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, imageUrlsValue);
    }
    String productIdListValue = converter.fromList(this.productIdList);
    if (productIdListValue == null) {
      acquire.bindNull(3);
    } else {
      acquire.bindString(3, productIdListValue);
    }
    String tagsValue = converter.fromList(this.tags);
    if (tagsValue == null) {
      acquire.bindNull(4);
    } else {
      acquire.bindString(4, tagsValue);
    }
    String storyId = this.storyId;
    // A null storyId binds SQL NULL at the key placeholder, so an equality match finds no row and
    // nothing changes.
    if (storyId == null) {
      acquire.bindNull(5);
    } else {
      acquire.bindString(5, storyId);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    // Every value is bound before the transaction starts. A conversion failure therefore throws
    // before beginTransaction, and in that case the statement is never released.
    roomDatabase.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // endTransaction runs before release. It rolls back if executeUpdateDelete threw, and the
      // statement still returns to the pool.
      roomDatabase.endTransaction();
      storyDao.__preparedStmtOfUpdateStory.release(acquire);
    }
  }
}
