/*
 * Declares the clip store's two operations: watch clips for a vod id as a Flow, and insert one
 * entity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.ClipEntity;

public interface ClipDao {
    @NotNull
    Flow findByVodId(@NotNull String vodId);

    void insert(@NotNull ClipEntity entity);
}
