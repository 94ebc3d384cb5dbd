/*
 * Contract for bulk-inserting highlight entities and observing them as a Flow selected by a string
 * key.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.HighlightEntity;

public interface HighlightDao {

    @NotNull
    Flow observeByKey(@NotNull String key);

    void insert(@NotNull HighlightEntity... entity);
}
