/*
 * Callback that accepts one non-null ValnoLioEntryEntity for the implementer to act on.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface ValnoLioEntryHandler {

    void handle(@NotNull ValnoLioEntryEntity entity);
}
