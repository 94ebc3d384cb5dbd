/*
 * Single-method contract for inserting one user entry entity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.UserEntryEntity;

public interface UserEntryDao {
    void insertUserEntry(@NotNull UserEntryEntity userEntryEntry);
}
