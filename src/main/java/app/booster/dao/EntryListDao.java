/*
 * Abstract data access for entry lists: subclasses supply the row-level query and delete, and
 * deleteEntryList builds a depth-first cascade from them. For example, if list 1 holds entries
 * with ids 2 and 3, lists 2 and 3 are deleted first and deleteListRow(1) runs last.
 */
package app.booster.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.Entry;

import java.util.ArrayList;

public abstract class EntryListDao {

  @NotNull
  public abstract io.reactivex.rxjava3.core.Flowable observeEntries(long entryListId);

  public abstract long insertEntry(@NotNull final Entry entries);

  @NotNull
  public abstract ArrayList getEntriesByListId(long entryListId);

  public abstract void deleteListRow(long entryListId);

  // Recursively deletes the lists of all entries, then this list.
  public void deleteEntryList(long entryListId) {
    for (Entry entry : (ArrayList<Entry>) getEntriesByListId(entryListId)) {
      deleteEntryList(entry.getEntryId());
    }
    deleteListRow(entryListId);
  }
}
