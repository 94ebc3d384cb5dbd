package app.data.dao;

/**
 * DAO for MoreListEntity rows, looked up by entry list id.
 */
public abstract interface MoreListDao {
  @org.jetbrains.annotations.NotNull()
  public abstract kotlinx.coroutines.flow.Flow findByEntryListId(long entryListId);

  public abstract void insert(@org.jetbrains.annotations.NotNull()
  show.grip.data.database.entities.MoreListEntity list);
}
