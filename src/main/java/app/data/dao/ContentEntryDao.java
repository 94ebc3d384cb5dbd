/*
 * Declares entry writes: an insert, two updates that return an int, and a live-flag setter that
 * takes a string entry id while the name update takes a long one.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ContentEntryEntity;

public abstract class ContentEntryDao {
    public abstract void insert(@NotNull final ContentEntryEntity entity);

    public abstract int updateEntryInfo(
            @NotNull final String thumbnailUrl, @NotNull final String title,
            @NotNull final String description);

    public abstract int updateEntryName(long entryId, @NotNull final String title);

    public abstract void setEntryLive(@NotNull final String entryId, final boolean isLive);
}
