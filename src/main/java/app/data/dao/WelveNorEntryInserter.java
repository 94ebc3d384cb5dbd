/*
 * Declares inserting one non-null WelveNorEntryEntity, leaving storage to implementations.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.WelveNorEntryEntity;

public interface WelveNorEntryInserter {
  void insert(@NotNull WelveNorEntryEntity entity);
}
