package app.story.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import json.StringListConverter;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rewrites tags, types, mediaUrls and title for one story id in a single transaction.
 */
public final class StoryListUpdateCallable implements Callable {
  public final List mediaUrls;
  public final String storyId;
  public final List tags;
  public final String title;
  public final List types;
  public final StoryDaoImpl dao;

  public StoryListUpdateCallable(StoryDaoImpl storyDao, String str, List list, List list2, List list3, String str2) {
    this.dao = storyDao;
    this.storyId = str;
    this.tags = list;
    this.types = list2;
    this.mediaUrls = list3;
    this.title = str2;
  }

  @Override
  public final Object call() throws Exception {
    StoryDaoImpl storyDao = this.dao;
    // Placeholders: 1 storyId, 2 tags, 3 types, 4 mediaUrls, 5 title; the statement SQL must use
    // the same order.
    SupportSQLiteStatement acquire = storyDao.__preparedStmtOfDeleteAllByEntryListId.acquire();
    String str = this.storyId;
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    StringListConverter converter = storyDao.converter;
    // Each list is stored as one string column; when the converter returns null the column is
    // bound as NULL.
    String tagsValue = converter.fromList(this.tags);
    if (tagsValue == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, tagsValue);
    }
    String typesValue = converter.fromList(this.types);
    if (typesValue == null) {
      acquire.bindNull(3);
    } else {
      acquire.bindString(3, typesValue);
    }
    String mediaUrlsValue = converter.fromList(this.mediaUrls);
    if (mediaUrlsValue == null) {
      acquire.bindNull(4);
    } else {
      acquire.bindString(4, mediaUrlsValue);
    }
    String str2 = this.title;
    if (str2 == null) {
      acquire.bindNull(5);
    } else {
      acquire.bindString(5, str2);
    }
    RoomDatabase roomDatabase = storyDao.__db;
    roomDatabase.beginTransaction();
    try {
      // Executed inside a transaction; the shared statement is released in finally.
      acquire.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      storyDao.__preparedStmtOfDeleteAllByEntryListId.release(acquire);
    }
  }
}
