/*
 * Declares the single write operation for storing a content category entry.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ContentCategoryEntryEntity;

public interface ContentCategoryEntryDao {
    void insert(@NotNull ContentCategoryEntryEntity entity);
}
