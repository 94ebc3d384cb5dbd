/*
 * Runs a prepared Room query and converts its cursor into view objects, as a Callable whose call
 * does the reading. Variant 0 reads banner entries through the entry-list DAO; any other variant
 * reads media entries through the media DAO, gathers the entry ids, hands two keyed maps to that
 * DAO, then builds one relation per row. The owner must be the DAO type its variant casts to, and
 * the query stays held by this object until finalize returns it to Room's pool.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.common.type.BannerType;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BannerEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.MediaEntryEntity;
import show.grip.data.database.model.MediaEntryRelation;
import show.grip.data.database.views.BannerEntryView;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.data.database.views.MediaEntryView;
import show.grip.data.database.views.ShortsCurationEntryView;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlayerItemBaseBinding implements Callable {
  // selects which query result this instance reads
  public final int variant;

  // The DAO that created this callable; call casts it to EntryListDaoImpl for variant 0 and
  // MediaEntryDaoImpl otherwise, so a mismatched owner fails with ClassCastException.
  public final Object owner;

  // Query with its arguments already bound; it is not released after call but only in finalize.
  public final RoomSQLiteQuery statement;

  public PlayerItemBaseBinding(Object owner, RoomSQLiteQuery statement, int variant) {
    this.variant = variant;
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    switch (this.variant) {
      case 0:
        {
          EntryListDaoImpl entryListDaoImpl = (EntryListDaoImpl) this.owner;
          Cursor cursor = DBUtil.query(entryListDaoImpl.database, this.statement, false);
          ArrayList<BannerEntryView> arrayList;
          try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int bannerEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerEntryEntryId");
            int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerId");
            int bannerSchemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerScheme");
            int bannerImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerImageUrl");
            int bannerVideoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerVideoUrl");
            int bannerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerType");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            // The list is sized to the row count so it does not grow while filling; an empty
            // result gives an empty list, never null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              long entryListId = cursor.getLong(entryListIdIndex);
              // Each row rebuilds the shared Entry part from entryListId and entryId, then the
              // banner part from the remaining columns.
              Entry entry = new Entry(entryListId);
              entry.setEntryId(cursor.getLong(entryIdIndex));
              long bannerEntryId = cursor.getLong(bannerEntryIdIndex);
              String bannerId = cursor.isNull(bannerIdIndex) ? null : cursor.getString(bannerIdIndex);
              String bannerScheme = cursor.isNull(bannerSchemeIndex) ? null : cursor.getString(bannerSchemeIndex);
              String bannerImageUrl = cursor.isNull(bannerImageUrlIndex) ? null : cursor.getString(bannerImageUrlIndex);
              String bannerVideoUrl = cursor.isNull(bannerVideoUrlIndex) ? null : cursor.getString(bannerVideoUrlIndex);
              int bannerTypeCode = cursor.getInt(bannerTypeIndex);
              // The stored integer code is turned back into a BannerType by its companion lookup.
              BannerType bannerType = BannerType.Companion.fromCode(bannerTypeCode);
              int width = cursor.getInt(widthIndex);
              int height = cursor.getInt(heightIndex);
              BannerEntryEntity bannerEntryEntity = new BannerEntryEntity(bannerEntryId, bannerId, bannerScheme, bannerImageUrl, bannerVideoUrl, bannerType, width, height);
              arrayList.add(new BannerEntryView(entry, bannerEntryEntity));
            }
          } finally {
            // The cursor is closed even when mapping throws; the query object itself is kept.
            cursor.close();
          }
          return arrayList;
        }
      default:
        {
          MediaEntryDaoImpl mediaEntryDaoImpl = (MediaEntryDaoImpl) this.owner;
          RoomDatabase roomDatabase = mediaEntryDaoImpl.__db;
          // The whole read, including the two follow-up lookups, runs inside one transaction so
          // all three see the same database state; it is marked successful only after every row is
          // built.
          roomDatabase.beginTransaction();
          ArrayList<MediaEntryRelation> arrayList;
          try {
            Cursor cursor = DBUtil.query(roomDatabase, this.statement, true);
            try {
              int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
              int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
              int mediaEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaEntryEntityId");
              int couponInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponInfo");
              int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
              int mediaSubInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaSubInfo");
              // Keys are collected first with null placeholders; duplicate entry ids collapse into
              // a single key, so each id appears once in each map.
              LongSparseArray<ContentAndUserEntryView> contentAndUserEntries = new LongSparseArray<>();
              LongSparseArray<ShortsCurationEntryView> shortsCurationEntries = new LongSparseArray<>();
              while (cursor.moveToNext()) {
                contentAndUserEntries.put(cursor.getLong(entryIdIndex), null);
                shortsCurationEntries.put(cursor.getLong(entryIdIndex), null);
              }
              // Rewinds to before the first row so the second loop starts again from row 0.
              cursor.moveToPosition(-1);
              // The collected key maps are passed to the media DAO before the second pass reads
              // values from them.
              mediaEntryDaoImpl.fillContentAndUserEntries(contentAndUserEntries);
              mediaEntryDaoImpl.fillShortsCurationEntries(shortsCurationEntries);
              arrayList = new ArrayList<>(cursor.getCount());
              while (cursor.moveToNext()) {
                long entryListId = cursor.getLong(entryListIdIndex);
                Entry entry = new Entry(entryListId);
                entry.setEntryId(cursor.getLong(entryIdIndex));
                long mediaEntryId = cursor.getLong(mediaEntryIdIndex);
                String couponInfo = cursor.isNull(couponInfoIndex) ? null : cursor.getString(couponInfoIndex);
                String mediaType = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                String mediaSubInfo = cursor.isNull(mediaSubInfoIndex) ? null : cursor.getString(mediaSubInfoIndex);
                MediaEntryEntity mediaEntryEntity = new MediaEntryEntity(mediaEntryId, couponInfo, mediaType, mediaSubInfo);
                MediaEntryView mediaEntryView = new MediaEntryView(entry, mediaEntryEntity);
                // Lookups use the row's entry id; an id left without a value yields null, so a
                // relation may carry null related views.
                ContentAndUserEntryView contentAndUserEntryView = contentAndUserEntries.get(cursor.getLong(entryIdIndex));
                ShortsCurationEntryView shortsCurationEntryView = shortsCurationEntries.get(cursor.getLong(entryIdIndex));
                arrayList.add(new MediaEntryRelation(mediaEntryView, contentAndUserEntryView, shortsCurationEntryView));
              }
              // Committing here, still inside the inner try, means an exception while mapping
              // leaves the transaction unsuccessful and endTransaction rolls it back.
              roomDatabase.setTransactionSuccessful();
            } finally {
              cursor.close();
            }
          } finally {
            roomDatabase.endTransaction();
          }
          return arrayList;
        }
    }
  }

  @Override
  public final void finalize() {
    switch (this.variant) {
      case 0:
        this.statement.release();
        return;
      default:
        this.statement.release();
        return;
    }
  }
}
