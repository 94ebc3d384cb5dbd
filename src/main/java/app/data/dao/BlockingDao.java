/*
 * Declares the blocking-list operations a subclass must supply: a single insert, a varargs insert,
 * a Flow lookup by blocked user id, and deletes by id or of all rows.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.BlockingEntity;

public abstract class BlockingDao {
    public abstract void insert(@NotNull BlockingEntity user);

    public abstract void insertAll(@NotNull BlockingEntity... user);

    @NotNull
    public abstract Flow getBlocking(@NotNull String blockedUserId);

    public abstract void deleteByUserId(@NotNull String blockedUserId);

    public abstract void deleteAll();
}
