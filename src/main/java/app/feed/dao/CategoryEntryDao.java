/*
 * Declares one blocking insert that takes a category entry annotated as non-null.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface CategoryEntryDao {

    void insertCategoryEntry(@NotNull CategoryEntryEntity categoryEntryEntity);
}
