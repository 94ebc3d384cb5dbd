package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.WelriViaEntryEntity;

/**
 * Insert contract for WelriViaEntryEntity. The entity must not be null.
 */
public interface WelriViaDao {
    public void insert(@NotNull WelriViaEntryEntity entity);
}
