/*
 * Callback that accepts one non-null ProductEntryEntity for the implementer to act on.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface ProductEntryHandler {

    void handle(@NotNull ProductEntryEntity entity);
}
