package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ProductEntryEntity;

/**
 * Storage access for product entry rows (implemented by ProductEntryDao2).
 */
public interface ProductEntryDao {

    void insertProductEntry(@NotNull ProductEntryEntity productEntryEntity);
}
