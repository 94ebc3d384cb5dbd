package app.data.dao;

import org.jetbrains.annotations.NotNull;

import flow.DataFlow;
import show.grip.data.database.entities.MediaEntryEntity;

/**
 * Two lookups: one keyed by entryId and mediaType, one by entryId alone.
 */
public interface MediaEntryDao {
  void insertMediaEntry(@NotNull final MediaEntryEntity data);

  @NotNull
  DataFlow observeMediaEntry(long entryId, @NotNull final String mediaType);

  @NotNull
  DataFlow observeMediaEntryById(long entryId);
}
