package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.NotiEntryEntity;

/**
 * Callback invoked with one non-null NotiEntryEntity.
 */
public interface NotiEntryHandler {
    public void onNotiEntry(@NotNull NotiEntryEntity entry);
}
