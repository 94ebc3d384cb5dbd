/*
 * Declares the single insert operation for storing a theme entry.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ThemeEntryEntity;

public interface ThemeEntryDao {
    void insert(@NotNull final ThemeEntryEntity entity);
}
