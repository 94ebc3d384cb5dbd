/*
 * Declares the single insert operation for storing a ranking tab entry.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.RankingTabEntryEntity;

public interface RankingTabEntryDao {
    void insert(@NotNull final RankingTabEntryEntity entity);
}
