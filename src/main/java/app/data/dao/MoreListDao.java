/*
 * Contract to store a MoreListEntity and to look up the one for an entry list id as an RxJava
 * Maybe.
 */
package app.data.dao;

public abstract interface MoreListDao {
  @org.jetbrains.annotations.NotNull()
  public abstract io.reactivex.rxjava3.core.Maybe<show.grip.data.database.entities.MoreListEntity> findByEntryListId(long entryListId);

  public abstract void insert(@org.jetbrains.annotations.NotNull()
  show.grip.data.database.entities.MoreListEntity list);
}
