/*
 * Contract for inserting a single product category entry entity into storage.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ProductCategoryEntryEntity;

public interface ProductCategoryDao {
    void insert(@NotNull ProductCategoryEntryEntity productCategoryEntry);
}
