/*
 * Declares storage for media entries: writing one entity, or observing entries as a Flow either by
 * entryId and mediaType or by entryId alone.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.MediaEntryEntity;

public interface MediaEntryDao {
  void insertMediaEntry(@NotNull final MediaEntryEntity data);

  @NotNull
  Flow observeMediaEntry(long entryId, @NotNull final String mediaType);

  @NotNull
  Flow observeMediaEntryById(long entryId);
}
