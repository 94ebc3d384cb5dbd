/*
 * Declares storing a media tab entry, updating one by two long keys and a flag, and observing it
 * by id as a Flow.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

import show.grip.data.database.entities.MediaTabEntryEntity;

public abstract interface MediaTabDao {
    public abstract void insert(@NotNull MediaTabEntryEntity mediaTabEntryEntity);

    public abstract void updateMediaTab(long first, long second, boolean value);

    @NotNull
    public abstract Flow observeMediaTab(long id);
}
