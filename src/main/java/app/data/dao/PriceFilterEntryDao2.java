/*
 * Contract with one operation: storing a non-null PriceFilterEntryEntity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.PriceFilterEntryEntity;

public interface PriceFilterEntryDao2 {

    void insert(@NotNull PriceFilterEntryEntity config);
}
