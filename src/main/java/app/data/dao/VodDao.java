/*
 * Contract to store a VodEntity and to observe the entity for a vod id as a Flow.
 */
package app.data.dao;

public abstract interface VodDao {
  @org.jetbrains.annotations.NotNull()
  public abstract kotlinx.coroutines.flow.Flow findByVodId(@org.jetbrains.annotations.NotNull()
  java.lang.String vodId);

  public abstract void insert(@org.jetbrains.annotations.NotNull()
  show.grip.data.database.entities.VodEntity list);
}
