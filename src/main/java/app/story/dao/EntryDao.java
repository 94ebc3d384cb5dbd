package app.story.dao;

import co.dalleno.story.data.source.local.database.model.EntryEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Inserts one entry row.
 */
public interface EntryDao {
    Object insertEntry(@NotNull EntryEntity entryEntity, @NotNull xz.d_2 continuation);
}
