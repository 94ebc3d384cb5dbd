/*
 * Declares the single insert operation for storing a ranking entry.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.RankingEntryEntity;

public interface RankingEntryDao {
    void insert(@NotNull final RankingEntryEntity entity);
}
