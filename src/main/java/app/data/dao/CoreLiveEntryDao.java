/*
 * Abstract class whose one method inserts a non-null CoreLiveEntryEntity; subclasses supply the
 * body.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.CoreLiveEntryEntity;

public abstract class CoreLiveEntryDao {
    public abstract void insert(@NotNull CoreLiveEntryEntity entity);
}
