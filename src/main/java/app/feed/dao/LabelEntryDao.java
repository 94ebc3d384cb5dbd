/*
 * Declares one upsert for a label entry, taking a non-null entity.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface LabelEntryDao {

    void upsert(@NotNull LabelEntryEntity entity);
}
