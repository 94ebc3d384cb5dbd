/*
 * Declares a single insert callback for one product-tag entry entity, which callers must not pass
 * as null.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ProductTagEntryEntity;

public interface ProductTagEntryInserter {
    void insert(@NotNull ProductTagEntryEntity productTagEntryEntity);
}
