/*
 * Declares a single insert of a store entry entity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.StoreEntryEntity;

public interface StoreEntryDao {
    void insert(@NotNull StoreEntryEntity storeEntryEntity);
}
