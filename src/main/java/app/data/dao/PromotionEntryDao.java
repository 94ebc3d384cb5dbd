/*
 * Declares inserting a promotion entry and observing one by entry id as a Flow.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.PromotionEntryEntity;

public interface PromotionEntryDao {
    void insert(@NotNull PromotionEntryEntity promotionEntry);

    @NotNull
    Flow observePromotionEntry(long entryId);
}
