package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.RecommendUserEntryEntity;

/**
 * Data Access Object for recommended user entries
 */
public interface RecommendUserEntryDao {
  /**
   * Inserts a [RecommendUserEntryEntity].
   */
  void insertRecommendUser(@NotNull final RecommendUserEntryEntity data);
}
