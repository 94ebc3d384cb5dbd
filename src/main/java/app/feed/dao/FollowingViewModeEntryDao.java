/*
 * Declares one upsert for a following view-mode entry, taking a non-null entity.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity;

import org.jetbrains.annotations.NotNull;

public interface FollowingViewModeEntryDao {

    void upsert(@NotNull FollowingViewModeEntryEntity entity);
}
