package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.FollowingStoryEntryEntity;

/**
 * Callback receiving one non-null FollowingStoryEntryEntity per call.
 */
public interface FollowingStoryEntryHandler {
    public void onFollowingStoryEntry(@NotNull FollowingStoryEntryEntity entry);
}
