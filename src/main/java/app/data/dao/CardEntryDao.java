/*
 * Contract for inserting one card entry entity, annotated non-null.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.CardEntryEntity;

public interface CardEntryDao {
    void insert(@NotNull CardEntryEntity cardEntry);
}
