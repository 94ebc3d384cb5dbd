/*
 * Abstract class whose one method inserts a non-null MenuEntryEntity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.MenuEntryEntity;

public abstract class MenuEntryDao {
    public abstract void insert(@NotNull MenuEntryEntity entity);
}
